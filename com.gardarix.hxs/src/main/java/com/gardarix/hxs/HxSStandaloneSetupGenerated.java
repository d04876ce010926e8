/*
 * Sets up the HxS language outside an Equinox runtime. It creates a Guice injector from the
 * runtime module, then registers the language's EMF package and the "hxs" file extension in the
 * global EMF and Xtext registries. createInjectorAndDoEMFRegistration runs the terminals setup
 * first, then createInjector, then register, and returns the injector it used.
 */
package com.gardarix.hxs;

import com.gardarix.hxs.hxS.HxSPackage;
import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.ISetup;
import org.eclipse.xtext.common.TerminalsStandaloneSetup;
import org.eclipse.xtext.resource.IResourceFactory;
import org.eclipse.xtext.resource.IResourceServiceProvider;

/**
 * Initialization support for running Xtext languages without Equinox extension registry.
 */
@SuppressWarnings("all")
public class HxSStandaloneSetupGenerated implements ISetup {

	@Override
	public Injector createInjectorAndDoEMFRegistration() {
		// The shared terminals language is set up before this language's injector is created.
		TerminalsStandaloneSetup.doSetup();

		Injector injector = createInjector();
		register(injector);
		return injector;
	}

	public Injector createInjector() {
		return Guice.createInjector(new HxSRuntimeModule());
	}

	public void register(Injector injector) {
		// The guard keeps a package that is already registered under this namespace URI instead of
		// replacing it.
		if (!EPackage.Registry.INSTANCE.containsKey("http://www.gardarix.com/hxs/HxS")) {
			EPackage.Registry.INSTANCE.put("http://www.gardarix.com/hxs/HxS", HxSPackage.eINSTANCE);
		}
		IResourceFactory resourceFactory = injector.getInstance(IResourceFactory.class);
		IResourceServiceProvider serviceProvider = injector.getInstance(IResourceServiceProvider.class);
		// Unlike the package, these puts overwrite any factory or service provider already mapped
		// to the "hxs" extension.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("hxs", resourceFactory);
		IResourceServiceProvider.Registry.INSTANCE.getExtensionToFactoryMap().put("hxs", serviceProvider);
	}
}
