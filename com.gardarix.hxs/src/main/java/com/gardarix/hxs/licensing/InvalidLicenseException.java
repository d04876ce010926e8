/*
 * Signals that no valid license was found; its fixed message suggests checking with -l.
 */
package com.gardarix.hxs.licensing;

public class InvalidLicenseException extends LicenseException {
	private static final String MESSAGE = "No valid license found. Check licenses using -l flag.";
	
	public InvalidLicenseException() {
		super(MESSAGE);
	}
}
