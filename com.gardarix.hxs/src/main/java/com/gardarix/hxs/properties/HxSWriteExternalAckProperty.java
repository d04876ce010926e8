package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * Whether a register's write acknowledge comes from outside.
 */
public class HxSWriteExternalAckProperty extends HxSProperty {

	public HxSWriteExternalAckProperty() {
		super("WriteExternalAck", BOOLEAN);
	}
}
