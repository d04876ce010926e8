package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The address alignment of a block.
 */
public class HxSAlignmentProperty extends HxSProperty {

	public HxSAlignmentProperty() {
		super("Alignment", NUMBER);
	}
}
