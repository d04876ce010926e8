package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The display name of an object.
 */
public class HxSNameProperty extends HxSProperty {

	public HxSNameProperty() {
		super("Name", STRING);
	}
}
