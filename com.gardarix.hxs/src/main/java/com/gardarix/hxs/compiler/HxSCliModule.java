/*
 * Guice bindings for the command-line tool, mapping the license, extension, configuration, path,
 * argument parser and system operation interfaces to their implementations. App builds its
 * injector from this module by default, so replacing it through setCliModule swaps all of these at
 * once.
 */
package com.gardarix.hxs.compiler;

import com.gardarix.hxs.HxSPaths;
import com.gardarix.hxs.IHxSPaths;
import com.gardarix.hxs.config.HxSConfig;
import com.gardarix.hxs.config.IHxSConfig;
import com.gardarix.hxs.licensing.HxSLicenseProvider;
import com.gardarix.hxs.licensing.HxSLicenseValidator;
import com.gardarix.hxs.licensing.ILicenseProvider;
import com.gardarix.hxs.licensing.ILicenseValidator;

import org.eclipse.xtext.service.AbstractGenericModule;

public class HxSCliModule extends AbstractGenericModule {

	/**
	 * AbstractGenericModule finds each bind-prefixed method by reflection and binds the interface
	 * in its return type to the class it returns.
	 */
	@SuppressWarnings("static-access")
	public Class<? extends ILicenseValidator> bindILicenseValidator() {
		return HxSLicenseValidator.class;
	}
	
	@SuppressWarnings("static-access")
	public Class<? extends ILicenseProvider> bindILicenseProvider() {
		return HxSLicenseProvider.class;
	}
	
	@SuppressWarnings("static-access")
	public Class<? extends IHxSExtensionProvider> bindIHxSExtensionProvider() {
		return HxSExtensionProvider.class;
	}
	
	@SuppressWarnings("static-access")
	public Class<? extends IHxSConfig> bindIHxSConfig() {
		return HxSConfig.class;
	}

	@SuppressWarnings("static-access")
	public Class<? extends IHxSPaths> bindIHxSPaths() {
		return HxSPaths.class;
	}
	
	@SuppressWarnings("static-access")
	public Class<? extends IHxSCliParser> bindIHxSCliParser() {
		return HxSCliParser.class;
	}
	
	public Class<? extends ISystemOperations> bindISystemOperations() {
		return SystemOperations.class;
	}
}
