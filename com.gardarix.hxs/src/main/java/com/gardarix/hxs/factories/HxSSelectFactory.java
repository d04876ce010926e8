/*
 * Narrows the base factory's create results to HxSSelect instances and nothing more: overrideValue
 * does nothing and createHxSObject returns null, so selects are neither overridden nor built from
 * an expression here.
 */
package com.gardarix.hxs.factories;

import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.gardarix.hxs.model.HxSSelect;
import com.google.common.collect.Iterables;

@SuppressWarnings("all")
public class HxSSelectFactory extends AbstractHxSFactory {
  @Override
  public <T extends HxSObject> Iterable<T> create(final HxSProperty property, final HxSObject parent) {
    Iterable<HxSSelect> _filter = Iterables.<HxSSelect>filter(super.<HxSSelect>create(property, parent), HxSSelect.class);
    return ((Iterable<T>) _filter);
  }
  
  @Override
  public void overrideValue(final HxSObject object, final EHxSExpression expression) {
  }
  
  @Override
  public <T extends HxSObject> T createHxSObject(final EHxSExpression expression, final HxSObject parent) {
    return null;
  }
}
