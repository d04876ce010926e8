/*
 * Validates and holds a reset value written as a prefixed binary or hex bit string. parse and
 * tryParse are the only way to an instance; both run isValid before the private constructor, and
 * they differ only on failing input, where parse throws and tryParse returns null. Integer inputs
 * first become a bit string through the inherited toBinaryString and then follow the same path.
 * convertToBinaryBitString expands each digit after the prefix into four bits, and isConvertible
 * rejects any string that still holds the undefined marker U.
 */
package com.gardarix.hxs.types;

import java.util.Collections;
import java.util.List;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.StringExtensions;

/**
 * The reset value of a register bit field, given as a binary or hex bit string
 * with prefix. The characters allowed are 0, 1, U (undefined) and _ for binary
 * strings, and 0-9, A-F, U and _ for hex strings.
 */
public class ResetValue extends AbstractValue {
	
	/**
	 * Characters accepted after a binary prefix; only uppercase U marks an undefined bit, and _ is
	 * a separator that sanitize later drops.
	 */
	private static final Iterable<Character> BINARY_CHARS = Collections.unmodifiableList(CollectionLiterals.<Character>newArrayList(Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('U'), Character.valueOf('_')));
	
	/**
	 * Characters accepted after a hex prefix, with letters in uppercase only, matching the
	 * uppercase cases in convertToBinaryBitString.
	 */
	private static final Iterable<Character> HEX_CHARS = Collections.unmodifiableList(CollectionLiterals.<Character>newArrayList(Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('2'), Character.valueOf('3'), Character.valueOf('4'), Character.valueOf('5'), Character.valueOf('6'), Character.valueOf('7'), Character.valueOf('8'), Character.valueOf('9'), Character.valueOf('A'), Character.valueOf('B'), Character.valueOf('C'), Character.valueOf('D'), Character.valueOf('E'), Character.valueOf('F'), Character.valueOf('U'), Character.valueOf('_')));
	
	/**
	 * Must stay declared after the two character sets: static fields initialize in textual order,
	 * and parse reads them through isValid, so moving this line up would pass null sets to
	 * hasValidBits while the class loads.
	 */
	public final static ResetValue ZERO = ResetValue.parse("0b0");

	/**
	 * Private so that every instance has passed isValid first; the string is stored unchanged,
	 * prefix and underscores included.
	 */
	private ResetValue(String bitString) {
		_bitString = bitString;
	}
	
	/**
	 * Returns null instead of throwing for invalid text, including null and the empty string.
	 */
	public static ResetValue tryParse(String bitString) {
		boolean _isValid = ResetValue.isValid(bitString);
		if (_isValid) {
			return new ResetValue(bitString);
		}
		return null;
	}
	
	/**
	 * The number goes through toBinaryString and then the same validation, so a string that fails
	 * it also yields null.
	 */
	public static ResetValue tryParse(int resetValue) {
		return ResetValue.tryParse(AbstractValue.toBinaryString(resetValue));
	}
	
	public static ResetValue tryParse(long resetValue) {
		return ResetValue.tryParse(AbstractValue.toBinaryString(resetValue));
	}
	
	/**
	 * Same check as tryParse, but failing input, null or empty included, raises a
	 * NumberFormatException with no message.
	 */
	public static ResetValue parse(String bitString) {
		boolean _isValid = ResetValue.isValid(bitString);
		if (_isValid) {
			return new ResetValue(bitString);
		}
		throw new NumberFormatException();
	}
	
	public static ResetValue parse(int resetValue) {
		return ResetValue.parse(AbstractValue.toBinaryString(resetValue));
	}
	
	public static ResetValue parse(long resetValue) {
		return ResetValue.parse(AbstractValue.toBinaryString(resetValue));
	}
	
	protected static boolean isValid(String resetString) {
		// Checked first so the prefix helpers below never receive null.
		boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(resetString);
		if (_isNullOrEmpty) {
			return false;
		}
		boolean _hasValidPrefix = AbstractValue.hasValidPrefix(resetString);
		boolean _not = (!_hasValidPrefix);
		if (_not) {
			return false;
		}
		// The prefix picks the character set the rest is checked against; both checks only reject,
		// so reaching the end means accepted.
		if (AbstractValue.hasBinaryPrefix(resetString)) {
			boolean _hasValidBits = AbstractValue.hasValidBits(resetString, BINARY_CHARS);
			boolean _not_1 = (!_hasValidBits);
			if (_not_1) {
				return false;
			}
		}
		if (AbstractValue.hasHexPrefix(resetString)) {
			boolean _hasValidBits_1 = AbstractValue.hasValidBits(resetString, HEX_CHARS);
			boolean _not_2 = (!_hasValidBits_1);
			if (_not_2) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Removes every underscore before cutting off PREFIX_LENGTH characters; underscores after the
	 * prefix don't shift its position, so the cut still drops exactly the prefix. A null argument
	 * throws a NullPointerException.
	 */
	public static String sanitize(String bitString) {
		String _replace = bitString.replace("_", "");
		return _replace.substring(AbstractValue.PREFIX_LENGTH);
	}
	
	@Override
	protected String convertToBinaryBitString(String bitString) {
		// Maps one sanitized digit to its four-bit group and U to four undefined bits; any other
		// character yields null.
		final Functions.Function1<Character, String> _function = (Character c) -> {
			char _charAt = "0".charAt(0);
			boolean _tripleEquals = ((c).charValue() == _charAt);
			if (_tripleEquals) {
				return "0000";
			}
			char _charAt_1 = "1".charAt(0);
			boolean _tripleEquals_1 = ((c).charValue() == _charAt_1);
			if (_tripleEquals_1) {
				return "0001";
			}
			char _charAt_2 = "2".charAt(0);
			boolean _tripleEquals_2 = ((c).charValue() == _charAt_2);
			if (_tripleEquals_2) {
				return "0010";
			}
			char _charAt_3 = "3".charAt(0);
			boolean _tripleEquals_3 = ((c).charValue() == _charAt_3);
			if (_tripleEquals_3) {
				return "0011";
			}
			char _charAt_4 = "4".charAt(0);
			boolean _tripleEquals_4 = ((c).charValue() == _charAt_4);
			if (_tripleEquals_4) {
				return "0100";
			}
			char _charAt_5 = "5".charAt(0);
			boolean _tripleEquals_5 = ((c).charValue() == _charAt_5);
			if (_tripleEquals_5) {
				return "0101";
			}
			char _charAt_6 = "6".charAt(0);
			boolean _tripleEquals_6 = ((c).charValue() == _charAt_6);
			if (_tripleEquals_6) {
				return "0110";
			}
			char _charAt_7 = "7".charAt(0);
			boolean _tripleEquals_7 = ((c).charValue() == _charAt_7);
			if (_tripleEquals_7) {
				return "0111";
			}
			char _charAt_8 = "8".charAt(0);
			boolean _tripleEquals_8 = ((c).charValue() == _charAt_8);
			if (_tripleEquals_8) {
				return "1000";
			}
			char _charAt_9 = "9".charAt(0);
			boolean _tripleEquals_9 = ((c).charValue() == _charAt_9);
			if (_tripleEquals_9) {
				return "1001";
			}
			char _charAt_10 = "A".charAt(0);
			boolean _tripleEquals_10 = ((c).charValue() == _charAt_10);
			if (_tripleEquals_10) {
				return "1010";
			}
			char _charAt_11 = "B".charAt(0);
			boolean _tripleEquals_11 = ((c).charValue() == _charAt_11);
			if (_tripleEquals_11) {
				return "1011";
			}
			char _charAt_12 = "C".charAt(0);
			boolean _tripleEquals_12 = ((c).charValue() == _charAt_12);
			if (_tripleEquals_12) {
				return "1100";
			}
			char _charAt_13 = "D".charAt(0);
			boolean _tripleEquals_13 = ((c).charValue() == _charAt_13);
			if (_tripleEquals_13) {
				return "1101";
			}
			char _charAt_14 = "E".charAt(0);
			boolean _tripleEquals_14 = ((c).charValue() == _charAt_14);
			if (_tripleEquals_14) {
				return "1110";
			}
			char _charAt_15 = "F".charAt(0);
			boolean _tripleEquals_15 = ((c).charValue() == _charAt_15);
			if (_tripleEquals_15) {
				return "1111";
			}
			char _charAt_16 = "U".charAt(0);
			boolean _tripleEquals_16 = ((c).charValue() == _charAt_16);
			if (_tripleEquals_16) {
				return "UUUU";
			}
			return null;
		};
		// Sanitized digits are mapped in order, joined without separator and given the 0b prefix;
		// for example digits A5 become 1010 and 0101, giving 0b10100101.
		String _join = IterableExtensions.join(ListExtensions.<Character, String>map(((List<Character>)Conversions.doWrapArray(ResetValue.sanitize(bitString).toCharArray())), _function));
		return ("0b" + _join);
	}

	@Override
	public boolean isConvertible(String bitValue) {
		// Only a string free of U counts as convertible; the check runs on the raw text, so 0b1U0
		// is rejected, and a null argument throws.
		boolean _contains = bitValue.contains("U");
		return (!_contains);
	}
}
