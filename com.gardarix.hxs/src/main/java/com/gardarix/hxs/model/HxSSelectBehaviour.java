/*
 * Lists the select behaviours, each paired with its exact text; parse matches that text
 * case-sensitively.
 */
package com.gardarix.hxs.model;

@SuppressWarnings("all")
public enum HxSSelectBehaviour {
  READ("Read"),
  
  WRITE("Write"),
  
  READ_WRITE("ReadWrite");
  
  String _text;
  
  HxSSelectBehaviour(final String text) {
    this._text = text;
  }
  
  public String getText() {
    return this._text;
  }
  
  /**
   * Throws IllegalArgumentException for any text that matches no constant, including null.
   */
  public static HxSSelectBehaviour parse(final String text) {
    HxSSelectBehaviour[] _values = HxSSelectBehaviour.values();
    for (final HxSSelectBehaviour value : _values) {
      boolean _equals = value._text.equals(text);
      if (_equals) {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
}
