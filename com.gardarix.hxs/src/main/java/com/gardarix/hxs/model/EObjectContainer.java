package com.gardarix.hxs.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Base of every HxS model wrapper: it holds the parsed EObject it stands for and the wrapper that
 * owns it. HxSInjector sets both when it builds an instance.
 */
public abstract class EObjectContainer {

	protected EObject _eObject;

	private EObjectContainer _container;

	public EObject getEObject() {
		return _eObject;
	}

	public void setEObject(EObject e) {
		_eObject = e;
	}

	/**
	 * The owning wrapper, or null for a top-level wrapper such as a model, import or namespace.
	 */
	public EObjectContainer getContainer() {
		return _container;
	}

	public void setContainer(EObjectContainer container) {
		_container = container;
	}
}
