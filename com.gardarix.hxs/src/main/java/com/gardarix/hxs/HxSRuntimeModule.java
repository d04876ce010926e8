/*
 * Guice module that supplies the HxS language's runtime bindings on top of the base module. It
 * adds a named scope delegate and singleton licensing and path services. Its bind methods choose
 * the classes used for model transformation, linking, global scoping, configuration and conversion
 * of string values. Following Xtext's convention, each bind method's return type names the
 * interface and its returned class is the implementation.
 */
package com.gardarix.hxs;

import com.gardarix.hxs.config.HxSConfig;
import com.gardarix.hxs.config.IHxSConfig;
import com.gardarix.hxs.conversion.HxSStringValueConverter;
import com.gardarix.hxs.licensing.HxSLicenseProvider;
import com.gardarix.hxs.licensing.HxSLicenseValidator;
import com.gardarix.hxs.licensing.ILicenseProvider;
import com.gardarix.hxs.licensing.ILicenseValidator;
import com.gardarix.hxs.linking.HxSLinkingService;
import com.gardarix.hxs.model.EMFModelTransformer;
import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.IModelTransformer;
import com.gardarix.hxs.scoping.HxSGlobalScopeProvider;
import com.gardarix.hxs.scoping.HxSImportedNamespaceAwareLocalScopeProvider;
import com.google.inject.Binder;
import com.google.inject.Singleton;
import com.google.inject.name.Names;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.conversion.impl.STRINGValueConverter;
import org.eclipse.xtext.linking.ILinkingService;
import org.eclipse.xtext.scoping.IGlobalScopeProvider;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;

/**
 * Use this class to register components to be used at runtime.
 */
public class HxSRuntimeModule extends AbstractHxSRuntimeModule {

	/**
	 * Binds the custom
	 * {@link org.eclipse.xtext.scoping.impl.ImportedNamespaceAwareLocalScopeProvider}
	 * as scope provider delegate, together with the licensing and path services.
	 */
	@Override
	public void configureIScopeProviderDelegate(Binder binder) {
		// The binding is qualified with the delegate name, so only injection points asking for
		// that named delegate get this provider; an unqualified IScopeProvider lookup is not
		// affected.
		binder.bind(IScopeProvider.class)
				.annotatedWith(Names.named(AbstractDeclarativeScopeProvider.NAMED_DELEGATE))
				.to(HxSImportedNamespaceAwareLocalScopeProvider.class);
		
		// Singleton scope gives one provider, one validator and one path object per injector, so
		// any state they hold is shared by every class that injects them.
		binder.bind(ILicenseProvider.class).to(HxSLicenseProvider.class).in(Singleton.class);
		binder.bind(ILicenseValidator.class).to(HxSLicenseValidator.class).in(Singleton.class);
		binder.bind(IHxSPaths.class).to(HxSPaths.class).in(Singleton.class);

	}

	@SuppressWarnings("static-access")
	public Class<? extends IModelTransformer<TreeIterator<EObject>, HxSModel>> bindIModelTransformer() {
		return EMFModelTransformer.class;
	}

	@SuppressWarnings("static-access")
	@Override
	public Class<? extends ILinkingService> bindILinkingService() {
		return HxSLinkingService.class;
	}

	@SuppressWarnings("static-access")
	@Override
	public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
		return HxSGlobalScopeProvider.class;
	}
	
	/**
	 * Adds the configuration binding, with no counterpart in the base module to override.
	 */
	@SuppressWarnings("static-access")
	public Class<? extends IHxSConfig> bindIHxSConfig() {
		return HxSConfig.class;
	}

	/**
	 * The default STRING converter writes double quotes, which would start a rich string.
	 */
	public Class<? extends STRINGValueConverter> bindSTRINGValueConverter() {
		return HxSStringValueConverter.class;
	}
}
