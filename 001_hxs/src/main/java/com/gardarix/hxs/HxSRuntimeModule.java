package com.gardarix.hxs;

import com.gardarix.hxs.config.HxSConfig;
import com.gardarix.hxs.config.IHxSConfig;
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
import com.google.inject.name.Names;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.linking.ILinkingService;
import org.eclipse.xtext.scoping.IGlobalScopeProvider;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;

/**
 * Use this class to register components to be used at runtime / without the Equinox extension registry.
 */
@SuppressWarnings("all")
public class HxSRuntimeModule extends AbstractHxSRuntimeModule {

	/**
	 * This binds the named delegate that the declarative scope provider falls back to, so
	 * imported-namespace resolution goes through HxSImportedNamespaceAwareLocalScopeProvider.
	 */
	@Override
	public void configureIScopeProviderDelegate(Binder binder) {
		binder.bind(IScopeProvider.class)
		.annotatedWith(Names.named(AbstractDeclarativeScopeProvider.NAMED_DELEGATE))
		.to(HxSImportedNamespaceAwareLocalScopeProvider.class);
	}
	
	/**
	 * The Xtext module base finds public methods named bind<Type> by reflection and binds the
	 * interface in the return type to the class returned. Renaming one of these methods silently
	 * drops its binding.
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
	
	public Class<? extends ILinkingService> bindILinkingService() {
		return HxSLinkingService.class;
	}
	
	@Override
	public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() { 
		return HxSGlobalScopeProvider.class;	
	}
	
	public Class<? extends IHxSConfig> bindIHxSConfig() {
		return HxSConfig.class;
	}
	
	public Class<? extends IHxSPaths> bindIHxSPaths() {
		return HxSPaths.class;
	}

}
