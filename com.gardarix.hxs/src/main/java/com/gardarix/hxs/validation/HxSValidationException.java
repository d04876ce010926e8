package com.gardarix.hxs.validation;

/**
 * Thrown when validation found errors; the errors themselves have been logged before.
 */
public class HxSValidationException extends RuntimeException {
	private static final String MESSAGE = "Validation failed with errors, aborting.";

	public HxSValidationException() {
		super(MESSAGE);
	}
}
