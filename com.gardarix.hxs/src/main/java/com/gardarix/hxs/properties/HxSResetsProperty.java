package com.gardarix.hxs.properties;

import com.gardarix.hxs.hxS.EHxSReset;
import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The resets of a bit field. A dictionary key is the reset value.
 */
public class HxSResetsProperty extends HxSProperty {

	public HxSResetsProperty() {
		super("Resets", LIST_OR_DICTIONARY,
				CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSReset.class),
				CollectionLiterals.emptyList());
	}
}
