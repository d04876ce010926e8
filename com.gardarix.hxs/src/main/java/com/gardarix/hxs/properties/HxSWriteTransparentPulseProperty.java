package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * Whether a register gives a pulse when its transparent bits are written.
 */
public class HxSWriteTransparentPulseProperty extends HxSProperty {

	public HxSWriteTransparentPulseProperty() {
		super("WriteTransparentPulse", BOOLEAN);
	}
}
