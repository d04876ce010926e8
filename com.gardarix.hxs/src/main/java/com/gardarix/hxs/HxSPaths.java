/*
 * Builds the tool's file-system locations under a hidden directory in the user's home: the config
 * file, the licenses, extensions and logs folders, and the log file. Every getter recomputes its
 * path from the user.home property on each call, so nothing is cached. Each folder path is
 * resolved from getHxS, and the log file path is resolved from getLogs.
 */
package com.gardarix.hxs;

import java.nio.file.Path;
import java.nio.file.Paths;

public class HxSPaths implements IHxSPaths {
	private final static String HXS_DIR = ".hxs";
	private final static String HXS_LICENSE_FILE_EXTENSION = ".lic";
	private final static String HXS_LICENSES_DIR = "licenses";
	private final static String HXS_CONFIG_FILENAME = "hxsc.properties";
	private final static String HXS_EXTENSIONS_DIR = "extensions";
	private final static String HXS_LOGS_DIR = "logs";
	private final static String HXS_LOG_FILENAME = "hxsc.log";
	
	@Override
	public Path getUserHome() {
		// The property is read on every call, so a changed user.home takes effect at once; if the
		// property is unset, Paths.get receives null and throws NullPointerException.
		return Paths.get(System.getProperty("user.home"));
	}
	@Override
	public String getHxS() {
		return Paths.get(getUserHome().toString(), HXS_DIR).toString();
	}
	@Override
	public String getExtensions() {
		return Paths.get(getHxS(), HXS_EXTENSIONS_DIR).toString();
	}
	@Override
	public String getLicenses() {
		return Paths.get(getHxS(), HXS_LICENSES_DIR).toString();
	}
	@Override
	public String getLogs() {
		return Paths.get(getHxS(), HXS_LOGS_DIR).toString();
	}
	@Override
	public String getLogFile() {
		return Paths.get(getLogs(), HXS_LOG_FILENAME).toString();
	}

	@Override
	public String getLicenseFileExtension() {
		// The extension includes its leading dot, so callers append it directly to a base name.
		return HXS_LICENSE_FILE_EXTENSION;
	}
	@Override
	public String getConfigFilename() {
		return HXS_CONFIG_FILENAME;
	}
	@Override
	public String getConfig() {
		return Paths.get(getHxS(), getConfigFilename()).toString();
	}
}
