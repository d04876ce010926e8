package com.gardarix.hxs.properties;

import com.gardarix.hxs.model.HxSProperty;

/**
 * A description of the bus of an interface.
 */
public class HxSBusDescriptionProperty extends HxSProperty {

	public HxSBusDescriptionProperty() {
		super("BusDescription", STRING);
	}
}
