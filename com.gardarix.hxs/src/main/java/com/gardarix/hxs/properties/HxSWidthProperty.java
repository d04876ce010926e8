/*
 * Describes the Width property, whose value must be a numeric constant.
 */
package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * A width in bits.
 */
public class HxSWidthProperty extends HxSProperty {

	public HxSWidthProperty() {
		super("Width", NUMBER);
	}
}
