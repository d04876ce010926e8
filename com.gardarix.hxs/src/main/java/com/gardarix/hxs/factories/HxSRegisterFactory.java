/*
 * Filters and updates register and delegate objects. create keeps only those results of the base
 * factory's create that HxSModelUtil recognises as a register or a delegate. overrideValue parses
 * an expression as a number and writes it into the object's offset. No new objects are built from
 * expressions, since createHxSObject always returns null.
 */
package com.gardarix.hxs.factories;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.model.HxSDelegate;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.gardarix.hxs.model.HxSRegister;
import com.google.inject.Inject;

import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class HxSRegisterFactory extends AbstractHxSFactory {
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  @Inject
  @Extension
  private HxSModelUtil _hxSModelUtil;
  
  @Override
  public <T extends HxSObject> Iterable<T> create(final HxSProperty property, final HxSObject parent) {
    // registers and delegates both carry an offset
    final Functions.Function1<HxSObject, Boolean> _function = (HxSObject it) -> {
      return Boolean.valueOf((this._hxSModelUtil.isHxSRegister(it) || this._hxSModelUtil.isHxSDelegate(it)));
    };
    // IterableExtensions.filter is lazy, so the predicate runs when the caller iterates, not here.
    // The cast to Iterable<T> is unchecked and holds only if T covers both kinds.
    Iterable<HxSObject> _filter = IterableExtensions.<HxSObject>filter(super.<HxSObject>create(property, parent), _function);
    return ((Iterable<T>) _filter);
  }
  
  @Override
  public void overrideValue(final HxSObject object, final EHxSExpression expression) {
    boolean _isHxSRegister = this._hxSModelUtil.isHxSRegister(object);
    if (_isHxSRegister) {
      final HxSRegister register = this._hxSModelUtil.toHxSRegister(object);
      register.setOffset(this._hxSModelValueParser.toNumber(expression));
    }
    // Each check stands on its own; an object that is neither a register nor a delegate is left
    // unchanged.
    boolean _isHxSDelegate = this._hxSModelUtil.isHxSDelegate(object);
    if (_isHxSDelegate) {
      final HxSDelegate delegate = this._hxSModelUtil.toHxSDelegate(object);
      delegate.setOffset(this._hxSModelValueParser.toNumber(expression));
    }
  }
  
  @Override
  public <T extends HxSObject> T createHxSObject(final EHxSExpression expression, final HxSObject parent) {
    return null;
  }
}
