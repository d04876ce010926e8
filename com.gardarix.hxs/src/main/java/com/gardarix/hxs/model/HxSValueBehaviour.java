/*
 * Lists the value behaviours, each paired with its exact text; parse matches that text
 * case-sensitively.
 */
package com.gardarix.hxs.model;

@SuppressWarnings("all")
public enum HxSValueBehaviour {
  READ("Read"),
  
  WRITE("Write"),
  
  READ_WRITE("ReadWrite");
  
  String _text;
  
  HxSValueBehaviour(final String text) {
    this._text = text;
  }
  
  public String getText() {
    return this._text;
  }
  
  /**
   * Throws IllegalArgumentException for any text that matches no constant, including null.
   */
  public static HxSValueBehaviour parse(final String text) {
    HxSValueBehaviour[] _values = HxSValueBehaviour.values();
    for (final HxSValueBehaviour value : _values) {
      boolean _equals = value._text.equals(text);
      if (_equals) {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
}
