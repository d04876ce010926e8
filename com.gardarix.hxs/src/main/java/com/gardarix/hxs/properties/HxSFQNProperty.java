package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * The fully qualified name of an object. It is derived from the containment and never read
 * from the file, so it is in no property table.
 */
public class HxSFQNProperty extends HxSProperty {

	public HxSFQNProperty() {
		super("FQN", STRING);
	}
}
