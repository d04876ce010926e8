/*
 * Prepares EMF and Xtext to read .hxs files outside an IDE. An injector is built from a generator
 * module. The HxS package, resource factory and resource service provider are then placed in EMF's
 * global registries under the "hxs" extension. setExtension must run before the no-argument create
 * call, because the module's generator bindings read the class it sets.
 */
package com.gardarix.hxs.compiler;

import com.gardarix.hxs.IHxSExtension;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;
import com.gardarix.hxs.hxS.HxSPackage;
import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.ISetup;
import org.eclipse.xtext.common.TerminalsStandaloneSetup;
import org.eclipse.xtext.resource.IResourceFactory;
import org.eclipse.xtext.resource.IResourceServiceProvider;
import org.eclipse.xtext.service.AbstractGenericModule;

@SuppressWarnings("all")
public class HxSEmfSetup implements ISetup {
  /**
   * Key for the package registry; the package is added only when the key is absent, so an earlier
   * registration stays.
   */
  private static final String HXS_URI = "http://www.gardarix.com/plugins/hxs/HxS";
  
  public static final String HXS_FILE_EXTENSION = "hxs";
  
  private HxSGeneratorModule runtime = new HxSGeneratorModule();
  
  @Override
  public Injector createInjectorAndDoEMFRegistration() {
    return this.createInjectorAndDoEMFRegistration(this.runtime);
  }
  
  public Injector createInjectorAndDoEMFRegistration(final AbstractGenericModule module) {
    TerminalsStandaloneSetup.doSetup();
    final Injector injector = Guice.createInjector(module);
    this.register(injector);
    return injector;
  }
  
  public Class<? extends IHxSGeneratorExtension> setExtension(final IHxSExtension hxsExtension) {
    return this.runtime.setGenerator(hxsExtension.getGenerator());
  }
  
  public void register(final Injector injector) {
    boolean _containsKey = EPackage.Registry.INSTANCE.containsKey(HxSEmfSetup.HXS_URI);
    boolean _not = (!_containsKey);
    if (_not) {
      EPackage.Registry.INSTANCE.put(HxSEmfSetup.HXS_URI, HxSPackage.eINSTANCE);
    }
    // The factory and provider for "hxs" are put on every call, replacing what an earlier injector
    // registered, since these registries are shared by the whole JVM.
    final IResourceFactory resourceFactory = injector.<IResourceFactory>getInstance(IResourceFactory.class);
    final IResourceServiceProvider serviceProvider = injector.<IResourceServiceProvider>getInstance(IResourceServiceProvider.class);
    Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(HXS_FILE_EXTENSION, resourceFactory);
    IResourceServiceProvider.Registry.INSTANCE.getExtensionToFactoryMap().put(HXS_FILE_EXTENSION, serviceProvider);
  }
}
