package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The read acknowledge delay of a register, in clock cycles.
 */
public class HxSReadAckDelayProperty extends HxSProperty {

	public HxSReadAckDelayProperty() {
		super("ReadAckDelay", NUMBER);
	}
}
