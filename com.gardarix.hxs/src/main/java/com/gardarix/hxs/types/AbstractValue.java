/*
 * Models a bit-string literal kept as text with a "0b" (binary) or "0x" (hex) prefix. It converts
 * the literal to int, long or BigInteger, or to the other base's string form. Subclasses set
 * _bitString and decide through isConvertible which strings the numeric and hex conversions
 * accept. Each public to-method passes _bitString to a protected helper. The numeric helpers share
 * one path: check isConvertible, strip underscores and the prefix with sanitize, pick the radix
 * from the prefix, then parse. The static prefix and digit checks let subclasses validate a string
 * before constructing an instance.
 */
package com.gardarix.hxs.types;

import com.google.common.base.Objects;

import java.math.BigInteger;
import java.util.Collections;

import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public abstract class AbstractValue {
  public final static int BINARY_RADIX = 2;
  
  public final static int HEX_RADIX = 16;
  
  public final static String BINARY_PREFIX = "0b";
  
  public final static String HEX_PREFIX = "0x";
  
  /**
   * Both prefixes are two characters long, so this one length serves for slicing off either of
   * them.
   */
  public final static int PREFIX_LENGTH = AbstractValue.BINARY_PREFIX.length();
  
  public final static int HEX_NIBBLE_WIDTH = 4;
  
  /**
   * The literal with its prefix; every instance method reads it and toString returns it unchanged.
   */
  protected String _bitString;
  
  /**
   * Long.toBinaryString uses two's complement, so negative inputs yield 64 digits. For example, 5
   * gives "0b101" and -1 gives "0b" followed by sixty-four ones.
   */
  protected static String toBinaryString(final long value) {
    String _binaryString = Long.toBinaryString(value);
    String _replace = _binaryString.replace(" ", "0");
    return ("0b" + _replace);
  }
  
  protected static String toHexString(final long value) {
    String _hexString = Long.toHexString(value);
    String _replace = _hexString.replace(" ", "0");
    return ("0x" + _replace);
  }
  
  /**
   * True only for strings longer than two characters whose first two characters are exactly "0b"
   * or "0x". "0b" alone, "0B1" and "1010" all give false.
   */
  protected static boolean hasValidPrefix(final String bitString) {
    boolean _xblockexpression = false;
    {
      int _length = bitString.length();
      boolean _lessEqualsThan = (_length <= AbstractValue.PREFIX_LENGTH);
      if (_lessEqualsThan) {
        return false;
      }
      String prefix = bitString.substring(0, AbstractValue.PREFIX_LENGTH);
      boolean _xifexpression = false;
      boolean _and = false;
      boolean _equals = prefix.equals(AbstractValue.BINARY_PREFIX);
      boolean _not = (!_equals);
      if (!_not) {
        _and = false;
      } else {
        boolean _equals_1 = prefix.equals(AbstractValue.HEX_PREFIX);
        boolean _not_1 = (!_equals_1);
        _and = _not_1;
      }
      if (_and) {
        _xifexpression = false;
      } else {
        _xifexpression = true;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Requires at least one character after the prefix and every such character to be in charSet.
   * The comparison is case-sensitive Character equality, so lowercase letters fail against an
   * uppercase set, and '_' passes only if the set contains it.
   */
  protected static boolean hasValidBits(final String bitString, final Iterable<Character> charSet) {
    boolean _xblockexpression = false;
    {
      String bits = bitString.substring(AbstractValue.PREFIX_LENGTH);
      int _length = bits.length();
      boolean _equals = (_length == 0);
      if (_equals) {
        return false;
      }
      for (int i = 0; (i < bits.length()); i++) {
        char _charAt = bits.charAt(i);
        boolean _contains = IterableExtensions.<Character>contains(charSet, Character.valueOf(_charAt));
        boolean _not = (!_contains);
        if (_not) {
          return false;
        }
      }
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
  
  /**
   * substring throws StringIndexOutOfBoundsException for strings shorter than two characters, so
   * shorter input needs hasValidPrefix or a length check first; the same holds for hasHexPrefix.
   */
  protected static boolean hasBinaryPrefix(final String bitString) {
    String _substring = bitString.substring(0, AbstractValue.PREFIX_LENGTH);
    return _substring.equals(AbstractValue.BINARY_PREFIX);
  }
  
  protected static boolean hasHexPrefix(final String bitString) {
    String _substring = bitString.substring(0, AbstractValue.PREFIX_LENGTH);
    return _substring.equals(AbstractValue.HEX_PREFIX);
  }
  
  /**
   * Example: "0b1_01" sanitizes to "101" with radix 2 and yields 5. Values above
   * Integer.MAX_VALUE, such as "0xFFFFFFFF", make Integer.parseInt throw NumberFormatException
   * instead of wrapping.
   */
  protected int convertToInt(final String bitString) {
    int _xblockexpression = (int) 0;
    {
      boolean _isConvertible = this.isConvertible(bitString);
      boolean _not = (!_isConvertible);
      if (_not) {
        // Strings the subclass rejects through isConvertible stop here, before sanitize or
        // parsing.
        throw new UnsupportedOperationException();
      }
      String _sanitize = AbstractValue.sanitize(bitString);
      int _radix = this.getRadix(bitString);
      _xblockexpression = Integer.parseInt(_sanitize, _radix);
    }
    return _xblockexpression;
  }
  
  /**
   * Same path as convertToInt, with Long.parseLong throwing NumberFormatException above
   * Long.MAX_VALUE, for instance for sixty-four binary ones.
   */
  protected long convertToLong(final String bitString) {
    long _xblockexpression = (long) 0;
    {
      boolean _isConvertible = this.isConvertible(bitString);
      boolean _not = (!_isConvertible);
      if (_not) {
        throw new UnsupportedOperationException();
      }
      String _sanitize = AbstractValue.sanitize(bitString);
      int _radix = this.getRadix(bitString);
      _xblockexpression = Long.parseLong(_sanitize, _radix);
    }
    return _xblockexpression;
  }
  
  /**
   * BigInteger has no width limit, so this conversion accepts digit strings of any length.
   */
  protected BigInteger convertToBigInteger(final String bitString) {
    BigInteger _xblockexpression = null;
    {
      boolean _isConvertible = this.isConvertible(bitString);
      boolean _not = (!_isConvertible);
      if (_not) {
        throw new UnsupportedOperationException();
      }
      String _sanitize = AbstractValue.sanitize(bitString);
      int _radix = this.getRadix(bitString);
      _xblockexpression = new BigInteger(_sanitize, _radix);
    }
    return _xblockexpression;
  }
  
  /**
   * Binary is tested first. Any other prefix raises NumberFormatException, unlike the
   * UnsupportedOperationException the convert helpers throw for content that is not convertible.
   */
  protected int getRadix(final String bitString) {
    boolean _hasBinaryPrefix = AbstractValue.hasBinaryPrefix(bitString);
    if (_hasBinaryPrefix) {
      return AbstractValue.BINARY_RADIX;
    }
    boolean _hasHexPrefix = AbstractValue.hasHexPrefix(bitString);
    if (_hasHexPrefix) {
      return AbstractValue.HEX_RADIX;
    }
    throw new NumberFormatException("Invalid prefix");
  }
  
  /**
   * Checks if the bit string can be converted by the value conversion functions like <code>toInt()</code> or <code>toBigInteger()</code>.
   * The conversion functions throw an <code>UnsupportedOperationException</code> if it cannot.
   */
  protected abstract boolean isConvertible(final String bitString);
  
  /**
   * Underscores are removed before the prefix is cut, so one right after the prefix also
   * disappears: "0x_F" becomes "0xF" and then "F".
   */
  public static String sanitize(final String bitString) {
    String _replace = bitString.replace("_", "");
    return _replace.substring(AbstractValue.PREFIX_LENGTH);
  }
  
  /**
   * Applies the subclass's rule to this instance's own literal.
   */
  public boolean isConvertible() {
    return this.isConvertible(this._bitString);
  }
  
  protected abstract String convertToBinaryBitString(final String bitString);
  
  /**
   * Left-pads the binary digits with zeros up to a multiple of four, then maps each four-digit
   * nibble to an uppercase hex digit. Example: "0b1_0110" sanitizes to "10110", padding is 4 - 5 %
   * 4 = 3, giving "00010110" and "0x16". A length already divisible by four gets four padding
   * zeros, so "0b1010" becomes "00001010" and "0x0A".
   */
  protected String convertToHexString(final String bitString) {
    boolean _isConvertible = this.isConvertible(bitString);
    boolean _not = (!_isConvertible);
    if (_not) {
      throw new UnsupportedOperationException();
    }
    String _sanitize = AbstractValue.sanitize(bitString);
    String bitStringWithoutPrefix = _sanitize;
    int _length = bitStringWithoutPrefix.length();
    int _modulo = (_length % AbstractValue.HEX_NIBBLE_WIDTH);
    final int paddingLength = (AbstractValue.HEX_NIBBLE_WIDTH - _modulo);
    final String zeroPadding = String.join("", Collections.<String>nCopies(paddingLength, "0"));
    String bitStringEnriched = (zeroPadding + bitStringWithoutPrefix);
    String encodedString = "0x";
    int i = 0;
    int _length_1 = bitStringEnriched.length();
    boolean _lessThan = (i < _length_1);
    boolean _while = _lessThan;
    while (_while) {
      {
        // Each nibble of 0s and 1s matches exactly one of the sixteen patterns below, so each pass
        // appends one digit and advances four characters.
        final String nibble = bitStringEnriched.substring(i, (i + AbstractValue.HEX_NIBBLE_WIDTH));
        boolean _equals = Objects.equal(nibble, "0000");
        if (_equals) {
          encodedString = (encodedString + "0");
        }
        boolean _equals_1 = Objects.equal(nibble, "0001");
        if (_equals_1) {
          encodedString = (encodedString + "1");
        }
        boolean _equals_2 = Objects.equal(nibble, "0010");
        if (_equals_2) {
          encodedString = (encodedString + "2");
        }
        boolean _equals_3 = Objects.equal(nibble, "0011");
        if (_equals_3) {
          encodedString = (encodedString + "3");
        }
        boolean _equals_4 = Objects.equal(nibble, "0100");
        if (_equals_4) {
          encodedString = (encodedString + "4");
        }
        boolean _equals_5 = Objects.equal(nibble, "0101");
        if (_equals_5) {
          encodedString = (encodedString + "5");
        }
        boolean _equals_6 = Objects.equal(nibble, "0110");
        if (_equals_6) {
          encodedString = (encodedString + "6");
        }
        boolean _equals_7 = Objects.equal(nibble, "0111");
        if (_equals_7) {
          encodedString = (encodedString + "7");
        }
        boolean _equals_8 = Objects.equal(nibble, "1000");
        if (_equals_8) {
          encodedString = (encodedString + "8");
        }
        boolean _equals_9 = Objects.equal(nibble, "1001");
        if (_equals_9) {
          encodedString = (encodedString + "9");
        }
        boolean _equals_10 = Objects.equal(nibble, "1010");
        if (_equals_10) {
          encodedString = (encodedString + "A");
        }
        boolean _equals_11 = Objects.equal(nibble, "1011");
        if (_equals_11) {
          encodedString = (encodedString + "B");
        }
        boolean _equals_12 = Objects.equal(nibble, "1100");
        if (_equals_12) {
          encodedString = (encodedString + "C");
        }
        boolean _equals_13 = Objects.equal(nibble, "1101");
        if (_equals_13) {
          encodedString = (encodedString + "D");
        }
        boolean _equals_14 = Objects.equal(nibble, "1110");
        if (_equals_14) {
          encodedString = (encodedString + "E");
        }
        boolean _equals_15 = Objects.equal(nibble, "1111");
        if (_equals_15) {
          encodedString = (encodedString + "F");
        }
        i = (i + AbstractValue.HEX_NIBBLE_WIDTH);
      }
      int _length_2 = bitStringEnriched.length();
      boolean _lessThan_1 = (i < _length_2);
      _while = _lessThan_1;
    }
    return encodedString;
  }
  
  @Override
  public String toString() {
    return this._bitString;
  }
  
  public int toInt() {
    return this.convertToInt(this._bitString);
  }
  
  public long toLong() {
    return this.convertToLong(this._bitString);
  }
  
  public BigInteger toBigInteger() {
    return this.convertToBigInteger(this._bitString);
  }
  
  public boolean isHexString() {
    return AbstractValue.hasHexPrefix(this._bitString);
  }
  
  /**
   * Hex literals are returned as stored, underscores included; only binary ones go through
   * convertToHexString.
   */
  public String toHexString() {
    boolean _hasHexPrefix = AbstractValue.hasHexPrefix(this._bitString);
    if (_hasHexPrefix) {
      return this._bitString;
    }
    boolean _hasBinaryPrefix = AbstractValue.hasBinaryPrefix(this._bitString);
    if (_hasBinaryPrefix) {
      return this.convertToHexString(this._bitString);
    }
    throw new NumberFormatException("Invalid prefix");
  }
  
  /**
   * Binary literals are returned as stored. Hex literals go to the subclass's
   * convertToBinaryBitString, which this base class does not gate with isConvertible.
   */
  public String toBinaryBitString() {
    boolean _hasBinaryPrefix = AbstractValue.hasBinaryPrefix(this._bitString);
    if (_hasBinaryPrefix) {
      return this._bitString;
    }
    boolean _hasHexPrefix = AbstractValue.hasHexPrefix(this._bitString);
    if (_hasHexPrefix) {
      return this.convertToBinaryBitString(this._bitString);
    }
    throw new NumberFormatException("Invalid prefix");
  }
}
