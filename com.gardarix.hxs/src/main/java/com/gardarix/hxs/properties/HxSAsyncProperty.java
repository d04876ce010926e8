package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * Whether a register or a reset is asynchronous.
 */
public class HxSAsyncProperty extends HxSProperty {

	public HxSAsyncProperty() {
		super("Async", BOOLEAN);
	}
}
