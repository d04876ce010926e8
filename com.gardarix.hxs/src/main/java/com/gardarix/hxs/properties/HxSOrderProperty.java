package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The bit order of a register or bit field, a member of BitOrder.
 */
public class HxSOrderProperty extends HxSProperty {

	public HxSOrderProperty() {
		super("Order", REFERENCE, CollectionLiterals.emptyList(), CollectionLiterals.newImmutableList("BitOrder"));
	}
}
