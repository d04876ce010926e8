package com.gardarix.hxs;

import java.nio.file.Path;

/**
 * Locations of the user's HxS folder and of the files and folders inside it.
 */
public interface IHxSPaths {
	public Path getUserHome();
	public String getHxS();
	public String getExtensions();
	public String getLicenses();
	public String getLogs();
	public String getLogFile();
	public String getLicenseFileExtension();
	public String getConfigFilename();
	public String getConfig();
}
