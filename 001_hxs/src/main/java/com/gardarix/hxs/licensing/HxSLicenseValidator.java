package com.gardarix.hxs.licensing;

import com.google.inject.Inject;

import org.eclipse.xtext.xbase.lib.IterableExtensions;

public class HxSLicenseValidator implements ILicenseValidator {
	@Inject
	private ILicenseProvider licenseProvider;

	@Override
	public boolean hasValidLicense() {
		// True if at least one loaded license also passes isValid, so is not expired.
		return IterableExtensions.exists(licenseProvider.loadLicenses(), license -> license.isValid());
	}
}
