package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The bus type of an interface, a member of BusType.
 */
public class HxSBusTypeProperty extends HxSProperty {

	public HxSBusTypeProperty() {
		super("BusType", REFERENCE, CollectionLiterals.emptyList(), CollectionLiterals.newImmutableList("BusType"));
	}
}
