package com.gardarix.hxs.model;

import com.gardarix.hxs.hxS.EHxSAnnotation;

import java.util.List;

/**
 * Wraps a generator annotation. The first parameter is the key and the second the value, so
 * {@code @generator('vhdl.use_generic', 'true')} has key vhdl.use_generic and value true. A
 * missing parameter gives null.
 */
public class HxSAnnotation extends EObjectContainer {

	public String getKey() {
		List<String> params = getEHxSAnnotation().getParams();
		return params.size() > 0 ? params.get(0) : null;
	}

	public String getValue() {
		List<String> params = getEHxSAnnotation().getParams();
		return params.size() > 1 ? params.get(1) : null;
	}

	public EHxSAnnotation getEHxSAnnotation() {
		return (EHxSAnnotation) _eObject;
	}
}
