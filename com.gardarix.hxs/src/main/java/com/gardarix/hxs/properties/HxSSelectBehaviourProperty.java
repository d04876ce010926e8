package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The access behaviour of a select, a member of SelectBehaviour.
 */
public class HxSSelectBehaviourProperty extends HxSProperty {

	public HxSSelectBehaviourProperty() {
		super("Behaviour", REFERENCE, CollectionLiterals.emptyList(), CollectionLiterals.newImmutableList("SelectBehaviour"));
	}
}
