/*
 * Declares how license files are found, by default or under a given path, and loaded into
 * HxSLicense objects one at a time or together.
 */
package com.gardarix.hxs.licensing;

import java.io.File;

public interface ILicenseProvider {
   public String getLicensesPath();
	public Iterable<HxSLicense> loadLicenses();
   public Iterable<HxSLicense> loadLicenses(Iterable<File> licenseFiles);
   public HxSLicense loadLicense(File licenseFile);
	public Iterable<File> getLicenseFiles();
   public Iterable<File> getLicenseFiles(String path);
}
