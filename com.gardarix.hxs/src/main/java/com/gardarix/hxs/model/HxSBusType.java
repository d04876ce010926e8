package com.gardarix.hxs.model;

/**
 * Bus types with the text used for them in the HxS file.
 */
@SuppressWarnings("all")
public enum HxSBusType {
  AVALON("Avalon"),
  
  AXI4Lite("AXI4Lite"),
  
  WISHBONE("Wishbone");
  
  String _text;
  
  private HxSBusType(final String text) {
    this._text = text;
  }
  
  /**
   * Returns the actual value.
   */
  public String getText() {
    return this._text;
  }
  
  /**
   * Takes the enum as a string and converts it to an HxSBusType.
   */
  public static HxSBusType parse(final String text) {
    HxSBusType[] _values;
    // Compares the file text exactly and case-sensitively, not the constant name; unknown text or
    // null throws IllegalArgumentException.
    for (HxSBusType _this : _values = HxSBusType.values()) {
      boolean _equals = _this._text.equals(text);
      if (_equals) {
        return _this;
      }
    }
    throw new IllegalArgumentException();
  }
}
