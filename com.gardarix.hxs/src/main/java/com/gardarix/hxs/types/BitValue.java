/*
 * Validates bit-string literals and wraps the accepted ones as BitValue instances, whose only
 * state is the literal text set in the private constructor. Instances come only from parse, which
 * throws NumberFormatException on invalid input, or tryParse, which returns null. The int and long
 * overloads first render the number as a "0b" string. Validity combines the inherited prefix and
 * digit checks with one of three character sets. 'R' and '*' are accepted as special digits that
 * block numeric conversion, and hex-to-binary expansion keeps them, four characters per hex digit.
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

@SuppressWarnings("all")
public class BitValue extends AbstractValue {
  /**
   * Digits allowed after "0b" when special characters are permitted: 0, 1, the markers R and *,
   * and the separator _.
   */
  public final static Iterable<Character> BINARY_CHARS = Collections.<Character>unmodifiableList(CollectionLiterals.<Character>newArrayList(Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('R'), Character.valueOf('*'), Character.valueOf('_')));
  
  /**
   * Hex digits in uppercase only, plus R, * and _, so lowercase letters make isValid fail.
   */
  public final static Iterable<Character> HEX_CHARS = Collections.<Character>unmodifiableList(CollectionLiterals.<Character>newArrayList(Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('2'), Character.valueOf('3'), Character.valueOf('4'), Character.valueOf('5'), Character.valueOf('6'), Character.valueOf('7'), Character.valueOf('8'), Character.valueOf('9'), Character.valueOf('A'), Character.valueOf('B'), Character.valueOf('C'), Character.valueOf('D'), Character.valueOf('E'), Character.valueOf('F'), Character.valueOf('R'), Character.valueOf('*'), Character.valueOf('_')));
  
  /**
   * Used for either prefix when special characters are off, so a hex literal then passes only if
   * its digits are 0, 1 or _.
   */
  public final static Iterable<Character> BIT_VALUE_CHARS = Collections.<Character>unmodifiableList(CollectionLiterals.<Character>newArrayList(Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('_')));
  
  /**
   * Static fields initialize in textual order and parse reads the three character sets above, so
   * these constants must stay declared after them.
   */
  public final static BitValue ZERO = BitValue.parse("0b0");
  
  public final static BitValue ONE = BitValue.parse("0b1");
  
  private BitValue(final String bitString) {
    this._bitString = bitString;
  }
  
  public static BitValue tryParse(final String bitString) {
    boolean _isValid = BitValue.isValid(bitString);
    if (_isValid) {
      return new BitValue(bitString);
    }
    return null;
  }
  
  /**
   * The int is widened to long with its sign, so -1 expands to sixty-four ones. The produced
   * string holds only 0s and 1s after "0b", so it always validates.
   */
  public static BitValue tryParse(final int bitValue) {
    return BitValue.tryParse(BitValue.toBinaryString(bitValue));
  }
  
  public static BitValue tryParse(final long bitValue) {
    return BitValue.tryParse(BitValue.toBinaryString(bitValue));
  }
  
  /**
   * Same check as tryParse, but invalid input, including null or empty, raises
   * NumberFormatException with no message.
   */
  public static BitValue parse(final String bitString) {
    boolean _isValid = BitValue.isValid(bitString);
    if (_isValid) {
      return new BitValue(bitString);
    }
    throw new NumberFormatException();
  }
  
  public static BitValue parse(final int bitValue) {
    return BitValue.parse(BitValue.toBinaryString(bitValue));
  }
  
  public static BitValue parse(final long bitValue) {
    return BitValue.parse(BitValue.toBinaryString(bitValue));
  }
  
  /**
   * Defaults to allowing the special characters R and *.
   */
  public static boolean isValid(final String value) {
    return BitValue.isValid(value, true);
  }
  
  /**
   * Null or empty strings, and those failing hasValidPrefix, are rejected first. With special
   * characters allowed, "0b" literals are checked against BINARY_CHARS and "0x" literals against
   * HEX_CHARS; otherwise both use BIT_VALUE_CHARS. Example: "0x1R" passes with specials allowed
   * but fails without, and "0b12" fails either way.
   */
  public static boolean isValid(final String bitString, final boolean allowSpecialChars) {
    boolean _xifexpression = false;
    boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(bitString);
    if (_isNullOrEmpty) {
      _xifexpression = false;
    } else {
      boolean _xblockexpression = false;
      {
        boolean _hasValidPrefix = BitValue.hasValidPrefix(bitString);
        boolean _not = (!_hasValidPrefix);
        if (_not) {
          return false;
        }
        if (allowSpecialChars) {
          boolean _and = false;
          boolean _hasBinaryPrefix = BitValue.hasBinaryPrefix(bitString);
          if (!_hasBinaryPrefix) {
            _and = false;
          } else {
            boolean _hasValidBits = BitValue.hasValidBits(bitString, BitValue.BINARY_CHARS);
            boolean _not_1 = (!_hasValidBits);
            _and = _not_1;
          }
          // A binary literal with bad digits returns here. For a hex literal this test is false,
          // and the hex test below decides.
          if (_and) {
            return false;
          }
          boolean _and_1 = false;
          boolean _hasHexPrefix = BitValue.hasHexPrefix(bitString);
          if (!_hasHexPrefix) {
            _and_1 = false;
          } else {
            boolean _hasValidBits_1 = BitValue.hasValidBits(bitString, BitValue.HEX_CHARS);
            boolean _not_2 = (!_hasValidBits_1);
            _and_1 = _not_2;
          }
          boolean _xifexpression_1 = false;
          if (_and_1) {
            _xifexpression_1 = false;
          } else {
            _xifexpression_1 = true;
          }
          _xblockexpression = _xifexpression_1;
        } else {
          boolean _hasValidBits_2 = BitValue.hasValidBits(bitString, BitValue.BIT_VALUE_CHARS);
          boolean _not_3 = (!_hasValidBits_2);
          if (_not_3) {
            return false;
          }
          _xblockexpression = true;
        }
      }
      _xifexpression = _xblockexpression;
    }
    return _xifexpression;
  }
  
  /**
   * Expands each digit of the sanitized hex text to four characters and prefixes "0b", so leading
   * zeros survive: "0x0F" gives "0b00001111". R and * become four copies of themselves, so "0xA_R"
   * yields "0b1010RRRR". Instances are built only after isValid with special characters allowed,
   * so every digit reaching this table is listed in it.
   */
  @Override
  protected String convertToBinaryBitString(final String bitString) {
    final Functions.Function1<Character, String> _function = (Character c) -> {
      boolean _equals = ((c).charValue() == "0".charAt(0));
      if (_equals) {
        return "0000";
      }
      boolean _equals_1 = ((c).charValue() == "1".charAt(0));
      if (_equals_1) {
        return "0001";
      }
      boolean _equals_2 = ((c).charValue() == "2".charAt(0));
      if (_equals_2) {
        return "0010";
      }
      boolean _equals_3 = ((c).charValue() == "3".charAt(0));
      if (_equals_3) {
        return "0011";
      }
      boolean _equals_4 = ((c).charValue() == "4".charAt(0));
      if (_equals_4) {
        return "0100";
      }
      boolean _equals_5 = ((c).charValue() == "5".charAt(0));
      if (_equals_5) {
        return "0101";
      }
      boolean _equals_6 = ((c).charValue() == "6".charAt(0));
      if (_equals_6) {
        return "0110";
      }
      boolean _equals_7 = ((c).charValue() == "7".charAt(0));
      if (_equals_7) {
        return "0111";
      }
      boolean _equals_8 = ((c).charValue() == "8".charAt(0));
      if (_equals_8) {
        return "1000";
      }
      boolean _equals_9 = ((c).charValue() == "9".charAt(0));
      if (_equals_9) {
        return "1001";
      }
      boolean _equals_10 = ((c).charValue() == "A".charAt(0));
      if (_equals_10) {
        return "1010";
      }
      boolean _equals_11 = ((c).charValue() == "B".charAt(0));
      if (_equals_11) {
        return "1011";
      }
      boolean _equals_12 = ((c).charValue() == "C".charAt(0));
      if (_equals_12) {
        return "1100";
      }
      boolean _equals_13 = ((c).charValue() == "D".charAt(0));
      if (_equals_13) {
        return "1101";
      }
      boolean _equals_14 = ((c).charValue() == "E".charAt(0));
      if (_equals_14) {
        return "1110";
      }
      boolean _equals_15 = ((c).charValue() == "F".charAt(0));
      if (_equals_15) {
        return "1111";
      }
      boolean _equals_16 = ((c).charValue() == "R".charAt(0));
      if (_equals_16) {
        return "RRRR";
      }
      boolean _equals_17 = ((c).charValue() == "*".charAt(0));
      if (_equals_17) {
        return "****";
      }
      return null;
    };
    String _join = IterableExtensions.join(ListExtensions.<Character, String>map(((List<Character>)Conversions.doWrapArray(BitValue.sanitize(bitString).toCharArray())), _function));
    return ("0b" + _join);
  }
  
  /**
   * A bit string is convertible only if it contains neither "*" nor "R".
   */
  @Override
  public boolean isConvertible(final String bitValue) {
    // Checks the whole string, prefix included, so binary and hex literals are treated alike;
    // underscores do not block conversion.
    return ((!bitValue.contains("*")) && (!bitValue.contains("R")));
  }
}
