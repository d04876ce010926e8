/*
 * Builds, filters and updates value objects in the same shape as the reset factory, but with
 * BitValue. create keeps only HxSValue results. overrideValue parses the expression into a
 * BitValue for an existing value. createHxSObject builds a new value element from an expression
 * and wraps it through HxSInjector under the given parent.
 */
package com.gardarix.hxs.factories;

import com.gardarix.hxs.HxSInjector;
import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSBinaryConstant;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSValue;
import com.gardarix.hxs.hxS.HxSFactory;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.gardarix.hxs.model.HxSValue;
import com.gardarix.hxs.types.BitValue;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import org.eclipse.xtext.xbase.lib.Extension;

@SuppressWarnings("all")
public class HxSValueFactory extends AbstractHxSFactory {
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
    Iterable<HxSValue> _filter = Iterables.<HxSValue>filter(super.<HxSValue>create(property, parent), HxSValue.class);
    return ((Iterable<T>) _filter);
  }
  
  @Override
  public void overrideValue(final HxSObject object, final EHxSExpression expression) {
    // Objects that are not values pass through untouched.
    boolean _isHxSValue = this._hxSModelUtil.isHxSValue(object);
    if (_isHxSValue) {
      final HxSValue value = this._hxSModelUtil.toHxSValue(object);
      BitValue _bitValue = this._hxSModelValueParser.toBitValue(expression);
      value.setValue(_bitValue);
    }
  }
  
  @Override
  public <T extends HxSObject> T createHxSObject(final EHxSExpression expression, final HxSObject parent) {
    final BitValue bitValue = this._hxSModelValueParser.toBitValue(expression);
    final EHxSValue eHxSValue = HxSFactory.eINSTANCE.createEHxSValue();
    String _name = HxSValue.PROPERTY_VALUE.getName();
    int _int = bitValue.toInt();
    // The element name is the property name followed by the decimal toInt() of the bits. For
    // property name N and bits whose toInt() is 5, the name is N5. The stored constant below uses
    // toString() instead.
    String _plus = (_name + Integer.valueOf(_int));
    eHxSValue.setName(_plus);
    // The body has to exist before the property is added to its members.
    eHxSValue.setBody(HxSFactory.eINSTANCE.createEHxSBody());
    final EHxSProperty eHxSProperty = HxSFactory.eINSTANCE.createEHxSProperty();
    String _name_1 = HxSValue.PROPERTY_VALUE.getName();
    eHxSProperty.setName(_name_1);
    final EHxSBinaryConstant eHxSBinaryConstant = HxSFactory.eINSTANCE.createEHxSBinaryConstant();
    String _string = bitValue.toString();
    eHxSBinaryConstant.setValue(_string);
    eHxSProperty.setExpression(eHxSBinaryConstant);
    eHxSValue.getBody().getMembers().add(eHxSProperty);
    final HxSValue hxsValue = this._hxSInjector.<HxSValue>getInstance(HxSValue.class, eHxSValue, parent);
    // The model name is then set to the id, replacing the name chosen above.
    String _id = hxsValue.getId();
    hxsValue.setName(_id);
    return ((T) hxsValue);
  }
}
