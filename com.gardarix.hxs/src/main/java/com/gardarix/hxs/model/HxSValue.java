/*
 * Models a value element with a bit value, a behaviour and a width, all read from the model object
 * through the injected parser. init settles up front whether the value and width properties exist,
 * and it parses the behaviour and the width. Only the bit value is parsed later, on the first get.
 * When no width is present, getWidth falls back to the value's digit count. The setters override
 * both the presence flags and the cached values.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSValue;
import com.gardarix.hxs.properties.HxSValueBehaviourProperty;
import com.gardarix.hxs.properties.HxSValueProperty;
import com.gardarix.hxs.properties.HxSWidthProperty;
import com.gardarix.hxs.types.AbstractValue;
import com.gardarix.hxs.types.BitValue;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.ListExtensions;

@SuppressWarnings("all")
public class HxSValue extends HxSObject {
  /**
   * Set by Guice injection; init and getValue call it, so they need an injected instance.
   */
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  /**
   * Property descriptors shared by every instance; their names are the keys passed to getProperty
   * and hasProperty.
   */
  public static final HxSValueProperty PROPERTY_VALUE = new HxSValueProperty();
  
  public static final HxSValueBehaviourProperty PROPERTY_BEHAVIOUR = new HxSValueBehaviourProperty();
  
  public static final HxSWidthProperty PROPERTY_WIDTH = new HxSWidthProperty();
  
  /**
   * Cached parse result; it stays null while the value property is absent, so getValue looks the
   * property up again on every call.
   */
  private BitValue _value;
  
  /**
   * Fixed by init from hasProperty and set to true by setValue; nothing else changes it.
   */
  private boolean _hasValue;
  
  private HxSValueBehaviour _behaviour;
  
  private BigInteger _width;
  
  /**
   * Fixed by init and set to true by setWidth; getWidth reads _width only when this is true.
   */
  private boolean _hasWidth;
  
  /**
   * Own properties in declaration order, wrapped unmodifiable so callers cannot change the shared
   * static list.
   */
  private final static Iterable<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSValue.PROPERTY_VALUE, 
    HxSValue.PROPERTY_BEHAVIOUR, HxSValue.PROPERTY_WIDTH));
  
  @Override
  protected void init() {
    // Base initialisation runs before this class reads its properties.
    super.init();
    this._hasValue = this.hasProperty(HxSValue.PROPERTY_VALUE.getName());
    this._behaviour = this._hxSModelValueParser.toValueBehaviour(this.getProperty(HxSValue.PROPERTY_BEHAVIOUR.getName()));
    this._hasWidth = this.hasProperty(HxSValue.PROPERTY_WIDTH.getName());
    // Width is parsed whether or not the property exists; _hasWidth decides whether getWidth uses
    // it.
    this._width = this._hxSModelValueParser.toNumber(this.getProperty(HxSValue.PROPERTY_WIDTH.getName()));
  }
  
  public EHxSValue getEHxSValue() {
    return ((EHxSValue) this.getEObject());
  }
  
  public boolean hasValue() {
    return this._hasValue;
  }
  
  /**
   * Parses only when the property object exists; otherwise it returns null and leaves the cache
   * empty.
   */
  public BitValue getValue() {
    BitValue _xblockexpression = null;
    {
      if ((this._value == null)) {
        final HxSProperty property = this.getProperty(HxSValue.PROPERTY_VALUE.getName());
        BitValue _xifexpression = null;
        if ((property != null)) {
          _xifexpression = this._hxSModelValueParser.toBitValue(property);
        }
        this._value = _xifexpression;
      }
      _xblockexpression = this._value;
    }
    return _xblockexpression;
  }
  
  /**
   * Marks the value present and replaces the cache, so getWidth can derive its width from this
   * value.
   */
  public void setValue(final BitValue value) {
    this._hasValue = true;
    this._value = value;
  }
  
  public HxSValueBehaviour getBehaviour() {
    return this._behaviour;
  }
  
  public void setBehaviour(final HxSValueBehaviour behaviour) {
    this._behaviour = behaviour;
  }
  
  public boolean hasWidth() {
    return this._hasWidth;
  }
  
  /**
   * Chooses in order: explicit width, then a width derived from the value, then 0. Example: with
   * no width and a value that sanitizes to 8 characters, a hex value gives 8 * HEX_NIBBLE_WIDTH
   * and any other value gives 8.
   */
  public int getWidth() {
    boolean _hasWidth = this.hasWidth();
    if (_hasWidth) {
      // BigInteger.intValue keeps only the low 32 bits, so a width beyond int range wraps.
      return this._width.intValue();
    } else {
      boolean _hasValue = this.hasValue();
      if (_hasValue) {
        // without an explicit width, derive it from the value's digits
        int _length = BitValue.sanitize(this.getValue().toString()).length();
        boolean _isHexString = this.getValue().isHexString();
        if (_isHexString) {
          return (_length * AbstractValue.HEX_NIBBLE_WIDTH);
        } else {
          return _length;
        }
      } else {
        return 0;
      }
    }
  }
  
  /**
   * Stores the width and marks it present, so getWidth stops deriving it from the value.
   */
  public void setWidth(final int width) {
    this._hasWidth = true;
    this._width = BigInteger.valueOf(width);
  }
  
  @Override
  protected void initProperties() {
    final Function1<HxSProperty, String> _function = (HxSProperty it) -> {
      return it.getName();
    };
    // Maps the property list to names for createProperties and stores the result in the inherited
    // _properties; ListExtensions fits because getProperties returns an ArrayList.
    this._properties = this.createProperties(ListExtensions.<HxSProperty, String>map(HxSValue.getProperties(), _function));
  }
  
  /**
   * Returns the properties in a new list on each call: base properties first, then
   * this class's own.
   */
  public static ArrayList<HxSProperty> getProperties() {
    ArrayList<HxSProperty> _xblockexpression = null;
    {
      final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
      Iterables.<HxSProperty>addAll(propertyNames, HxSObject.getProperties());
      Iterables.<HxSProperty>addAll(propertyNames, HxSValue.PROPERTIES);
      _xblockexpression = propertyNames;
    }
    return _xblockexpression;
  }
}
