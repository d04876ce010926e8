package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The address of a register or delegate.
 */
public class HxSAddressProperty extends HxSProperty {

	public HxSAddressProperty() {
		super("Address", NUMBER);
	}
}
