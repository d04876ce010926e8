package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The size of a block or delegate, in bytes.
 */
public class HxSSizeProperty extends HxSProperty {

	public HxSSizeProperty() {
		super("Size", NUMBER);
	}
}
