/*
 * Restricts the generic factory to block objects and uses each dictionary key as a block's base
 * address. create keeps only HxSBlock instances from the base result. overrideValue stores the
 * parsed key as the address. createHxSObject returns null, so string-valued items are discarded.
 */
package com.gardarix.hxs.factories;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.model.HxSBlock;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import org.eclipse.xtext.xbase.lib.Extension;

@SuppressWarnings("all")
public class HxSBlockFactory extends AbstractHxSFactory {
  @Inject
  @Extension
  private HxSModelValueParser valueParser;
  
  @Inject
  @Extension
  private HxSModelUtil modelUtil;
  
  @Override
  public <T extends HxSObject> Iterable<T> create(final HxSProperty property, final HxSObject parent) {
    // Objects that are not blocks are dropped by class.
    return (Iterable<T>) Iterables.filter(super.<T>create(property, parent), HxSBlock.class);
  }
  
  @Override
  public void overrideValue(final HxSObject object, final EHxSExpression expression) {
    // A non-block object is left unchanged; the create filter would drop it anyway.
    boolean _isHxSBlock = this.modelUtil.isHxSBlock(object);
    if (_isHxSBlock) {
      final HxSBlock block = this.modelUtil.toHxSBlock(object);
      // The address is kept as a full BigInteger, not narrowed to an int like bit positions.
      block.setBaseAddress(this.valueParser.toNumber(expression));
    }
  }
  
  /**
   * Returning null makes the base class discard dictionary items whose value is a string.
   */
  @Override
  public <T extends HxSObject> T createHxSObject(final EHxSExpression expression, final HxSObject parent) {
    return null;
  }
}
