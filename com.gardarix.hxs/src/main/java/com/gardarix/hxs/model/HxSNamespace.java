package com.gardarix.hxs.model;

import com.gardarix.hxs.hxS.EHxSNamespace;

/**
 * Wraps a namespace. Its members are the top-level objects, added by EMFModelTransformer.
 */
public class HxSNamespace extends HxSObject {

	/**
	 * A namespace is no EHxSObject, so the base class sets nothing; the id and the name are the
	 * namespace name.
	 */
	@Override
	protected void init() {
		super.init();
		setId(getEHxSNamespace().getName());
		setName(getEHxSNamespace().getName());
	}

	public EHxSNamespace getEHxSNamespace() {
		return (EHxSNamespace) _eObject;
	}
}
