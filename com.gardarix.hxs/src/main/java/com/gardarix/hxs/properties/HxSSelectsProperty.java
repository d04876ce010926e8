/*
 * Describes the Selects property, whose value must be a plain list, not a dictionary, and whose
 * elements must be selects.
 */
package com.gardarix.hxs.properties;

import com.gardarix.hxs.hxS.EHxSSelect;
import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The selects of a block, register or delegate.
 */
public class HxSSelectsProperty extends HxSProperty {

	public HxSSelectsProperty() {
		super("Selects", LIST,
				CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSSelect.class),
				CollectionLiterals.emptyList());
	}
}
