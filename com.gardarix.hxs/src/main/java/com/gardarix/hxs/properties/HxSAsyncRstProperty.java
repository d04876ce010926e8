package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The reset name of an asynchronous register.
 */
public class HxSAsyncRstProperty extends HxSProperty {

	public HxSAsyncRstProperty() {
		super("AsyncRst", STRING);
	}
}
