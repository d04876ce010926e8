package com.gardarix.hxs.properties;

import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The registers and delegates of a block. A dictionary key is the offset.
 */
public class HxSRegistersProperty extends HxSProperty {

	public HxSRegistersProperty() {
		super("Registers", LIST_OR_DICTIONARY,
				CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSRegister.class, EHxSDelegate.class),
				CollectionLiterals.emptyList());
	}
}
