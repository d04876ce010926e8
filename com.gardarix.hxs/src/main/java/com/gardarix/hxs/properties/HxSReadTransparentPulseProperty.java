package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * Whether a register gives a pulse when its transparent bits are read.
 */
public class HxSReadTransparentPulseProperty extends HxSProperty {

	public HxSReadTransparentPulseProperty() {
		super("ReadTransparentPulse", BOOLEAN);
	}
}
