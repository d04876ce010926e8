package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * Width of the data bus of an interface, in bits.
 */
public class HxSDataBusWidthProperty extends HxSProperty {

	public HxSDataBusWidthProperty() {
		super("DataBusWidth", NUMBER);
	}
}
