/*
 * Guice bindings for the standalone compiler, following the Xtext convention that each bind method
 * binds the type in its return type to the class it returns. One generator class, supplied at
 * runtime through setGenerator, is bound to three generator interfaces. Licensing, extension
 * loading, config, paths, linking, scoping, model transformation and CLI parsing get fixed
 * implementations.
 */
package com.gardarix.hxs.compiler;

import com.gardarix.hxs.AbstractHxSRuntimeModule;
import com.gardarix.hxs.HxSPaths;
import com.gardarix.hxs.IHxSPaths;
import com.gardarix.hxs.config.HxSConfig;
import com.gardarix.hxs.config.IHxSConfig;
import com.gardarix.hxs.conversion.HxSStringValueConverter;
import com.gardarix.hxs.generator.IHxSGenerator;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;
import com.gardarix.hxs.generator.IHxSGeneratorProxy;
import com.gardarix.hxs.licensing.HxSLicenseProvider;
import com.gardarix.hxs.licensing.HxSLicenseValidator;
import com.gardarix.hxs.licensing.ILicenseProvider;
import com.gardarix.hxs.licensing.ILicenseValidator;
import com.gardarix.hxs.linking.HxSLinkingService;
import com.gardarix.hxs.model.EMFModelTransformer;
import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.IModelTransformer;
import com.gardarix.hxs.scoping.HxSImportedNamespaceAwareLocalScopeProvider;
import com.google.inject.Binder;
import com.google.inject.name.Names;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.conversion.impl.STRINGValueConverter;
import org.eclipse.xtext.linking.ILinkingService;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;

@SuppressWarnings("all")
public class HxSGeneratorModule extends AbstractHxSRuntimeModule {
  /**
   * Null until setGenerator runs; the three generator bindings read it when the injector is
   * created, so it has to be set first.
   */
  private Class<? extends IHxSGeneratorExtension> generator;
  
  /**
   * Returns the assigned class, since the assignment expression yields it.
   */
  public Class<? extends IHxSGeneratorExtension> setGenerator(final Class<? extends IHxSGeneratorExtension> generator) {
    return this.generator = generator;
  }
  
  public Class<? extends IHxSGeneratorExtension> bindIHxSGeneratorExtension() {
    return this.generator;
  }
  
  public Class<? extends IHxSGenerator> bindIHxSGenerator() {
    // The raw cast drops the compile-time check, so the class set here is expected to implement
    // IHxSGenerator and IHxSGeneratorProxy as well.
    return (Class) this.generator;
  }
  
  public Class<? extends IHxSGeneratorProxy> bindIHxSGeneratorProxy() {
    return (Class) this.generator;
  }
  
  /**
   * Turns an EMF content tree iterator into an HxSModel, as the generic parameters state.
   */
  public Class<? extends IModelTransformer<TreeIterator<EObject>, HxSModel>> bindIModelTransformer() {
    return EMFModelTransformer.class;
  }
  
  public Class<? extends ILicenseValidator> bindILicenseValidator() {
    return HxSLicenseValidator.class;
  }
  
  public Class<? extends ILicenseProvider> bindILicenseProvider() {
    return HxSLicenseProvider.class;
  }
  
  public Class<? extends IHxSExtensionProvider> bindIHxSExtensionProvider() {
    return HxSExtensionProvider.class;
  }
  
  @Override
  public void configureIScopeProviderDelegate(final Binder binder) {
    // Binds the delegate that the declarative scope provider looks up under NAMED_DELEGATE to the
    // HxS namespace-aware local scope provider.
    binder.<IScopeProvider>bind(IScopeProvider.class).annotatedWith(Names.named(AbstractDeclarativeScopeProvider.NAMED_DELEGATE)).to(HxSImportedNamespaceAwareLocalScopeProvider.class);
  }
  
  @Override
  public Class<? extends ILinkingService> bindILinkingService() {
    return HxSLinkingService.class;
  }
  
  public Class<? extends IHxSConfig> bindIHxSConfig() {
    return HxSConfig.class;
  }
  
  public Class<? extends IHxSPaths> bindIHxSPaths() {
    return HxSPaths.class;
  }
  
  public Class<? extends IHxSCliParser> bindIHxSCliParser() {
    return HxSCliParser.class;
  }
  
  /**
   * The default STRING converter writes double quotes, which would start a rich string.
   */
  public Class<? extends STRINGValueConverter> bindSTRINGValueConverter() {
    return HxSStringValueConverter.class;
  }
}
