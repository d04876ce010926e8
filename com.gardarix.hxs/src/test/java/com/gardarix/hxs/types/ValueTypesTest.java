/*
 * Checks how bit and reset values are parsed from binary and hex text with underscore separators,
 * converted between radices and to numbers, and rejected when malformed. parse throws on bad text
 * while tryParse returns null, and special digits keep a value valid but block any numeric
 * conversion.
 */
package com.gardarix.hxs.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

/**
 * BitValue (values: 0, 1, R, *), ResetValue (resets: 0, 1, U) and what AbstractValue gives both.
 */
public class ValueTypesTest {

	@Test
	public void convertsBinaryAndHexWithSeparators() {
		// Binary 1_0000 is 10000 once the underscore is dropped, which is 16.
		assertEquals(16, BitValue.parse("0b1_0000").toInt());
		assertEquals(BigInteger.valueOf(0xFF00), BitValue.parse("0xFF_00").toBigInteger());
		assertEquals(0x1F, ResetValue.parse("0x1F").toLong());
		// An int renders as prefixed binary text, so 5 gives 0b101.
		assertEquals("0b101", BitValue.parse(5).toString());
		// sanitize drops both the 0x prefix and the underscores, leaving only the digits.
		assertEquals("1F", AbstractValue.sanitize("0x1_F"));
	}

	@Test
	public void convertsBetweenBinaryAndHexText() {
		// Grouped from the right, 0101 is 5, 0100 is 4 and the leading 1 is 1, giving 0x145.
		assertEquals("0x145", BitValue.parse("0b1_0100_0101").toHexString());
		assertEquals("0b10100101", BitValue.parse("0xA_5").toBinaryBitString());
		// Each hex digit expands to four bits, and a special digit repeats four times: R gives
		// RRRR and 1 gives 0001.
		assertEquals("0bRRRR0001", BitValue.parse("0xR1").toBinaryBitString());
		assertEquals("0b1010UUUU", ResetValue.parse("0xAU").toBinaryBitString());
		assertTrue(BitValue.parse("0x1").isHexString());
	}

	@Test
	public void wildcardsAndUndefinedBitsAreValidButNotNumbers() {
		assertFalse(BitValue.parse("0b1R*").isConvertible());
		assertFalse(ResetValue.parse("0b1U").isConvertible());
		try {
			BitValue.parse("0b1R").toInt();
			// Reached only if toInt returned, so the test fails when R is treated as a number.
			throw new AssertionError("R is no number");
		} catch (UnsupportedOperationException expected) {
		}
		// Each type has its own special digits.
		assertNull(ResetValue.tryParse("0b1R"));
		assertNull(BitValue.tryParse("0b1U"));
	}

	@Test
	public void rejectsMalformedText() {
		// null and the empty string are rejected like other malformed text rather than throwing,
		// as are lower-case hex digits, an upper-case X, a bare prefix, a non-binary digit and
		// text with no prefix.
		for (String text : new String[] { "0xff", "0X1", "0b", "0b2", "12", "", null }) {
			assertNull(text, BitValue.tryParse(text));
			assertNull(text, ResetValue.tryParse(text));
		}
		try {
			BitValue.parse("0xff");
			throw new AssertionError("lower-case hex is invalid");
		} catch (NumberFormatException expected) {
		}
		// Without special characters only 0, 1 and _ count, whatever the prefix.
		assertTrue(BitValue.isValid("0x10", false));
		assertFalse(BitValue.isValid("0x2", false));
		assertFalse(BitValue.isValid("0b1*", false));
	}
}
