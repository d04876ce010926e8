/*
 * Fixed set of bit behaviours, each tied to the exact text that names it.
 */
package com.gardarix.hxs.model;

@SuppressWarnings("all")
public enum HxSBitBehaviour {
  REGISTER("Register"),
  
  TRANSPARENT("Transparent"),
  
  CONSTANT("Constant"),
  
  LOOPBACK("Loopback"),
  
  READ_TRANSPARENT("ReadTransparent"),
  
  WRITE_TRANSPARENT("WriteTransparent"),
  
  WRITE_REGISTER("WriteRegister"),
  
  READ_TRANSPARENT_WRITE_REGISTER("ReadTransparentWriteRegister");
  
  String _text;
  
  private HxSBitBehaviour(final String text) {
    this._text = text;
  }
  
  public String getText() {
    return this._text;
  }
  
  /**
   * Compares text case-sensitively with each value's text, e.g. "Loopback" gives LOOPBACK. Unknown
   * text or null throws IllegalArgumentException.
   */
  public static HxSBitBehaviour parse(final String text) {
    HxSBitBehaviour[] _values = HxSBitBehaviour.values();
    for (final HxSBitBehaviour value : _values) {
      boolean _equals = value._text.equals(text);
      if (_equals) {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
}
