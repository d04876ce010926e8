package com.gardarix.hxs.model;

/**
 * Levels of the model hierarchy, outermost first. HxSIdBuilder compares them by this order, so it
 * must not change.
 */
public enum HxSScope {
	INTERFACE,
	BLOCK,
	DELEGATE,
	RESERVED
}
