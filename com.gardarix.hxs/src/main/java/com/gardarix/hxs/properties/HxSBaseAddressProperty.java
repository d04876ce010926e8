package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The base address of a block.
 */
public class HxSBaseAddressProperty extends HxSProperty {

	public HxSBaseAddressProperty() {
		super("BaseAddress", NUMBER);
	}
}
