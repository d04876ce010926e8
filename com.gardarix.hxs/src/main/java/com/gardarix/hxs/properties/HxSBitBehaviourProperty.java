package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The access behaviour of a bit field, a member of BitBehaviour.
 */
public class HxSBitBehaviourProperty extends HxSProperty {

	public HxSBitBehaviourProperty() {
		super("Behaviour", REFERENCE, CollectionLiterals.emptyList(), CollectionLiterals.newImmutableList("BitBehaviour"));
	}
}
