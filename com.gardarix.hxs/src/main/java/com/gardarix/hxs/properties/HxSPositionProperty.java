package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The position of a bit field inside its register.
 */
public class HxSPositionProperty extends HxSProperty {

	public HxSPositionProperty() {
		super("Position", NUMBER);
	}
}
