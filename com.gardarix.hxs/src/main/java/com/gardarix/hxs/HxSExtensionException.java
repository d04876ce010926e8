/*
 * Unchecked exception for HxS extension failures; constructors given no message use an empty one,
 * and hasCause reports whether a cause was supplied.
 */
package com.gardarix.hxs;

public class HxSExtensionException extends RuntimeException {
	
	public HxSExtensionException() {
		super("");
	}
	
	public HxSExtensionException(String message) {
		super(message);
	}
	
	public HxSExtensionException(String message, Throwable cause) {
		super(message, cause);
	}

	public HxSExtensionException(Throwable cause) {
		super("", cause);
	}
	
	public boolean hasCause() {
		Throwable cause = this.getCause();
		if (cause != null) {
			return true;
		}
		return false;
	}
	
}
