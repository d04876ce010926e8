/*
 * Reports whether any license is currently valid, or returns the first that is, by having the
 * injected provider load all licenses and testing each with isValid.
 */
package com.gardarix.hxs.licensing;

import com.google.inject.Inject;

import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class HxSLicenseValidator implements ILicenseValidator {
  @Inject
  private ILicenseProvider licenseProvider;
  
  @Override
  public boolean hasValidLicense() {
    final Functions.Function1<HxSLicense, Boolean> _function = (HxSLicense it) -> {
      return Boolean.valueOf(it.isValid());
    };
    // exists stops at the first valid license, and because loading is lazy, the license files
    // after it are not even read.
    return IterableExtensions.<HxSLicense>exists(this.licenseProvider.loadLicenses(), _function);
  }
  
  @Override
  public HxSLicense getValidLicense() {
    final Functions.Function1<HxSLicense, Boolean> _function = (HxSLicense it) -> {
      return Boolean.valueOf(it.isValid());
    };
    // Gives null when no license is valid; every call reloads and reverifies the licenses from
    // disk.
    return IterableExtensions.<HxSLicense>findFirst(this.licenseProvider.loadLicenses(), _function);
  }
}
