package com.gardarix.hxs.licensing;

@SuppressWarnings("all")
public interface ILicenseValidator {
  /**
   * Returns true if a valid license can be found in the
   * license location.
   */
  public abstract boolean hasValidLicense();
  
  /**
   * Return the first available valid license.
   * 
   * @return the first valid license (if any)
   * otherwise null.
   */
  public abstract HxSLicense getValidLicense();
}
