/*
 * Restricts the generic factory to enum, data and reserved objects and uses each dictionary key as
 * a bit position. create lazily filters the base result down to those three kinds. overrideValue
 * parses the key as a number and narrows it to an int position. createHxSObject returns null, so
 * string-valued dictionary items produce nothing here.
 */
package com.gardarix.hxs.factories;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.model.HxSData;
import com.gardarix.hxs.model.HxSEnum;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.gardarix.hxs.model.HxSReserved;
import com.google.inject.Inject;

import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class HxSBitsFactory extends AbstractHxSFactory {
  /**
   * The base class keeps its own parser and util fields private, so this subclass injects its own
   * copies.
   */
  @Inject
  @Extension
  private HxSModelValueParser valueParser;
  
  @Inject
  @Extension
  private HxSModelUtil modelUtil;
  
  @Override
  public <T extends HxSObject> Iterable<T> create(final HxSProperty property, final HxSObject parent) {
    final Function1<HxSObject, Boolean> _function = (HxSObject object) -> {
      // Only these three kinds pass; any other object accepted by the container types is dropped
      // silently.
      return Boolean.valueOf((this.modelUtil.isHxSEnum(object) || this.modelUtil.isHxSData(object) || this.modelUtil.isHxSReserved(object)));
    };
    return IterableExtensions.<T>filter(super.<T>create(property, parent), _function);
  }
  
  @Override
  public void overrideValue(final HxSObject object, final EHxSExpression expression) {
    // The three checks are independent rather than else-if, so an object matching more than one
    // kind gets its position set once for each; a key of 5 gives setPosition(5).
    boolean _isHxSEnum = this.modelUtil.isHxSEnum(object);
    if (_isHxSEnum) {
      final HxSEnum _hxSEnum = this.modelUtil.toHxSEnum(object);
      _hxSEnum.setPosition(this.valueParser.toNumber(expression).intValue());
    }
    boolean _isHxSData = this.modelUtil.isHxSData(object);
    if (_isHxSData) {
      final HxSData _hxSData = this.modelUtil.toHxSData(object);
      _hxSData.setPosition(this.valueParser.toNumber(expression).intValue());
    }
    boolean _isHxSReserved = this.modelUtil.isHxSReserved(object);
    if (_isHxSReserved) {
      final HxSReserved _hxSReserved = this.modelUtil.toHxSReserved(object);
      _hxSReserved.setPosition(this.valueParser.toNumber(expression).intValue());
    }
  }
  
  /**
   * Returning null makes the base class discard every dictionary item whose value is a plain or
   * rich string.
   */
  @Override
  public <T extends HxSObject> T createHxSObject(final EHxSExpression expression, final HxSObject parent) {
    return null;
  }
}
