package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The access behaviour of a value, a member of ValueBehaviour.
 */
public class HxSValueBehaviourProperty extends HxSProperty {

	public HxSValueBehaviourProperty() {
		super("Behaviour", REFERENCE, CollectionLiterals.emptyList(), CollectionLiterals.newImmutableList("ValueBehaviour"));
	}
}
