package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The object's id. Without it, the id is the object's name.
 */
public class HxSIdProperty extends HxSProperty {

	public HxSIdProperty() {
		super("Id", STRING);
	}
}
