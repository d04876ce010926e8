package com.gardarix.hxs.properties;

import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.hxS.EHxSEnum;
import com.gardarix.hxs.hxS.EHxSReserved;
import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The bit fields of a register. A dictionary key is the position.
 */
public class HxSBitsProperty extends HxSProperty {

	public HxSBitsProperty() {
		super("Bits", LIST_OR_DICTIONARY,
				CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSData.class, EHxSEnum.class, EHxSReserved.class),
				CollectionLiterals.emptyList());
	}
}
