/*
 * Runs the validator over three source files, each loaded with the base library through one
 * injector, and compares the whole list of reported issues. Each issue is a string of severity,
 * source line and message. The correct file yields none, the invalid file yields the listed errors
 * and the warning file the listed warnings.
 */
package com.gardarix.hxs.validation;

import static org.junit.Assert.assertEquals;

import com.gardarix.hxs.HxSTestFiles;
import com.google.inject.Injector;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The validator's rules on files that use the base library.
 */
public class HxSValidatorTest {
	/**
	 * JUnit 4 makes a new test instance for each test method, so each test builds its own
	 * injector.
	 */
	private final Injector injector = HxSTestFiles.createInjector();

	@Test
	public void correctFileHasNoIssues() {
		// Comparing with an empty list rather than checking the size makes a failure print the
		// unexpected issues.
		assertEquals(Collections.emptyList(), HxSTestFiles.validate(injector, "regmap.hxs"));
	}

	@Test
	public void reportsErrors() {
		assertEquals(Arrays.asList(
				"ERROR 14: Address bus width must be greater than 0.",
				"ERROR 15: Data bus width must be greater than 0.",
				"ERROR 19: Register width must not be greater than data bus width.",
				"ERROR 24: Invalid object provided for the Bits property.",
				"ERROR 29: Unknown property Colour",
				"ERROR 30: Asynchronous registers must not have bits with BitBehaviour.Transparent or BitBehaviour.WriteTransparent",
				"ERROR 34: Invalid type provided for Width expected Number.",
				"ERROR 35: Invalid type provided for Order expected BitOrder.",
				"ERROR 42: The VHDL generic annotation is only allowed for BitBehaviour.Constant, BitBehaviour.Register or BitBehaviour.Loopback",
				"ERROR 45: Duplicate object 'Flag'",
				"ERROR 47: BusReset can only be used as first element.",
				"ERROR 47: Invalid reset value provided.",
				"ERROR 48: Invalid bit value provided.",
				"ERROR 51: Cycle in hierarchy of object 'Loop'",
				"ERROR 53: Cycle in hierarchy of object 'Loop2'",
				"ERROR 55: Duplicate object 'Flag'",
				"ERROR 6: Address range exceeds address bus width. Expected at least an address bus width of 4.",
				"ERROR 8: Unsupported data bus width for bus type AXI4-Lite. Only 32-bit is supported."),
				HxSTestFiles.validate(injector, "invalid.hxs"));
	}

	@Test
	public void reportsWarnings() {
		// Each overlap appears twice, once from each block's side, at both source lines where it
		// is found.
		assertEquals(Arrays.asList(
				"WARNING 23: AsyncClk only affects asynchronous registers.",
				"WARNING 24: The width of the bit field is 0.",
				"WARNING 33: The width of the value is 0.",
				"WARNING 38: Overlap of block 'A' and block 'B'.",
				"WARNING 38: Overlap of block 'B' and block 'A'.",
				"WARNING 7: Overlap of block 'A' and block 'B'.",
				"WARNING 7: Overlap of block 'B' and block 'A'."),
				HxSTestFiles.validate(injector, "warning.hxs"));
	}
}
