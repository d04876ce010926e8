package com.gardarix.hxs;

import com.gardarix.hxs.model.EObjectContainer;
import com.gardarix.hxs.model.HxSObject;
import com.google.inject.Inject;
import com.google.inject.Injector;

import org.eclipse.emf.ecore.EObject;

/**
 * Builds HxS model wrappers for parsed EObjects. Every call makes a new instance through Guice,
 * so the wrapper's injected fields are set before it reads its EObject.
 */
public class HxSInjector {

	@Inject
	private Injector _injector;

	/**
	 * Builds a wrapper without an owner.
	 */
	public <T extends EObjectContainer> T getInstance(Class<T> type, EObject eObject) {
		return getInstance(type, eObject, null);
	}

	/**
	 * Builds a wrapper owned by parent. The EObject is set last, because setting it runs the
	 * wrapper's initialisation, which needs the injected fields and the owner.
	 */
	public <T extends EObjectContainer> T getInstance(Class<T> type, EObject eObject, HxSObject parent) {
		T instance = _injector.getInstance(type);
		instance.setContainer(parent);
		instance.setEObject(eObject);
		return instance;
	}
}
