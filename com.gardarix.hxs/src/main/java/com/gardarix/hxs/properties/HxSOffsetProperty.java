package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The offset of a register or delegate inside its block.
 */
public class HxSOffsetProperty extends HxSProperty {

	public HxSOffsetProperty() {
		super("Offset", NUMBER);
	}
}
