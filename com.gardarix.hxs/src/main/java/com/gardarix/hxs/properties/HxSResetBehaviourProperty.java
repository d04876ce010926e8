package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The access behaviour of a reset, a member of ResetBehaviour.
 */
public class HxSResetBehaviourProperty extends HxSProperty {

	public HxSResetBehaviourProperty() {
		super("Behaviour", REFERENCE, CollectionLiterals.emptyList(), CollectionLiterals.newImmutableList("ResetBehaviour"));
	}
}
