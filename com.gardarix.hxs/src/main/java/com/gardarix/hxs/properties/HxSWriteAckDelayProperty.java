package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The write acknowledge delay of a register, in clock cycles.
 */
public class HxSWriteAckDelayProperty extends HxSProperty {

	public HxSWriteAckDelayProperty() {
		super("WriteAckDelay", NUMBER);
	}
}
