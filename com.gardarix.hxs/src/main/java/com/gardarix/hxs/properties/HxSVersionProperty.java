package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * Version information of an object, for example v1 or 0.0.1.
 */
public class HxSVersionProperty extends HxSProperty {

	public HxSVersionProperty() {
		super("Version", STRING);
	}
}
