/*
 * Builds, filters and updates reset objects. create narrows the base factory's results to HxSReset
 * instances. overrideValue parses an expression into a ResetValue and stores it on an existing
 * reset. createHxSObject builds a new reset from an expression by assembling a grammar-level
 * EHxSReset and passing it to HxSInjector with the given parent.
 */
package com.gardarix.hxs.factories;

import com.gardarix.hxs.HxSInjector;
import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSBinaryConstant;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReset;
import com.gardarix.hxs.hxS.HxSFactory;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.gardarix.hxs.model.HxSReset;
import com.gardarix.hxs.types.ResetValue;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import org.eclipse.xtext.xbase.lib.Extension;

@SuppressWarnings("all")
public class HxSResetFactory extends AbstractHxSFactory {
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  @Inject
  @Extension
  private HxSModelUtil _hxSModelUtil;
  
  @Inject
  @Extension
  private HxSInjector _hxSInjector;
  
  @Override
  public <T extends HxSObject> Iterable<T> create(final HxSProperty property, final HxSObject parent) {
    // Iterables.filter by class drops every element that is not an HxSReset, so each element
    // handed back really is one.
    Iterable<HxSReset> _filter = Iterables.<HxSReset>filter(super.<HxSReset>create(property, parent), HxSReset.class);
    return ((Iterable<T>) _filter);
  }
  
  @Override
  public void overrideValue(final HxSObject object, final EHxSExpression expression) {
    // Objects that are not resets are ignored without error.
    boolean _isHxSReset = this._hxSModelUtil.isHxSReset(object);
    if (_isHxSReset) {
      final HxSReset reset = this._hxSModelUtil.toHxSReset(object);
      ResetValue _resetValue = this._hxSModelValueParser.toResetValue(expression);
      reset.setValue(_resetValue);
    }
  }
  
  @Override
  public <T extends HxSObject> T createHxSObject(final EHxSExpression expression, final HxSObject parent) {
    T _xblockexpression = null;
    {
      final ResetValue resetValue = this._hxSModelValueParser.toResetValue(expression);
      // The synthetic element is named "Reset" followed by the value's string form, for example
      // "Reset0" when toString gives "0".
      final EHxSReset eHxSReset = HxSFactory.eINSTANCE.createEHxSReset();
      String _string = resetValue.toString();
      String _plus = ("Reset" + _string);
      eHxSReset.setName(_plus);
      // The body must be set before its members list is used below.
      eHxSReset.setBody(HxSFactory.eINSTANCE.createEHxSBody());
      final EHxSProperty eHxSProperty = HxSFactory.eINSTANCE.createEHxSProperty();
      String _name = HxSReset.PROPERTY_VALUE.getName();
      eHxSProperty.setName(_name);
      final EHxSBinaryConstant eHxSBinaryConstant = HxSFactory.eINSTANCE.createEHxSBinaryConstant();
      String _string_1 = resetValue.toString();
      eHxSBinaryConstant.setValue(_string_1);
      eHxSProperty.setExpression(eHxSBinaryConstant);
      eHxSReset.getBody().getMembers().add(eHxSProperty);
      // Once wrapped, the model object's name is replaced by its id, so the grammar-level name set
      // above does not become the model name.
      final HxSReset hxsReset = this._hxSInjector.<HxSReset>getInstance(HxSReset.class, eHxSReset, parent);
      String _id = hxsReset.getId();
      hxsReset.setName(_id);
      _xblockexpression = ((T) hxsReset);
    }
    return _xblockexpression;
  }
}
