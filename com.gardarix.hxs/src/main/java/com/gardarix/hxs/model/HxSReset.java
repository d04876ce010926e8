/*
 * Models a reset element. Through the injected parser it reads the async, value, behaviour and
 * width properties of the underlying model object, and callers can override each of them. Async
 * and width are parsed in init, while value and behaviour are parsed on first get and then cached.
 * When neither a width property nor setWidth supplies a width, getWidth derives it from the reset
 * value. getProperties lists the base properties first and then this class's four.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSReset;
import com.gardarix.hxs.properties.HxSAsyncProperty;
import com.gardarix.hxs.properties.HxSResetBehaviourProperty;
import com.gardarix.hxs.properties.HxSValueProperty;
import com.gardarix.hxs.properties.HxSWidthProperty;
import com.gardarix.hxs.types.AbstractValue;
import com.gardarix.hxs.types.ResetValue;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class HxSReset extends HxSObject {
  /**
   * Set by Guice injection; init and the lazy getters call it, so they need an injected instance.
   */
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  /**
   * Property descriptors shared by every instance; their names are the keys passed to getProperty
   * and hasProperty.
   */
  public static final HxSAsyncProperty PROPERTY_ASYNC = new HxSAsyncProperty();
  
  public static final HxSValueProperty PROPERTY_VALUE = new HxSValueProperty();
  
  public static final HxSResetBehaviourProperty PROPERTY_BEHAVIOUR = new HxSResetBehaviourProperty();
  
  public static final HxSWidthProperty PROPERTY_WIDTH = new HxSWidthProperty();
  
  /**
   * Passed to toBoolean in init as the fallback for the async property.
   */
  private final static boolean DEFAULT_ASYNC = true;
  
  private boolean _async;
  
  /**
   * Cached parse result of the value property; while it is null, getValue parses the property
   * again on each call.
   */
  private ResetValue _value;
  
  /**
   * Latches to true once hasProperty finds the value property or setValue runs; no code path sets
   * it back to false.
   */
  private boolean _hasValue;
  
  /**
   * Cached behaviour; null means getBehaviour still has to parse the property.
   */
  private HxSResetBehaviour _behaviour;
  
  /**
   * Parsed in init from the width property; getWidth reads it only when hasWidth is true.
   */
  private BigInteger _width;
  
  private boolean _hasWidth;
  
  /**
   * Own properties in declaration order, wrapped unmodifiable so callers cannot change the shared
   * static list.
   */
  private final static Iterable<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSReset.PROPERTY_ASYNC, 
    HxSReset.PROPERTY_VALUE, HxSReset.PROPERTY_BEHAVIOUR, HxSReset.PROPERTY_WIDTH));
  
  @Override
  protected void init() {
    // Base initialisation runs before this class reads its properties through getProperty.
    super.init();
    this._async = this._hxSModelValueParser.toBoolean(this.getProperty(HxSReset.PROPERTY_ASYNC.getName()), HxSReset.DEFAULT_ASYNC);
    // Width is parsed here even when the property may be absent; hasWidth later decides whether
    // getWidth uses it.
    this._width = this._hxSModelValueParser.toNumber(this.getProperty(HxSReset.PROPERTY_WIDTH.getName()));
  }
  
  public EHxSReset getEHxSReset() {
    return ((EHxSReset) this.getEObject());
  }
  
  public boolean getAsync() {
    return this._async;
  }
  
  public void setAsync(final boolean async) {
    this._async = async;
  }
  
  /**
   * Only a false answer is looked up again: once the property has been found or setValue has run,
   * the cached true comes back without a new lookup.
   */
  public boolean hasValue() {
    boolean _hasValue = this._hasValue;
    boolean _not = (!_hasValue);
    if (_not) {
      this._hasValue = this.hasProperty(HxSReset.PROPERTY_VALUE.getName());
    }
    return this._hasValue;
  }
  
  /**
   * Parses the value property on the first call and caches it; setValue replaces the cache, so a
   * value that was set wins over the property.
   */
  public ResetValue getValue() {
    ResetValue _xblockexpression = null;
    {
      if ((this._value == null)) {
        this._value = this._hxSModelValueParser.toResetValue(this.getProperty(HxSReset.PROPERTY_VALUE.getName()));
      }
      _xblockexpression = this._value;
    }
    return _xblockexpression;
  }
  
  public void setValue(final ResetValue value) {
    this._hasValue = true;
    this._value = value;
  }
  
  /**
   * Parses on first call and caches; setBehaviour(null) clears the cache, so the next call parses
   * the property again.
   */
  public HxSResetBehaviour getBehaviour() {
    if ((this._behaviour == null)) {
      this._behaviour = this._hxSModelValueParser.toResetBehaviour(this.getProperty(HxSReset.PROPERTY_BEHAVIOUR.getName()));
    }
    return this._behaviour;
  }
  
  public void setBehaviour(final HxSResetBehaviour behaviour) {
    this._behaviour = behaviour;
  }
  
  /**
   * Same latch as hasValue: a false result is queried again, and a true result from the property
   * or from setWidth is kept.
   */
  public boolean hasWidth() {
    boolean _hasWidth = this._hasWidth;
    boolean _not = (!_hasWidth);
    if (_not) {
      this._hasWidth = this.hasProperty(HxSReset.PROPERTY_WIDTH.getName());
    }
    return this._hasWidth;
  }
  
  /**
   * Chooses in order: explicit width, then a width derived from the value, then 0 when neither
   * exists. Example: with no width and a value that sanitizes to 3 characters, a hex value gives 3
   * * HEX_NIBBLE_WIDTH and any other value gives 3.
   */
  public int getWidth() {
    boolean _hasWidth = this.hasWidth();
    if (_hasWidth) {
      // BigInteger.intValue keeps only the low 32 bits, so a width beyond int range wraps.
      return this._width.intValue();
    } else {
      boolean _hasValue = this.hasValue();
      if (_hasValue) {
        // without an explicit width, derive it from the reset value's digits
        int _length = ResetValue.sanitize(this.getValue().toString()).length();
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
  
  /**
   * Builds this instance's property set from the names in getProperties, base names first, and
   * stores the result in the inherited _properties.
   */
  @Override
  protected void initProperties() {
    final Function1<HxSProperty, String> _function = (HxSProperty it) -> {
      return it.getName();
    };
    this._properties = this.createProperties(IterableExtensions.<HxSProperty, String>map(HxSReset.getProperties(), _function));
  }
  
  /**
   * Returns a new list on each call, with base properties first and then this class's four, so
   * callers may change it without touching the static lists.
   */
  public static Iterable<HxSProperty> getProperties() {
    ArrayList<HxSProperty> _xblockexpression = null;
    {
      final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
      Iterables.<HxSProperty>addAll(propertyNames, HxSObject.getProperties());
      Iterables.<HxSProperty>addAll(propertyNames, HxSReset.PROPERTIES);
      _xblockexpression = propertyNames;
    }
    return _xblockexpression;
  }
}
