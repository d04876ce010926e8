package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The clock name of an asynchronous register.
 */
public class HxSAsyncClkProperty extends HxSProperty {

	public HxSAsyncClkProperty() {
		super("AsyncClk", STRING);
	}
}
