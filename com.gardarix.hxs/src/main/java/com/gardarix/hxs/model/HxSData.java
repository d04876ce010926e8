/*
 * Wraps a data model object as an HxSBits whose width can come from its values instead of being
 * set directly. The values are built lazily from the values property by the value factory on the
 * first getValues call, or replaced through setValues; getWidth then sums their widths when no
 * width is set. Its property names are the inherited HxSBits properties followed by the values
 * property.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.factories.HxSValueFactory;
import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.properties.HxSValuesProperty;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

/**
 * Wrapper for the data object.
 */
@SuppressWarnings("all")
public class HxSData extends HxSBits {
  /**
   * Factory for the creation of the values
   */
  @Inject
  @Extension
  private HxSValueFactory _hxSValueFactory;
  
  /**
   * Property for the contained values.
   */
  public final static HxSValuesProperty PROPERTY_VALUES = new HxSValuesProperty();
  
  /**
   * List of all values.
   */
  private List<HxSValue> _values;
  
  /**
   * List of the used properties.
   */
  public final static Iterable<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSData.PROPERTY_VALUES));
  
  /**
   * The cast throws ClassCastException if the wrapped EObject is not an EHxSData.
   */
  public EHxSData getEHxSData() {
    EObject _eObject = this.getEObject();
    return ((EHxSData) _eObject);
  }
  
  /**
   * Returns the width of the data.
   */
  @Override
  public int getWidth() {
    boolean _hasWidth = this.hasWidth();
    if (_hasWidth) {
      return super.getWidth();
    }
    // Without an explicit width, each value's width is summed, so values of width 4, 8 and 1 give
    // 0+4=4, 4+8=12, 12+1=13; no values gives 0.
    final Functions.Function1<HxSValue, Integer> _function = (HxSValue it) -> {
      return it.getWidth();
    };
    final Functions.Function2<Integer, Integer, Integer> _function_1 = (Integer totalWidth, Integer width) -> {
      int _plus = (totalWidth).intValue();
      int _plus_1 = _plus + (width).intValue();
      return Integer.valueOf(_plus_1);
    };
    // Calls getValues, so asking for the width can trigger creation of the values.
    return IterableExtensions.<Integer, Integer>fold(ListExtensions.<HxSValue, Integer>map(this.getValues(), _function), Integer.valueOf(0), _function_1);
  }
  
  /**
   * Returns the values.
   */
  public List<HxSValue> getValues() {
    // The null check makes the factory run only once; after setValues the factory is no longer
    // consulted.
    if ((this._values == null)) {
      this._values = Lists.<HxSValue>newArrayList(this._hxSValueFactory.create(this.getProperty(HxSData.PROPERTY_VALUES.getName()), this));
    }
    return this._values;
  }
  
  /**
   * Sets the list of values.
   */
  public void setValues(final Iterable<HxSValue> values) {
    // Stores a list over a cloned array, so later changes to the passed iterable do not reach this
    // object.
    this._values = ((List<HxSValue>)Conversions.doWrapArray(((HxSValue[])Conversions.unwrapArray(values, HxSValue.class)).clone()));
  }
  
  /**
   * Initializes all properties.
   */
  @Override
  protected void initProperties() {
    final Functions.Function1<HxSProperty, String> _function = (HxSProperty it) -> {
      return it.getName();
    };
    // Property names come from getProperties, so the inherited HxSBits names precede the values
    // name.
    this._properties = this.createProperties(IterableExtensions.<HxSProperty, String>map(HxSData.getProperties(), _function));
  }
  
  public static Iterable<HxSProperty> getProperties() {
    ArrayList<HxSProperty> _xblockexpression = null;
    {
      final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
      // A fresh list is built on each call, so callers can change it without touching the shared
      // PROPERTIES constant.
      Iterables.<HxSProperty>addAll(propertyNames, HxSBits.getProperties());
      Iterables.<HxSProperty>addAll(propertyNames, HxSData.PROPERTIES);
      _xblockexpression = propertyNames;
    }
    return _xblockexpression;
  }
}
