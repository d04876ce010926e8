package com.gardarix.hxs.model;

/**
 * Wraps a use statement of an HxS file.
 */
public class HxSImport extends EObjectContainer {
}
