package com.gardarix.hxs.properties;

import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.model.HxSProperty;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * The blocks of an interface. A dictionary key is the block's base address.
 */
public class HxSBlocksProperty extends HxSProperty {

	public HxSBlocksProperty() {
		super("Blocks", LIST_OR_DICTIONARY,
				CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSBlock.class),
				CollectionLiterals.emptyList());
	}
}
