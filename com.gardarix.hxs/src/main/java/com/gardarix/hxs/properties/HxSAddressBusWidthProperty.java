package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * Width of the address bus of an interface, in bits.
 */
public class HxSAddressBusWidthProperty extends HxSProperty {

	public HxSAddressBusWidthProperty() {
		super("AddressBusWidth", NUMBER);
	}
}
