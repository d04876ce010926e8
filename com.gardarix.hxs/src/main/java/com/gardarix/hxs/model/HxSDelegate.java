/*
 * Wraps a delegate model object as an addressable object that also carries a size and a list of
 * selects. init parses the size with the value parser and builds the selects with the select
 * factory, passing this delegate as their parent. HxSBlock reads a delegate's offset and this size
 * when it sums up the block size. Its property names are those of AddressableHxSObject followed by
 * size and selects.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.factories.HxSSelectFactory;
import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.properties.HxSSelectsProperty;
import com.gardarix.hxs.properties.HxSSizeProperty;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Wrapper for the delegates.
 */
@SuppressWarnings("all")
public class HxSDelegate extends AddressableHxSObject {
  /**
   * Returns the parsed value from the properties.
   */
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  /**
   * Turns the raw selects property into HxSSelect objects; only createSelects uses it, during
   * init.
   */
  @Inject
  private HxSSelectFactory _selectFactory;
  
  /**
   * The size property.
   */
  public final static HxSSizeProperty PROPERTY_SIZE = new HxSSizeProperty();
  
  /**
   * The selects property.
   */
  public final static HxSSelectsProperty PROPERTY_SELECTS = new HxSSelectsProperty();
  
  /**
   * The size so how many addresses the delegate handles.
   */
  private BigInteger _size;
  
  /**
   * List of all selects.
   */
  private List<HxSSelect> _selects;
  
  /**
   * List of all properties to define.
   */
  private final static Iterable<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSDelegate.PROPERTY_SIZE, HxSDelegate.PROPERTY_SELECTS));
  
  /**
   * Reads the size and the selects.
   */
  @Override
  protected void init() {
    // Parent initialisation runs before this class reads its own size and selects properties.
    super.init();
    // The size is parsed once here; afterwards it changes only through setSize.
    this._size = this._hxSModelValueParser.toNumber(this.getProperty(HxSDelegate.PROPERTY_SIZE.getName()));
    // The selects are copied into a new mutable list held for the life of the object.
    this._selects = Lists.<HxSSelect>newArrayList(this.createSelects());
  }
  
  /**
   * Returns the EHxSDelegate
   */
  public EHxSDelegate getEHxSDelegate() {
    // The cast throws ClassCastException if the wrapped EObject is not an EHxSDelegate.
    EObject _eObject = this.getEObject();
    return ((EHxSDelegate) _eObject);
  }
  
  /**
   * Returns the size.
   */
  public BigInteger getSize() {
    // Returns the stored value with no calculation, unlike HxSBlock.getSize; HxSBlock uses it as
    // the delegate's span when sizing a block.
    return this._size;
  }
  
  /**
   * Sets a new size.
   */
  public void setSize(final BigInteger size) {
    // Replaces the parsed size; there is no has-size flag, so later reads just return this value.
    this._size = size;
  }
  
  /**
   * Returns the list of available selects.
   */
  public List<HxSSelect> getSelects() {
    // Returns the internal list itself, so changes made by a caller affect this delegate.
    return this._selects;
  }
  
  /**
   * Initializes all properties.
   */
  @Override
  protected void initProperties() {
    final Functions.Function1<HxSProperty, String> _function = (HxSProperty it) -> {
      return it.getName();
    };
    // Names come from getProperties, so inherited addressable names precede size and selects.
    this._properties = this.createProperties(IterableExtensions.<HxSProperty, String>map(HxSDelegate.getProperties(), _function));
  }
  
  /**
   * Returns all properties.
   */
  public static Iterable<HxSProperty> getProperties() {
    ArrayList<HxSProperty> _xblockexpression = null;
    {
      final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
      // A new list is built on each call, leaving the shared PROPERTIES constant unchanged.
      Iterables.<HxSProperty>addAll(propertyNames, AddressableHxSObject.getProperties());
      Iterables.<HxSProperty>addAll(propertyNames, HxSDelegate.PROPERTIES);
      _xblockexpression = propertyNames;
    }
    return _xblockexpression;
  }
  
  protected Iterable<HxSSelect> createSelects() {
    // Passes this delegate to the factory so each select created knows its parent.
    return this._selectFactory.create(this.getProperty(HxSDelegate.PROPERTY_SELECTS.getName()), this);
  }
}
