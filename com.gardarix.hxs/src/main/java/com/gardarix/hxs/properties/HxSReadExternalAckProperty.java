package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * Whether a register's read acknowledge comes from outside.
 */
public class HxSReadExternalAckProperty extends HxSProperty {

	public HxSReadExternalAckProperty() {
		super("ReadExternalAck", BOOLEAN);
	}
}
