/*
 * Thrown when a requested extension is not installed. The message names it on its own or as
 * name==version.
 */
package com.gardarix.hxs.compiler.exceptions;

import com.gardarix.hxs.HxSExtensionException;

/**
 * No installed extension matches the requested name and version.
 */
public class UnknownHxSExtensionException extends HxSExtensionException {
	private static final String MESSAGE = "Extension %s not found. Check extensions using -e flag.";

	public UnknownHxSExtensionException(String extensionName, String extensionVersion) {
		// With an empty version the message shows only the name, such as c. With version x it
		// shows c==x.
		super(String.format(MESSAGE, extensionVersion.isEmpty() ? extensionName : extensionName + "==" + extensionVersion));
	}
}
