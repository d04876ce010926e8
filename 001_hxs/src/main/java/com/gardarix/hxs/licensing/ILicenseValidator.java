package com.gardarix.hxs.licensing;

/**
 * Reports whether any usable license is installed.
 */
public interface ILicenseValidator {
	public boolean hasValidLicense();
}
