/*
 * Models a bus interface. At init it reads the data bus width, address bus width, description and
 * bus type from its generic properties, then derives an address map from its child blocks. Blocks
 * are built lazily by the injected block factory and cached. The select and reset lists are in
 * turn gathered from those blocks' registers, bits and delegates, cached, and handed out as
 * copies; distinct variants go through the model util. The first, last and end addresses, the size
 * and the bus widths are recomputed from the blocks on each call and aligned to the data bus width
 * in bytes.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.IParent;
import com.gardarix.hxs.factories.HxSBlockFactory;
import com.gardarix.hxs.hxS.EHxSInterface;
import com.gardarix.hxs.properties.HxSAddressBusWidthProperty;
import com.gardarix.hxs.properties.HxSBlocksProperty;
import com.gardarix.hxs.properties.HxSBusDescriptionProperty;
import com.gardarix.hxs.properties.HxSBusTypeProperty;
import com.gardarix.hxs.properties.HxSDataBusWidthProperty;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

/**
 * Interface node of the model tree whose children are its blocks; it must be initialized through
 * init before the width and description getters return parsed values.
 */
@SuppressWarnings("all")
public class HxSInterface extends HxSObject implements IParent {
  /**
   * Parses raw property values into numbers, text and bus types during init.
   */
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  /**
   * Supplies alignment, de-duplication and the mapping of blocks to tree objects.
   */
  @Inject
  @Extension
  private HxSModelUtil _hxSModelUtil;
  
  /**
   * Builds the child blocks from the blocks property, with this interface as their parent.
   */
  @Inject
  @Extension
  private HxSBlockFactory _hxSBlockFactory;
  
  public final static HxSBusDescriptionProperty PROPERTY_BUS_DESCRIPTION = new HxSBusDescriptionProperty();
  
  public final static HxSAddressBusWidthProperty PROPERTY_ADDRESS_BUS_WIDTH = new HxSAddressBusWidthProperty();
  
  public final static HxSDataBusWidthProperty PROPERTY_DATA_BUS_WIDTH = new HxSDataBusWidthProperty();
  
  public final static HxSBlocksProperty PROPERTY_BLOCKS = new HxSBlocksProperty();
  
  public final static HxSBusTypeProperty PROPERTY_BUS_TYPE = new HxSBusTypeProperty();
  
  /**
   * Not read anywhere in this class; init takes the bus type only from the parser.
   */
  public final static HxSBusType DEFAULT_BUS_TYPE = HxSBusType.WISHBONE;
  
  /**
   * Floor for the address bus width; getEndAddressBusWidth clamps to it directly, and
   * getMinAddressBusWidth uses its bit length, which for 2 is also 2.
   */
  public final static int MIN_ADDRESS_BUS_WIDTH = 2;
  
  /**
   * Passed to the parser in init as the fallback when no data bus width property is set.
   */
  public final static int DEFAULT_DATA_BUS_WIDTH = 32;
  
  /**
   * Divisor that turns the data bus width into bytes, so 32 bits gives 4 bytes.
   */
  public final static int BYTE_SIZE_IN_BITS = 8;
  
  /**
   * Address bus width
   */
  private boolean _hasAddressBusWidth;
  
  /**
   * Shared by getAddressBusWidth and getEndAddressBusWidth; while no width was given, each call
   * overwrites it with its own derived value, so it only holds the value of the most recent
   * computation.
   */
  private int _addressBusWidth;
  
  /**
   * Data bus width
   */
  private BigInteger _dataBusWidth;
  
  /**
   * Description
   */
  private String _busDescription;
  
  /**
   * Child blocks
   */
  private List<HxSBlock> _blocks;
  
  /**
   * All selects (including duplicates)
   */
  private List<HxSSelect> _selects;
  
  /**
   * All resets (including duplicates)
   */
  private List<HxSReset> _resets;
  
  /**
   * All bus resets(including duplicates)
   */
  private List<HxSReset> _busResets;
  
  /**
   * All bits resets (including duplicates)
   */
  private List<HxSReset> _bitsResets;
  
  /**
   * Parsed in init and replaceable through setBusType.
   */
  private HxSBusType _busType;
  
  @Override
  protected void init() {
    // Base init runs first so the property lookups below can see the parsed properties.
    super.init();
    // Records whether a width was given explicitly; when it is false, the address width getters
    // derive the width from the blocks instead of using the parsed value.
    this._hasAddressBusWidth = this.hasProperty(HxSInterface.PROPERTY_ADDRESS_BUS_WIDTH.getName());
    // Parsed even when the property is absent; that value only matters while _hasAddressBusWidth
    // is true.
    this._addressBusWidth = this._hxSModelValueParser.toNumber(this.getProperty(HxSInterface.PROPERTY_ADDRESS_BUS_WIDTH.getName())).intValue();
    this._dataBusWidth = this._hxSModelValueParser.toNumber(this.getProperty(HxSInterface.PROPERTY_DATA_BUS_WIDTH.getName()), BigInteger.valueOf(HxSInterface.DEFAULT_DATA_BUS_WIDTH));
    this._busDescription = this._hxSModelValueParser.toText(this.getProperty(HxSInterface.PROPERTY_BUS_DESCRIPTION.getName()));
    this._busType = this._hxSModelValueParser.toBusType(this.getProperty(HxSInterface.PROPERTY_BUS_TYPE.getName()));
  }
  
  /**
   * The backing EObject is cast without a check, so it must be an EHxSInterface.
   */
  public EHxSInterface getEHxSInterface() {
    EObject _eObject = this.getEObject();
    return ((EHxSInterface) _eObject);
  }
  
  /**
   * Without an explicit width, this takes the bit length of the last address. For example, a last
   * address of 28 gives 5 bits. The result is then raised to getMinAddressBusWidth if it falls
   * below it.
   */
  public int getAddressBusWidth() {
    if ((!this._hasAddressBusWidth)) {
      BigInteger _lastAddress = this.getLastAddress();
      // Stored in the shared field as a side effect, but the flag stays false, so the next call
      // derives it again.
      int _bitLength = _lastAddress.bitLength();
      this._addressBusWidth = _bitLength;
    }
    int _minAddressBusWidth = this.getMinAddressBusWidth();
    boolean _lessThan = (this._addressBusWidth < _minAddressBusWidth);
    if (_lessThan) {
      return this.getMinAddressBusWidth();
    } else {
      return this._addressBusWidth;
    }
  }
  
  /**
   * Floor that depends on the data word size: with one byte or less per word it is the bit length
   * of 2, which is 2. Otherwise it is the bit length of MIN_ADDRESS_BUS_WIDTH after applyAlignment
   * with bytes minus one.
   */
  public int getMinAddressBusWidth() {
    int _dataBusWidthInBytes = this.getDataBusWidthInBytes();
    // Bytes minus one; for a 32-bit bus this is 3, and for an 8-bit or narrower bus it is 0 or
    // less, which takes the early branch.
    BigInteger _bigInteger = BigInteger.valueOf((_dataBusWidthInBytes - 1));
    int _compareTo = _bigInteger.compareTo(BigInteger.ZERO);
    boolean _lessEqualsThan = (_compareTo <= 0);
    if (_lessEqualsThan) {
      BigInteger _valueOf = BigInteger.valueOf(HxSInterface.MIN_ADDRESS_BUS_WIDTH);
      return _valueOf.bitLength();
    }
    BigInteger _valueOf_1 = BigInteger.valueOf(HxSInterface.MIN_ADDRESS_BUS_WIDTH);
    BigInteger _applyAlignment = this._hxSModelUtil.applyAlignment(_valueOf_1, _bigInteger);
    return _applyAlignment.bitLength();
  }
  
  /**
   * Same derivation as getAddressBusWidth but based on the end address. It clamps to the constant
   * MIN_ADDRESS_BUS_WIDTH rather than to getMinAddressBusWidth.
   */
  public int getEndAddressBusWidth() {
    if ((!this._hasAddressBusWidth)) {
      BigInteger _endAddress = this.getEndAddress();
      int _bitLength = _endAddress.bitLength();
      this._addressBusWidth = _bitLength;
    }
    int _xifexpression = (int) 0;
    if ((this._addressBusWidth < HxSInterface.MIN_ADDRESS_BUS_WIDTH)) {
      _xifexpression = HxSInterface.MIN_ADDRESS_BUS_WIDTH;
    } else {
      _xifexpression = this._addressBusWidth;
    }
    return _xifexpression;
  }
  
  /**
   * Sets the flag, so later width getters return this value (subject to their floors) instead of
   * deriving one.
   */
  public void setAddressBusWidth(final int addressBusWidth) {
    this._hasAddressBusWidth = true;
    this._addressBusWidth = addressBusWidth;
  }
  
  public int getDataBusWidth() {
    return this._dataBusWidth.intValue();
  }
  
  /**
   * Integer division truncates, so a 12-bit bus gives 1 byte and a 4-bit bus gives 0.
   */
  public int getDataBusWidthInBytes() {
    int _dataBusWidth = this.getDataBusWidth();
    return (_dataBusWidth / HxSInterface.BYTE_SIZE_IN_BITS);
  }
  
  public void setDataBusWidth(final long dataBusWidth) {
    this._dataBusWidth = BigInteger.valueOf(dataBusWidth);
  }
  
  public String getBusDescription() {
    return this._busDescription;
  }
  
  public void setBusDescription(final String busDescription) {
    this._busDescription = busDescription;
  }
  
  /**
   * Blocks are created from the factory on first call only and then cached. Callers get a list
   * over a cloned array, so changes to it do not reach the cache.
   */
  public List<HxSBlock> getBlocks() {
    if ((this._blocks == null)) {
      ArrayList<HxSBlock> _newArrayList = Lists.<HxSBlock>newArrayList(this.createBlocks());
      this._blocks = _newArrayList;
    }
    HxSBlock[] _clone = ((HxSBlock[]) Conversions.unwrapArray(this._blocks, HxSBlock.class)).clone();
    return ((List<HxSBlock>) Conversions.doWrapArray(_clone));
  }
  
  /**
   * @return true if there are any selects
   */
  public boolean hasSelects() {
    // Uses the duplicate-including list, so a single select anywhere makes this true.
    Iterable<HxSSelect> _allSelects = this.getAllSelects();
    boolean _isEmpty = IterableExtensions.isEmpty(_allSelects);
    return (!_isEmpty);
  }
  
  public List<HxSSelect> getSelects() {
    List<HxSSelect> _allSelects = this.getAllSelects();
    // Same selects with duplicates removed by the model util; the cached list is untouched.
    return this._hxSModelUtil.<HxSSelect>distinct(_allSelects);
  }
  
  /**
   * @return the counted selects
   */
  public List<HxSSelect> getAllSelects() {
    // Built once from createSelects and cached; it is not rebuilt if the blocks change later.
    if ((this._selects == null)) {
      ArrayList<HxSSelect> _newArrayList = Lists.<HxSSelect>newArrayList(this.createSelects());
      this._selects = _newArrayList;
    }
    HxSSelect[] _clone = ((HxSSelect[]) Conversions.unwrapArray(this._selects, HxSSelect.class)).clone();
    return ((List<HxSSelect>) Conversions.doWrapArray(_clone));
  }
  
  /**
   * @return true if there are any bus resets
   */
  public boolean hasBusResets() {
    Iterable<HxSReset> _allBusResets = this.getAllBusResets();
    boolean _isEmpty = IterableExtensions.isEmpty(_allBusResets);
    return (!_isEmpty);
  }
  
  /**
   * @return the counted bus resets
   */
  public List<HxSReset> getAllBusResets() {
    // Cached on first call like the other reset lists; each call returns a fresh copy.
    if ((this._busResets == null)) {
      ArrayList<HxSReset> _newArrayList = Lists.<HxSReset>newArrayList(this.createBusResets());
      this._busResets = _newArrayList;
    }
    HxSReset[] _clone = ((HxSReset[]) Conversions.unwrapArray(this._busResets, HxSReset.class)).clone();
    return ((List<HxSReset>) Conversions.doWrapArray(_clone));
  }
  
  public List<HxSReset> getBusResets() {
    // Distinct view of the first-reset-per-bits list.
    List<HxSReset> _allBusResets = this.getAllBusResets();
    return this._hxSModelUtil.<HxSReset>distinct(_allBusResets);
  }
  
  /**
   * @return true if there are any bits resets
   */
  public boolean hasBitsResets() {
    Iterable<HxSReset> _allBitsResets = this.getAllBitsResets();
    boolean _isEmpty = IterableExtensions.isEmpty(_allBitsResets);
    return (!_isEmpty);
  }
  
  /**
   * @return the counted bits resets
   */
  public List<HxSReset> getAllBitsResets() {
    // Cached on first call; holds every reset after the first of each bits, duplicates included.
    if ((this._bitsResets == null)) {
      ArrayList<HxSReset> _newArrayList = Lists.<HxSReset>newArrayList(this.createBitsResets());
      this._bitsResets = _newArrayList;
    }
    HxSReset[] _clone = ((HxSReset[]) Conversions.unwrapArray(this._bitsResets, HxSReset.class)).clone();
    return ((List<HxSReset>) Conversions.doWrapArray(_clone));
  }
  
  public List<HxSReset> getBitsResets() {
    List<HxSReset> _allBitsResets = this.getAllBitsResets();
    return this._hxSModelUtil.<HxSReset>distinct(_allBitsResets);
  }
  
  /**
   * @return true if there are any resets
   */
  public boolean hasResets() {
    Iterable<HxSReset> _allResets = this.getAllResets();
    boolean _isEmpty = IterableExtensions.isEmpty(_allResets);
    return (!_isEmpty);
  }
  
  /**
   * @return the counted resets 
   */
  public List<HxSReset> getAllResets() {
    // The result variable only carries the clone; the behaviour matches the other cached getters.
    HxSReset[] result = null;
    // Built on first call from every reset of every bits and cached from then on.
    if ((this._resets == null)) {
      ArrayList<HxSReset> _newArrayList = Lists.<HxSReset>newArrayList(this.createResets());
      this._resets = _newArrayList;
    }
    HxSReset[] _clone = ((HxSReset[]) Conversions.unwrapArray(this._resets, HxSReset.class)).clone();
    result = _clone;
    return ((List<HxSReset>) Conversions.doWrapArray(result));
  }
  
  public List<HxSReset> getResets() {
    List<HxSReset> _allResets = this.getAllResets();
    return this._hxSModelUtil.<HxSReset>distinct(_allResets);
  }
  
  /**
   * Alignment equals the bytes per data word, for example 4 for a 32-bit bus; the address methods
   * pass it to applyAlignment.
   */
  public BigInteger getAlignment() {
    int _dataBusWidthInBytes = this.getDataBusWidthInBytes();
    return BigInteger.valueOf(_dataBusWidthInBytes);
  }
  
  /**
   * Lowest block base address, clamped to zero; with no blocks it is zero.
   */
  public BigInteger getFirstAddress() {
    boolean _isEmpty = this.getBlocks().isEmpty();
    if (_isEmpty) {
      return BigInteger.ZERO;
    }
    final Function1<HxSBlock, BigInteger> _function = (HxSBlock block) -> {
      return block.getBaseAddress();
    };
    BigInteger _min = IterableExtensions.<BigInteger>min(ListExtensions.<HxSBlock, BigInteger>map(this.getBlocks(), _function));
    int _compareTo = _min.compareTo(BigInteger.ZERO);
    boolean _lessThan = (_compareTo < 0);
    if (_lessThan) {
      return BigInteger.ZERO;
    }
    return _min;
  }
  
  public BigInteger getLastAddress() {
    BigInteger _xblockexpression = null;
    {
      // End of the highest block. For blocks at 0 with size 16 and at 32 with size 8, this is 40.
      BigInteger _calculateEndAddress = this.calculateEndAddress(this.getBlocks());
      BigInteger _bigInteger = BigInteger.valueOf(this.getDataBusWidthInBytes());
      // Steps back one data word: 40 minus 4 bytes gives 36 as the last word's address.
      BigInteger _subtract = _calculateEndAddress.subtract(_bigInteger);
      final BigInteger result = _subtract;
      int _compareTo = result.compareTo(BigInteger.ZERO);
      boolean _lessThan = (_compareTo < 0);
      // With no blocks, or a total extent smaller than one word, the end minus a word is negative,
      // and zero is returned.
      if (_lessThan) {
        return BigInteger.ZERO;
      }
      BigInteger _firstAddress = this.getFirstAddress();
      int _compareTo_1 = result.compareTo(_firstAddress);
      boolean _lessThan_1 = (_compareTo_1 < 0);
      // Keeps the last address from falling below the first block's base.
      if (_lessThan_1) {
        return this.getFirstAddress();
      }
      // The aligned value of, for example, 36 with alignment 4 is what the address width getters
      // measure.
      _xblockexpression = this._hxSModelUtil.applyAlignment(result, this.getAlignment());
    }
    return _xblockexpression;
  }
  
  /**
   * One data word past the last address, aligned again; getEndAddressBusWidth takes its bit
   * length.
   */
  public BigInteger getEndAddress() {
    BigInteger _lastAddress = this.getLastAddress();
    BigInteger _bigInteger = BigInteger.valueOf(this.getDataBusWidthInBytes());
    BigInteger _add = _lastAddress.add(_bigInteger);
    return this._hxSModelUtil.applyAlignment(_add, this.getAlignment());
  }
  
  /**
   * Span from the first address to the end of the highest block, not the sum of the block sizes.
   * With the blocks above it is 40 minus 0, which is 40. It is zero when the end lies below the
   * first address.
   */
  public BigInteger getSize() {
    BigInteger _xblockexpression = null;
    {
      BigInteger _calculateEndAddress = this.calculateEndAddress(this.getBlocks());
      final BigInteger endAddress = _calculateEndAddress;
      BigInteger _firstAddress = this.getFirstAddress();
      int _compareTo = endAddress.compareTo(_firstAddress);
      boolean _lessThan = (_compareTo < 0);
      if (_lessThan) {
        return BigInteger.ZERO;
      }
      BigInteger _firstAddress_1 = this.getFirstAddress();
      _xblockexpression = endAddress.subtract(_firstAddress_1);
    }
    return _xblockexpression;
  }
  
  public HxSBusType getBusType() {
    return this._busType;
  }
  
  public void setBusType(final HxSBusType busType) {
    this._busType = busType;
  }
  
  @Override
  public Iterable<HxSObject> getChildren() {
    final Function1<HxSBlock, HxSObject> _function = (HxSBlock it) -> {
      return this._hxSModelUtil.toHxSObject(it);
    };
    return IterableExtensions.<HxSObject>filterNull(ListExtensions.<HxSBlock, HxSObject>map(this.getBlocks(), _function));
  }
  
  /**
   * Takes the highest base address and adds the size of the first block found at that base; with
   * no blocks it returns zero.
   */
  private BigInteger calculateEndAddress(final Iterable<HxSBlock> blocks) {
    BigInteger _xblockexpression = null;
    {
      boolean _isEmpty = IterableExtensions.isEmpty(blocks);
      if (_isEmpty) {
        return BigInteger.ZERO;
      }
      final Function1<HxSBlock, BigInteger> _function = (HxSBlock it) -> {
        return it.getBaseAddress();
      };
      BigInteger _max = IterableExtensions.<BigInteger>max(IterableExtensions.<HxSBlock, BigInteger>map(blocks, _function));
      final BigInteger lastBaseAddress = _max;
      final Function1<HxSBlock, Boolean> _function_1 = (HxSBlock it) -> {
        BigInteger _baseAddress = it.getBaseAddress();
        return Boolean.valueOf(Objects.equal(_baseAddress, lastBaseAddress));
      };
      // If several blocks share the top base address, only the first one's size counts.
      HxSBlock _head = IterableExtensions.<HxSBlock>head(IterableExtensions.<HxSBlock>filter(blocks, _function_1));
      BigInteger _size = _head.getSize();
      _xblockexpression = lastBaseAddress.add(_size);
    }
    return _xblockexpression;
  }
  
  /**
   * Factory
   */
  private Iterable<HxSBlock> createBlocks() {
    return this._hxSBlockFactory.create(this.getProperty(HxSInterface.PROPERTY_BLOCKS.getName()), this);
  }
  
  /**
   * Every reset of every bits of every register, in block order, with nulls dropped.
   */
  private Iterable<HxSReset> createResets() {
    final Function1<HxSBlock, List<HxSObject>> _function = (HxSBlock block) -> {
      return block.getRegisters();
    };
    // Block registers can be of mixed types; only HxSRegister entries are kept here.
    Iterable<HxSRegister> _filter = Iterables.<HxSRegister>filter(IterableExtensions.<HxSBlock, HxSObject>flatMap(this.getBlocks(), _function), HxSRegister.class);
    final Function1<HxSRegister, List<HxSBits>> _function_1 = (HxSRegister register) -> {
      return register.getBits();
    };
    Iterable<HxSBits> _flatMap = IterableExtensions.flatMap(_filter, _function_1);
    final Function1<HxSBits, List<HxSReset>> _function_2 = (HxSBits bits) -> {
      return bits.getResets();
    };
    Iterable<HxSReset> _flatMap_1 = IterableExtensions.<HxSBits, HxSReset>flatMap(_flatMap, _function_2);
    return IterableExtensions.<HxSReset>filterNull(_flatMap_1);
  }
  
  /**
   * Takes only the first reset of each bits. A bits with no resets yields null from head, and
   * filterNull drops it.
   */
  private Iterable<HxSReset> createBusResets() {
    final Function1<HxSBlock, List<HxSObject>> _function = (HxSBlock block) -> {
      return block.getRegisters();
    };
    Iterable<HxSRegister> _filter = Iterables.<HxSRegister>filter(IterableExtensions.<HxSBlock, HxSObject>flatMap(this.getBlocks(), _function), HxSRegister.class);
    final Function1<HxSRegister, List<HxSBits>> _function_1 = (HxSRegister register) -> {
      return register.getBits();
    };
    Iterable<HxSBits> _flatMap = IterableExtensions.flatMap(_filter, _function_1);
    final Function1<HxSBits, HxSReset> _function_2 = (HxSBits bits) -> {
      return IterableExtensions.<HxSReset>head(bits.getResets());
    };
    return IterableExtensions.<HxSReset>filterNull(IterableExtensions.<HxSBits, HxSReset>map(_flatMap, _function_2));
  }
  
  /**
   * Takes all resets but the first of each bits. For resets [a, b, c], b and c land here, while a
   * goes to the bus resets and all three to the full reset list.
   */
  private Iterable<HxSReset> createBitsResets() {
    final Function1<HxSBlock, List<HxSObject>> _function = (HxSBlock block) -> {
      return block.getRegisters();
    };
    Iterable<HxSRegister> _filter = Iterables.<HxSRegister>filter(IterableExtensions.<HxSBlock, HxSObject>flatMap(this.getBlocks(), _function), HxSRegister.class);
    final Function1<HxSRegister, List<HxSBits>> _function_1 = (HxSRegister register) -> {
      return register.getBits();
    };
    Iterable<HxSBits> _flatMap = IterableExtensions.flatMap(_filter, _function_1);
    final Function1<HxSBits, Iterable<HxSReset>> _function_2 = (HxSBits bits) -> {
      return IterableExtensions.<HxSReset>tail(bits.getResets());
    };
    Iterable<HxSReset> _flatMap_1 = IterableExtensions.<HxSBits, HxSReset>flatMap(_flatMap, _function_2);
    return IterableExtensions.<HxSReset>filterNull(_flatMap_1);
  }
  
  /**
   * Joins the selects of blocks, then of registers, then of delegates, in that order, and drops
   * nulls. A select shared by two levels therefore appears twice in the full list.
   */
  private Iterable<HxSSelect> createSelects() {
    final Function1<HxSBlock, List<HxSSelect>> _function = (HxSBlock it) -> {
      return it.getSelects();
    };
    final Iterable<HxSSelect> blockSelects = IterableExtensions.flatMap(this.getBlocks(), _function);
    final Function1<HxSBlock, List<HxSObject>> _function_1 = (HxSBlock block) -> {
      return block.getRegisters();
    };
    Iterable<HxSRegister> _filter = Iterables.<HxSRegister>filter(IterableExtensions.<HxSBlock, HxSObject>flatMap(this.getBlocks(), _function_1), HxSRegister.class);
    final Function1<HxSRegister, List<HxSSelect>> _function_2 = (HxSRegister it) -> {
      return it.getSelects();
    };
    final Iterable<HxSSelect> registerSelects = IterableExtensions.flatMap(_filter, _function_2);
    final Function1<HxSBlock, List<HxSObject>> _function_3 = (HxSBlock block) -> {
      return block.getRegisters();
    };
    // Delegates are taken from the same register lists as the registers, filtered by their own
    // type.
    Iterable<HxSDelegate> _filter_1 = Iterables.<HxSDelegate>filter(IterableExtensions.<HxSBlock, HxSObject>flatMap(this.getBlocks(), _function_3), HxSDelegate.class);
    final Function1<HxSDelegate, List<HxSSelect>> _function_4 = (HxSDelegate it) -> {
      return it.getSelects();
    };
    final Iterable<HxSSelect> delegateSelects = IterableExtensions.flatMap(_filter_1, _function_4);
    Iterable<HxSSelect> _plus = Iterables.<HxSSelect>concat(blockSelects, registerSelects);
    Iterable<HxSSelect> _plus_1 = Iterables.<HxSSelect>concat(_plus, delegateSelects);
    return IterableExtensions.<HxSSelect>filterNull(_plus_1);
  }
  
  @Override
  protected void initProperties() {
    final Function1<HxSProperty, String> _function = (HxSProperty it) -> {
      return it.getName();
    };
    // The property set is built from the names of the combined list, so base properties come first
    // and then this class's five.
    this._properties = this.createProperties(IterableExtensions.<HxSProperty, String>map(HxSInterface.getProperties(), _function));
  }
  
  /**
   * Must stay below the PROPERTY_ constants: static fields initialize in text order, and placing
   * it earlier would fill the list with nulls.
   */
  private final static Iterable<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSInterface.PROPERTY_BUS_DESCRIPTION, HxSInterface.PROPERTY_ADDRESS_BUS_WIDTH, HxSInterface.PROPERTY_DATA_BUS_WIDTH, HxSInterface.PROPERTY_BLOCKS, HxSInterface.PROPERTY_BUS_TYPE));
  
  /**
   * Returns a new list on each call holding the base object's properties followed by this class's
   * properties; changes to it do not affect PROPERTIES.
   */
  public static Iterable<HxSProperty> getProperties() {
    Iterable<HxSProperty> _xblockexpression = null;
    {
      final ArrayList<HxSProperty> properties = CollectionLiterals.<HxSProperty>newArrayList();
      Iterables.<HxSProperty>addAll(properties, HxSObject.getProperties());
      Iterables.<HxSProperty>addAll(properties, HxSInterface.PROPERTIES);
      _xblockexpression = properties;
    }
    return _xblockexpression;
  }
}
