package com.gardarix.hxs.licensing;

/**
 * Unchecked base of the license failures; the compiler prints the message and exits with 3.
 */
public class LicenseException extends RuntimeException {
	public LicenseException(String message) {
		super(message);
	}
}
