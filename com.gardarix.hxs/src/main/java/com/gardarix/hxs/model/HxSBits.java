/*
 * Models a run of bits with a position, width, resets, behaviour and bit order, all taken from the
 * object's properties. init parses each property through the value parser and records whether
 * position and width were actually given. Resets are produced by the reset factory on first
 * request and then cached. When no position is given and the container is a register, getPosition
 * derives one from the bits that come before this one in the register's getBitsLsb list. The
 * static property list extends the one from HxSObject, and initProperties passes the combined
 * names to createProperties.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.factories.HxSResetFactory;
import com.gardarix.hxs.properties.HxSBitBehaviourProperty;
import com.gardarix.hxs.properties.HxSOrderProperty;
import com.gardarix.hxs.properties.HxSPositionProperty;
import com.gardarix.hxs.properties.HxSResetsProperty;
import com.gardarix.hxs.properties.HxSWidthProperty;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.Pair;

@SuppressWarnings("all")
public class HxSBits extends HxSObject {
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  @Inject
  @Extension
  private HxSModelUtil _hxSModelUtil;
  
  @Inject
  private HxSResetFactory _resetFactory;
  
  public static final HxSPositionProperty PROPERTY_POSITION = new HxSPositionProperty();
  
  public static final HxSWidthProperty PROPERTY_WIDTH = new HxSWidthProperty();
  
  public static final HxSResetsProperty PROPERTY_RESETS = new HxSResetsProperty();
  
  public static final HxSBitBehaviourProperty PROPERTY_BEHAVIOUR = new HxSBitBehaviourProperty();
  
  public static final HxSOrderProperty PROPERTY_ORDER = new HxSOrderProperty();
  
  /**
   * _width and _position are parsed even when their property is absent. The matching _has flags
   * record whether a value was really given.
   */
  private BigInteger _width;
  
  private boolean _hasWidth;
  
  private BigInteger _position;
  
  private boolean _hasPosition;
  
  private List<HxSReset> _resets;
  
  private HxSBitBehaviour _behaviour;
  
  private HxSBitOrder _order;
  
  @Override
  protected void init() {
    super.init();
    // The parsed position stays the value getPosition returns when there is no explicit position
    // and the container is not a register.
    this._position = this._hxSModelValueParser.toNumber(this.getProperty(HxSBits.PROPERTY_POSITION.getName()));
    this._hasPosition = this.hasProperty(HxSBits.PROPERTY_POSITION.getName());
    this._hasWidth = this.hasProperty(HxSBits.PROPERTY_WIDTH.getName());
    this._width = this._hxSModelValueParser.toNumber(this.getProperty(HxSBits.PROPERTY_WIDTH.getName()));
    this._behaviour = this._hxSModelValueParser.toBitBehaviour(this.getProperty(HxSBits.PROPERTY_BEHAVIOUR.getName()));
    this._order = this._hxSModelValueParser.toBitOrder(this.getProperty(HxSBits.PROPERTY_ORDER.getName()));
  }
  
  public boolean hasWidth() {
    return this._hasWidth;
  }
  
  public int getWidth() {
    // BigInteger.intValue keeps only the low 32 bits, so a width outside int range wraps.
    return this._width.intValue();
  }
  
  public void setWidth(final int width) {
    // Marks the width as given, the same as an explicit property would.
    this._hasWidth = true;
    this._width = BigInteger.valueOf(width);
  }
  
  public List<HxSReset> getResets() {
    // Built from the resets property on the first call. Later calls return the cached list, so
    // later property changes are not seen unless setResets replaces the list.
    if (this._resets == null) {
      List<HxSReset> _newArrayList = Lists.<HxSReset>newArrayList(this.createResets());
      this._resets = _newArrayList;
    }
    return this._resets;
  }
  
  public void setResets(final Iterable<HxSReset> resets) {
    List<HxSReset> _list = IterableExtensions.<HxSReset>toList(resets);
    this._resets = _list;
  }
  
  public boolean hasPosition() {
    return this._hasPosition;
  }
  
  /**
   * Without an explicit position, a bits element in a register starts right after
   * the preceding bits, counted from the last one with an explicit position.
   */
  public int getPosition() {
    // Example: a register holds A (position 4, width 2), then B (no position, width 3), then this.
    // The slice is [A, B]. A is the last element with a position, so nothing is dropped. The map
    // gives 4+2 = 6 for A and 6+3 = 9 for B, and the last value, 9, becomes this position.
    if ((!this.hasPosition())) {
      if (this._hxSModelUtil.isRegister(this.getContainer())) {
        HxSRegister _register = this._hxSModelUtil.toRegister(this.getContainer());
        final List<HxSBits> bits = _register.getBitsLsb();
        final int index = this._hxSModelUtil.findIndexOf(bits, this);
        // take keeps only the bits before this one. At index 0 the slice is empty and the position
        // becomes 0.
        List<HxSBits> slice = IterableExtensions.<HxSBits>toList(IterableExtensions.<HxSBits>take(bits, index));
        {
          final Functions.Function1<Pair<Integer,HxSBits>, Boolean> _function_1 = (Pair<Integer,HxSBits> it) -> {
            return Boolean.valueOf((it.getValue()).hasPosition());
          };
          Pair<Integer, HxSBits> _findLast = IterableExtensions.<Pair<Integer,HxSBits>>findLast(IterableExtensions.<HxSBits>indexed(slice), _function_1);
          Integer _key = null;
          if (_findLast!=null) {
            _key=_findLast.getKey();
          }
          Integer _xifexpression = null;
          if (_key != null) {
            _xifexpression = _key;
          } else {
            _xifexpression = Integer.valueOf(0);
          }
          final Integer lowerBoundary = _xifexpression;
          // Trims everything before the last explicit position. The result still comes from the
          // slice's last element, which is always the bits directly before this one.
          Iterable<HxSBits> _drop = IterableExtensions.<HxSBits>drop(slice, (lowerBoundary).intValue());
          List<HxSBits> _list = IterableExtensions.<HxSBits>toList(_drop);
          slice = _list;
          final boolean isEmpty = slice.isEmpty();
          if (isEmpty) {
            this._position = BigInteger.ZERO;
          } else {
            final Functions.Function1<HxSBits, Integer> _function_2 = (HxSBits it) -> {
              // Calls getPosition on each earlier element, so implicit positions resolve
              // recursively back to an explicit one or to the register's first bits.
              int _position = it.getPosition();
              int _width = it.getWidth();
              return Integer.valueOf((_position + _width));
            };
            List<Integer> _map_1 = ListExtensions.<HxSBits, Integer>map(slice, _function_2);
            Integer _last = IterableExtensions.<Integer>last(_map_1);
            // Stored in _position, but _hasPosition stays false, so every call recomputes the
            // value.
            this._position = BigInteger.valueOf((_last).intValue());
          }
        }
      }
    }
    return this._position.intValue();
  }
  
  public void setPosition(final int position) {
    // Marks the position explicit, so getPosition returns it directly. Later bits also start their
    // trimmed slice from this element.
    this._hasPosition = true;
    this._position = BigInteger.valueOf(position);
  }
  
  public HxSBitBehaviour getBehaviour() {
    return this._behaviour;
  }
  
  public void setBehaviour(final HxSBitBehaviour behaviour) {
    this._behaviour = behaviour;
  }
  
  public HxSBitOrder getOrder() {
    return this._order;
  }
  
  public void setOrder(final HxSBitOrder order) {
    this._order = order;
  }
  
  public Iterable<HxSReset> createResets() {
    // Passes the raw resets property and this object to the factory. getResets calls it only when
    // its cache is empty.
    return this._resetFactory.create(this.getProperty(HxSBits.PROPERTY_RESETS.getName()), this);
  }
  
  private final static Iterable<HxSProperty> PROPERTIES;
  
  static {
    // Holds only the five properties this class adds. getProperties places the inherited ones
    // before them.
    PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSBits.PROPERTY_POSITION, HxSBits.PROPERTY_WIDTH, HxSBits.PROPERTY_RESETS, HxSBits.PROPERTY_BEHAVIOUR, HxSBits.PROPERTY_ORDER));
  }
  
  @Override
  protected void initProperties() {
    final Functions.Function1<HxSProperty, String> _function = (HxSProperty it) -> {
      return it.getName();
    };
    // Uses the full list from getProperties, inherited and own, reduced to names.
    this._properties = this.createProperties(IterableExtensions.<HxSProperty, String>map(HxSBits.getProperties(), _function));
  }
  
  public static Iterable<HxSProperty> getProperties() {
    // Builds a new list on each call: HxSObject's properties first, then the five of this class.
    ArrayList<HxSProperty> result = null;
    final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
    Iterables.<HxSProperty>addAll(propertyNames, HxSObject.getProperties());
    Iterables.<HxSProperty>addAll(propertyNames, HxSBits.PROPERTIES);
    result = propertyNames;
    return result;
  }
}
