/*
 * Models an HxS object that has an offset and an address, either given explicitly as properties or
 * derived. init records whether each property was given and parses its value. When no offset was
 * given and the container is a block, getOffset sums the byte sizes of the block's earlier
 * registers. getAddress adds the block's base address to that offset. Derived values are stored in
 * the fields but leave the has-flags false, so every call recomputes them, while the setters mark
 * a value as explicit. Its property list extends HxSObject's list with offset and address.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.IAddressable;
import com.gardarix.hxs.properties.HxSAddressProperty;
import com.gardarix.hxs.properties.HxSOffsetProperty;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

@SuppressWarnings("all")
public class AddressableHxSObject extends HxSObject implements IAddressable {
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  @Extension
  @Inject
  private HxSModelUtil _hxSModelUtil;
  
  public final static HxSOffsetProperty PROPERTY_OFFSET = new HxSOffsetProperty();
  
  public final static HxSAddressProperty PROPERTY_ADDRESS = new HxSAddressProperty();
  
  /**
   * Holds the explicit offset or, when there is none, the value last derived by getOffset.
   */
  private BigInteger _offset;
  
  private boolean _hasOffset;
  
  private BigInteger _address;
  
  private boolean _hasAddress;
  
  /**
   * Unmodifiable list of the two properties this class adds to those of HxSObject.
   */
  private final static Iterable<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(AddressableHxSObject.PROPERTY_OFFSET, AddressableHxSObject.PROPERTY_ADDRESS));
  
  public AddressableHxSObject() {
  }
  
  @Override
  protected void init() {
    super.init();
    // The has-flags say whether each property was given; the value is parsed in either case, so
    // whatever toNumber yields for a missing property is what the getters return outside a block.
    this._hasOffset = this.hasProperty(AddressableHxSObject.PROPERTY_OFFSET.getName());
    this._offset = this._hxSModelValueParser.toNumber(this.getProperty(AddressableHxSObject.PROPERTY_OFFSET.getName()));
    this._hasAddress = this.hasProperty(AddressableHxSObject.PROPERTY_ADDRESS.getName());
    this._address = this._hxSModelValueParser.toNumber(this.getProperty(AddressableHxSObject.PROPERTY_ADDRESS.getName()));
  }
  
  @Override
  public boolean hasOffset() {
    return this._hasOffset;
  }
  
  @Override
  public BigInteger getOffset() {
    boolean _hasOffset = this.hasOffset();
    boolean _not = (!_hasOffset);
    if (_not) {
      // Outside a block, a missing offset is not derived, and the value stored by init is
      // returned.
      boolean _isBlock = this._hxSModelUtil.isBlock(this.getContainer());
      if (_isBlock) {
        final List<HxSObject> registers = this._hxSModelUtil.toBlock(this.getContainer()).getRegisters();
        // The index of this object equals the number of registers before it, so take keeps exactly
        // those; the first register gets an empty list and offset zero.
        int _findIndexOf = this._hxSModelUtil.findIndexOf(registers, this);
        Iterable<HxSObject> _take = IterableExtensions.<HxSObject>take(registers, _findIndexOf);
        List<HxSObject> _list = IterableExtensions.<HxSObject>toList(_take);
        final List<HxSObject> previousRegisters = _list;
        boolean _isEmpty = previousRegisters.isEmpty();
        if (_isEmpty) {
          BigInteger _zERO = BigInteger.ZERO;
          this._offset = _zERO;
        } else {
          // Without an explicit offset, the offset is the summed byte size of all preceding registers
          List<BigInteger> _map = ListExtensions.<HxSObject, BigInteger>map(previousRegisters, ((Functions.Function1<HxSObject, BigInteger>) (HxSObject it_1) -> {
            try {
              {
                boolean _matched = false;
                if (it_1 instanceof HxSRegister) {
                  _matched=true;
                  HxSRegister _register = this._hxSModelUtil.toRegister(it_1);
                  int _width = _register.getWidth();
                  int _divide = (_width / HxSInterface.BYTE_SIZE_IN_BITS);
                  return BigInteger.valueOf(_divide);
                }
                if (!_matched) {
                  if (it_1 instanceof HxSDelegate) {
                    _matched=true;
                    HxSDelegate _delegate = this._hxSModelUtil.toDelegate(it_1);
                    // Delegates count with their own size rather than a width.
                    return _delegate.getSize();
                  }
                }
                if (!_matched) {
                  // Any other element type fails; sneakyThrow rethrows the checked exception
                  // unchecked so the lambda still fits Function1.
                  throw new Exception("Invalid type");
                }
                return null;
              }
            } catch (Throwable _e) {
              throw Exceptions.sneakyThrow(_e);
            }
          }));
          // reduce runs only on a non-empty list, so the sum is never the null that an empty
          // reduce would give.
          this._offset = IterableExtensions.<BigInteger>reduce(_map, ((Functions.Function2<BigInteger, BigInteger, BigInteger>) (BigInteger a, BigInteger b) -> {
            return a.add(b);
          }));
        }
      }
    }
    return this._offset;
  }
  
  @Override
  public void setOffset(final BigInteger offset) {
    // Marking the offset explicit stops getOffset from deriving it again.
    this._hasOffset = true;
    this._offset = offset;
  }
  
  public boolean hasAddress() {
    return this._hasAddress;
  }
  
  @Override
  public BigInteger getAddress() {
    boolean _hasAddress = this.hasAddress();
    boolean _not = (!_hasAddress);
    if (_not) {
      boolean _isBlock = this._hxSModelUtil.isBlock(this.getContainer());
      if (_isBlock) {
        final BigInteger baseAddress = this._hxSModelUtil.toBlock(this.getContainer()).getBaseAddress();
        // getOffset may itself derive the value, so with base 0x1000 and offset 6 the address is
        // 0x1006.
        final BigInteger offset = this.getOffset();
        BigInteger _add = baseAddress.add(offset);
        this._address = _add;
      }
    }
    return this._address;
  }
  
  @Override
  public void setAddress(final BigInteger address) {
    this._hasAddress = true;
    this._address = address;
  }
  
  @Override
  protected void initProperties() {
    // Uses the names of the base properties plus offset and address, and stores the created
    // properties in the inherited _properties field.
    Iterable<String> _map = IterableExtensions.<HxSProperty, String>map(AddressableHxSObject.getProperties(), (HxSProperty it) -> {
      return it.getName();
    });
    this._properties = this.createProperties(_map);
  }
  
  /**
   * Static method that hides HxSObject.getProperties; it builds a new mutable list on each call,
   * with the base properties first and then offset and address.
   */
  public static Iterable<HxSProperty> getProperties() {
    ArrayList<HxSProperty> _xblockexpression = null;
    {
      final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
      Iterables.<HxSProperty>addAll(propertyNames, HxSObject.getProperties());
      Iterables.<HxSProperty>addAll(propertyNames, AddressableHxSObject.PROPERTIES);
      _xblockexpression = propertyNames;
    }
    return _xblockexpression;
  }
}
