package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * Whether a register gives a pulse when its register bits are written.
 */
public class HxSWriteRegisterPulseProperty extends HxSProperty {

	public HxSWriteRegisterPulseProperty() {
		super("WriteRegisterPulse", BOOLEAN);
	}
}
