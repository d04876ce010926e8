package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * A description of an object.
 */
public class HxSDescriptionProperty extends HxSProperty {

	public HxSDescriptionProperty() {
		super("Description", STRING);
	}
}
