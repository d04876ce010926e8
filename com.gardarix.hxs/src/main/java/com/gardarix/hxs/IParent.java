package com.gardarix.hxs;

import com.gardarix.hxs.model.HxSObject;

/**
 * A model object that holds child objects, such as an interface with its blocks.
 */
public interface IParent {

	Iterable<HxSObject> getChildren();
}
