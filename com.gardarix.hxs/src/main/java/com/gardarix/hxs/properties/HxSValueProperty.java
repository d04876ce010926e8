package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The bit value of a value or the reset value of a reset.
 */
public class HxSValueProperty extends HxSProperty {

	public HxSValueProperty() {
		super("Value", NUMBER);
	}
}
