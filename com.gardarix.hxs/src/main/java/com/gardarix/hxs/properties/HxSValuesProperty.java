package com.gardarix.hxs.properties;

import com.gardarix.hxs.hxS.EHxSValue;
import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The values of a data or enum field. A dictionary key is the bit value.
 */
public class HxSValuesProperty extends HxSProperty {

	public HxSValuesProperty() {
		super("Values", LIST_OR_DICTIONARY,
				CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSValue.class),
				CollectionLiterals.emptyList());
	}
}
