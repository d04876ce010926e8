/*
 * Signals an invalid license file, always with the same fixed message.
 */
package com.gardarix.hxs.licensing;

public class MalformedLicenseException extends LicenseException {
	private static final String MESSAGE = "Invalid license file provided.";
	
	public MalformedLicenseException() {
		super(MESSAGE);
	}
}
