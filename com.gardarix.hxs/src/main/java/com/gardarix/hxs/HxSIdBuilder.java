package com.gardarix.hxs;

import static org.eclipse.xtext.xbase.lib.CollectionLiterals.newArrayList;
import static org.eclipse.xtext.xbase.lib.StringExtensions.isNullOrEmpty;

import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.model.EObjectContainer;
import com.gardarix.hxs.model.HxSBits;
import com.gardarix.hxs.model.HxSBlock;
import com.gardarix.hxs.model.HxSData;
import com.gardarix.hxs.model.HxSDelegate;
import com.gardarix.hxs.model.HxSEnum;
import com.gardarix.hxs.model.HxSInterface;
import com.gardarix.hxs.model.HxSNamespace;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSReserved;
import com.gardarix.hxs.model.HxSReset;
import com.gardarix.hxs.model.HxSScope;
import com.gardarix.hxs.model.HxSSelect;
import com.gardarix.hxs.model.HxSValue;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.Pair;

/**
 * The raw casts in getSiblings and getHierarchicalDuplicates turn typed child lists into
 * Iterable<HxSObject>, which is what these suppressions cover.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class HxSIdBuilder {

	// Used by every overload that takes no separator; it goes between path segments but never
	// after the last one.
	private static final String DEFAULT_SEPARATOR = "_";

	// Gives container lookups and the type tests and casts (isRegister/toRegister, isData/toData
	// and so on) that all id and duplicate logic here relies on.
	@Inject
	@Extension
	private HxSModelUtil _hxSModelUtil;

	// Shared by all anonymous elements this builder names and never reset, so each generated name
	// gets a distinct numeric suffix within one builder instance.
	private long anonymousCounter = 0;

	/**
	 * Builds an id for the given object with respect to the given
	 * scope using the {@link HxSIdBuilder#DEFAULT_SEPARATOR default separator}.
	 * @param object
	 * @param from
	 * @return an ID string
	 */
	public String buildId(final HxSObject object, final HxSScope from) {
		// Passing INTERFACE as the upper bound means the interface id is prefixed whenever from is
		// also INTERFACE.
		return buildId(object, from, HxSScope.INTERFACE);
	}

	/**
	 * Builds an id for the given object with respect to the given
	 * scope using the specified separator.
	 * @param object
	 * @param from
	 * @param separator
	 * @return an ID string
	 */
	public String buildId(final HxSObject object, final HxSScope from, final String separator) {
		// Same INTERFACE upper bound as the two-argument form, but segments are joined with the
		// caller's separator.
		return buildId(object, from, HxSScope.INTERFACE, separator);
	}

	/**
	 * Builds an id for the given object in between the given scopes
	 * using the {@link HxSIdBuilder#DEFAULT_SEPARATOR default separator}.
	 * @param object
	 * @param from
	 * @param to
	 * @return an ID string
	 */
	public String buildId(final HxSObject object, final HxSScope from, final HxSScope to) {
		return buildId(object, from, to, DEFAULT_SEPARATOR);
	}

	/**
	 * Builds an id for the given object in between the given scopes using
	 * the specified separator.
	 * @param object
	 * @param from
	 * @param to
	 * @param separator
	 * @return an ID string
	 */
	public String buildId(final HxSObject object, final HxSScope from, final HxSScope to, final String separator) {
		// get the relevant attributes for local id generation. For that you have to walk up the containers ...
		final HxSInterface hxsInterface = _hxSModelUtil.getHxSContainerOfType(object, HxSInterface.class);
		// Each of these may be null when no ancestor of that type exists; most branches below test
		// for null before appending.
		final HxSBlock block = _hxSModelUtil.getHxSContainerOfType(object, HxSBlock.class);
		final HxSRegister register = _hxSModelUtil.getHxSContainerOfType(object, HxSRegister.class);
		final HxSDelegate delegate = _hxSModelUtil.getHxSContainerOfType(object, HxSDelegate.class);
		final HxSBits registerBits = _hxSModelUtil.getHxSContainerOfType(object, HxSBits.class);

		// nothing to do if object has no named parents ...
		String retVal = "";
		// The interface id is prefixed only when both bounds are exactly INTERFACE, and never just
		// because names repeat, because blocks are never compared across interfaces.
		if ((hxsInterface != null) && (Objects.equal(from, HxSScope.INTERFACE) && Objects.equal(to, HxSScope.INTERFACE))) {
			retVal += buildId(hxsInterface) + separator;
		}
		// At most one of these three branches appends the block id. They differ only in which
		// repetition forces the prefix when from lies beyond BLOCK in the HxSScope ordering: the
		// block's own name repeating among the interface's blocks, the enclosing register's name
		// occurring in two or more blocks, or the element itself being a register whose name
		// occurs in two or more blocks. In every branch, a to bound past BLOCK suppresses the
		// prefix.
		if (block != null && (from.compareTo(HxSScope.BLOCK) <= 0 || hasDuplicates(block)) 
					&& to.compareTo(HxSScope.BLOCK) <= 0) {
			retVal += buildId(block) + separator;
		} else if (block != null && register != null && (from.compareTo(HxSScope.BLOCK) <= 0 || hasDuplicatesThroughBlock(register))
				&& to.compareTo(HxSScope.BLOCK) <= 0){
			retVal += buildId(block) + separator;
		} else if (block != null && _hxSModelUtil.isRegister(object) && (from.compareTo(HxSScope.BLOCK) <= 0 || hasDuplicatesThroughBlock(_hxSModelUtil.toRegister(object), true))
				&& to.compareTo(HxSScope.BLOCK) <= 0){
			retVal += buildId(block) + separator;
		}
		// Registers are gated by the DELEGATE scope bound. The else branch handles an element
		// nested inside a register (not a register or delegate itself) whose register name is
		// unique but whose block still has repeated bit names.
		if (register != null && (from.compareTo(HxSScope.DELEGATE) <= 0 || hasDuplicates(register)) && to.compareTo(HxSScope.DELEGATE) <= 0) {
			retVal += buildId(register) + separator;
		} else if (block != null && register != null && !_hxSModelUtil.isRegister(object) && !_hxSModelUtil.isDelegate(object)
				&& to.compareTo(HxSScope.DELEGATE) <= 0){
			// Worked example: bit A in R1 and R2 and bit B in R1 and R3. findDuplicates keeps only
			// the later copies, A in R2 and B in R3. Grouping by register id gives two groups, so
			// the register id is prefixed. With only A repeated, there is a single group (R2) and
			// no prefix. The test looks at repeats across the whole block, not only the element's
			// own name.
			final Iterable<HxSRegister> registers = Iterables.filter(block.getRegisters(), HxSRegister.class);
			final List<HxSBits> bits = IterableExtensions.toList(IterableExtensions.filter(
					IterableExtensions.flatMap(registers, it -> it.getBits()), it -> !isAnonymous(it)));
			final List<HxSBits> duplicates = findDuplicates(bits);
			final Map<String,List<HxSRegister>> duplicatesGroupedByRegisters = IterableExtensions.groupBy(
					ListExtensions.map(duplicates, it -> _hxSModelUtil.toRegister(it.getContainer())), it -> it.getId());
			boolean greaterThan = duplicatesGroupedByRegisters.size() > 1;
			if (greaterThan) {
				retVal += buildId(register) + separator;
			}
		}
		// Delegates use the same scope bounds as registers, with hasDuplicates(delegate) forcing
		// the prefix when from is past DELEGATE.
		if (delegate != null && (from.compareTo(HxSScope.DELEGATE) <= 0 || hasDuplicates(delegate)) && to.compareTo(HxSScope.DELEGATE) <= 0) {
			retVal += buildId(delegate) + separator;
		}
		// Bit fields are prefixed when from reaches RESERVED or the field name repeats among
		// siblings, registers of the same parent, or blocks.
		if (registerBits != null && (from.compareTo(HxSScope.RESERVED) <= 0 || hasDuplicates(registerBits)) 
				&& to.compareTo(HxSScope.RESERVED) <= 0){
			// When no ancestor has been prefixed yet, a name like FIELD in both REG_A and REG_B
			// would otherwise give two identical ids. The field's position in the combined
			// hierarchical duplicate list is therefore appended, giving FIELD0_ and FIELD1_.
			if (retVal.isEmpty() && hasHierarchicalDuplicates(registerBits)){
				final Pair<Integer, HxSObject> duplicatedObject = (IterableExtensions.<Pair<Integer, HxSObject>> head(IterableExtensions
						.filter(IterableExtensions.indexed(getHierarchicalDuplicates(registerBits)),
								(Pair<Integer, HxSObject> it) -> {
									final HxSObject value = it.getValue();
									return Objects.equal(value, registerBits);
								})));
				// Stays 0 when the field is not found in its own duplicate list, for example when
				// the list is empty.
				int index = 0;
				if (duplicatedObject != null) {
					index = duplicatedObject.getKey();
				}
				retVal += buildId(registerBits) + (index) + separator;
			} else
			{
				retVal += buildId(registerBits) + separator;
			}
		} else if (_hxSModelUtil.isValue(object) && object.getEHxSObject() != null && 
				(object.getEHxSObject().eContainer() == null || hasDuplicates(_hxSModelUtil.toValue(object)))){
			retVal += buildId(registerBits) + separator;
		}
		// Final segment, appended without a trailing separator. A bit field with no prefix so far
		// that shares its name with fields in other registers or blocks gets its hierarchical
		// index, so FIELD in REG_A and REG_B yields FIELD0 and FIELD1. Every other element gets
		// its plain segment id.
		if (retVal.isEmpty() && _hxSModelUtil.isBits(object) && hasHierarchicalDuplicates(_hxSModelUtil.toBits(object)) ){
				final Pair<Integer, HxSObject> duplicatedObject = (IterableExtensions.<Pair<Integer, HxSObject>> head(IterableExtensions
						.filter(IterableExtensions.indexed(getHierarchicalDuplicates(_hxSModelUtil.toBits(object))),
								(Pair<Integer, HxSObject> it) -> {
									final HxSObject value = it.getValue();
									return Objects.equal(value, object);
								})));
				int index = 0;
				if (duplicatedObject != null) {
					index = duplicatedObject.getKey();
				}
				retVal += (buildId(object) + index); //FIXME proper separator
			} else {
				retVal += buildId(object);
			}
		return retVal;
	}

	/**
	 * create id from object.
	 * Duplicate siblings are distinguished by their index.
	 */
	public String buildId(final HxSObject object) {

		// An anonymous element is named on the spot, and that name is written into the model as a
		// side effect.
		final boolean anonymous = isAnonymous(object);

		if (anonymous) {

			return getAnonymousName(object);
		}

		// Unique names among siblings are returned unchanged, so most ids are simply the element's
		// own id.
		final boolean duplicateSiblings = hasDuplicateSiblings(object);
		final boolean notDuplicated = !duplicateSiblings;
		if (notDuplicated) {
			return object.getId();
		}

		// The duplicate list is in sibling order and includes this element. With three registers
		// named CTRL in one block, they come out as CTRL0, CTRL1 and CTRL2.
		final Iterable<HxSObject> duplicates = getDuplicateSiblings(object);

		final Pair<Integer, HxSObject> duplicatedObject = (IterableExtensions.<Pair<Integer, HxSObject>>head(IterableExtensions
				.filter(IterableExtensions.indexed(duplicates),
						(Pair<Integer, HxSObject> it) -> {
							final HxSObject value = it.getValue();
							return Objects.equal(value, object);
						})));

		// Falls back to 0 if the element is not found among its duplicates.
		int index = 0;
		if (duplicatedObject != null) {
			index = duplicatedObject.getKey();
		}
		return object.getId() + (index);
	}

	// Names an id-less element with its type prefix and the shared counter, for example Register0,
	// then Data1, and stores the name on both the model element and the wrapper. Because the id is
	// then read back from that name, later calls on the same element see a non-empty id and skip
	// this path.
	protected String getAnonymousName(HxSObject object) {

		final EHxSObject eObject = object.getEHxSObject();

		// name the anonymous object after its type and a running counter
		final String canonicalName = getCanonicalName(object);
		// The counter is read before being incremented, so the first generated name ends in 0.
		eObject.setName(canonicalName + anonymousCounter);
		object.setId(object.getEHxSObject().getName());

		anonymousCounter++;

		return object.getId();
	}

	// Maps the element's runtime type to one of the overridable prefix methods below; the result
	// is used only for anonymous names.
	protected String getCanonicalName(HxSObject object) {

		String result = null;

		boolean _matched = false;
		// The first matching instanceof wins, so reordering these checks changes the prefix for
		// any type that is a subtype of more than one listed type.
		if (object instanceof HxSNamespace) {
			_matched = true;
			result = getCanonicalNamespacePrefix();
		}

		if (!_matched) {
			if (object instanceof HxSInterface) {
				_matched = true;
				result = getCanonicalInterfacePrefix();
			}
		}
		if (!_matched) {
			if (object instanceof HxSBlock) {
				_matched = true;
				result = getCanonicalBlockPrefix();
			}
		}
		if (!_matched) {
			if (object instanceof HxSRegister) {
				_matched = true;
				result = getCanonicalRegisterPrefix();
			}
		}
		if (!_matched) {
			if (object instanceof HxSDelegate) {
				_matched = true;
				result = getCanonicalDelegatePrefix();
			}
		}
		if (!_matched) {
			if (object instanceof HxSSelect) {
				_matched = true;
				result = getCanonicalSelectPrefix();
			}
		}
		if (!_matched) {
			if (object instanceof HxSEnum) {
				_matched = true;
				result = getCanonicalEnumPrefix();
			}
		}
		if (!_matched) {
			if (object instanceof HxSReserved) {
				_matched = true;
				result = getCanonicalReservedPrefix();
			}
		}
		if (!_matched) {
			if (object instanceof HxSData) {
				_matched = true;
				result = getCanonicalDataPrefix();
			}
		}
		if (!_matched) {
			if (object instanceof HxSReset) {
				_matched = true;
				result = getCanonicalResetPrefix();
			}
		}

		// A type matched by none of the checks gets the generic anonymous prefix.
		if (!_matched) {
			result = getCanonicalAnonymousPrefix();
		}

		return result;
	}

	// Null or empty ids both count as anonymous; every duplicate search below skips anonymous
	// elements on both sides of the comparison.
	protected boolean isAnonymous(final HxSObject object) {
		return isNullOrEmpty(object.getId());
	}

	// Blocks are compared only with sibling blocks of the same interface.
	protected boolean hasDuplicates(final HxSBlock block) {
		if (block != null) {
			if (!IterableExtensions.isEmpty(getDuplicateSiblings(block))){
				return true;
			}
		}

		return false;
	}

	// Also true when the same register name occurs in at least two different blocks of the
	// interface, even if it is unique within its own block.
	protected boolean hasDuplicates(final HxSRegister register) {
		if (register != null) {
			if (!IterableExtensions.isEmpty(getDuplicateSiblings(register)) ||
				!IterableExtensions.isEmpty(getDuplicatesThroughBlock(register, true))){
				return true;
			}
		}

		return false;
	}

	// Same rule as for registers, applied to delegates.
	protected boolean hasDuplicates(final HxSDelegate delegate) {
		if (delegate != null) {
			if (!IterableExtensions.isEmpty(getDuplicateSiblings(delegate)) ||
				!IterableExtensions.isEmpty(getDuplicatesThroughBlock(delegate, true))){
				return true;
			}
		}

		return false;
	}

	// Checks the field's siblings, then the registers of its grandparent, then all blocks, with
	// the multiple-container requirement switched on for both cross-container checks.
	protected boolean hasDuplicates(final HxSBits bits) {
		if (bits != null) {
			if (!IterableExtensions.isEmpty(getDuplicateSiblings(bits)) ||
				!IterableExtensions.isEmpty(getDuplicatesThroughRegister(bits, true)) ||
				!IterableExtensions.isEmpty(getDuplicatesThroughBlock(bits, true))){
				return true;
			}
		}

		return false;
	}

	// Unlike hasDuplicates(bits), repeats among siblings within one register are ignored here, so
	// only cross-register or cross-block repeats count.
	protected boolean hasHierarchicalDuplicates(final HxSBits bits) {
		if (bits != null) {
			if (!IterableExtensions.isEmpty(getDuplicatesThroughRegister(bits, true)) ||
					!IterableExtensions.isEmpty(getDuplicatesThroughBlock(bits, true))){
					return true;
				}
		}

		return false;
	}

	// Combines the per-parent-registers and per-interface matches into one view. An element can
	// appear once in each half, and callers take the index of its first occurrence, which is in
	// the register half when present.
	protected Iterable<HxSObject> getHierarchicalDuplicates(final HxSBits bits) {
		if (bits == null) {
			return newArrayList();
		}
		final Iterable<HxSObject> throughRegister = getDuplicatesThroughRegister(bits,true);
		final Iterable<HxSObject> throughBlock = getDuplicatesThroughBlock(bits, true);
		// Iterables.concat returns a lazy view, so the lists are walked again on each iteration.
		final Iterable<HxSObject> duplicates = (Iterable<HxSObject>)Iterables.concat((Iterable<? extends HxSObject>)throughRegister, 
				(Iterable<? extends HxSObject>)throughBlock);
		return duplicates;
	}

	// A value counts as duplicated if its id matches siblings, values in any other field, or
	// bit-field names at register or block level.
	protected boolean hasDuplicates(final HxSValue value) {
		if (value != null) {
			if (!IterableExtensions.isEmpty(getDuplicateSiblings(value)) ||
				!IterableExtensions.isEmpty(getDuplicatesThroughBits(value, true)) ||
				!IterableExtensions.isEmpty(getDuplicatesThroughRegister(value, true)) ||
				!IterableExtensions.isEmpty(getDuplicatesThroughBlock(value, true))){
				return true;
			}
		}

		return false;
	}


	// A null element has no siblings and yields false rather than failing.
	protected boolean hasDuplicateSiblings(final HxSObject object) {
		if (object != null) {
			if ((!IterableExtensions.isEmpty(getDuplicateSiblings(object)))) {
				return true;
			}
		}

		return false;
	}

	// The returned list includes the element itself and keeps sibling order. It is filled only
	// when two or more siblings share the id, since the element always matches itself.
	protected Iterable<HxSObject> getDuplicateSiblings(final HxSObject object) {

		final boolean anonymous = isAnonymous(object);

		// anonymous elements don't have duplicate siblings
		if (anonymous) {
			return newArrayList();
		}

		// This test must come first: getSiblings throws for unlisted types and returns null for a
		// listed type in an unexpected container, and hasSiblings returns false for exactly those
		// cases.
		final boolean hasSiblings = hasSiblings(object);
		final boolean notSiblings = !hasSiblings;

		// if there are no siblings the object isn't a duplicate
		if (notSiblings) {
			return newArrayList();
		}

		// otherwise, search for siblings with the same id
		final ArrayList<HxSObject> references = newArrayList();
		final Functions.Function1<HxSObject, Boolean> _function = (HxSObject it) -> {
			final boolean _isAnonymous = isAnonymous(it);
			final boolean _notIsAnonymous = !_isAnonymous;
			return (_notIsAnonymous && it.getId().equals(object.getId()));
		};

		final Iterable<HxSObject> objectRefs = IterableExtensions.filter(getSiblings(object), _function);
		final int size = IterableExtensions.size(objectRefs);
		// A count of 1 is the element matching itself, so only counts above 1 are duplicates.
		final boolean greaterThan = size > 1;
		if (greaterThan) {
			Iterables.addAll(references, objectRefs);
		}

		return references;
	}

	protected boolean hasDuplicatesThroughRegister(final HxSData object) {
		if (object != null) {
			if (!IterableExtensions.isEmpty(getDuplicatesThroughRegister(object, true))){
				return true;
			}
		}

		return false;
	}

	protected boolean hasDuplicatesThroughBlock(final HxSData object) {
		if (object != null) {
			if (!IterableExtensions.isEmpty(getDuplicatesThroughBlock(object, true))){
				return true;
			}
		}

		return false;
	}

	// Always passes true, so the name must occur in at least two blocks.
	protected boolean hasDuplicatesThroughBlock(final HxSRegister register) {
		if (register != null) {
			if (!IterableExtensions.isEmpty(getDuplicatesThroughBlock(register, true))){
				return true;
			}
		}

		return false;
	}

	// Lets callers choose whether repeats inside a single block are enough.
	protected boolean hasDuplicatesThroughBlock(final HxSRegister register, boolean ensureMultipleBlocks) {
		if (register != null) {
			if (!IterableExtensions.isEmpty(getDuplicatesThroughBlock(register, ensureMultipleBlocks))){
				return true;
			}
		}

		return false;
	}


	// Searches every block of the register's interface for registers with the same id. The
	// register's container is expected to be a block, whose container must be the interface;
	// otherwise the result is empty.
	protected Iterable<HxSObject> getDuplicatesThroughBlock(final HxSRegister register, final boolean ensureMultipleBlocks) {

		final boolean anonymous = isAnonymous(register);
		if (anonymous) {
			return newArrayList();
		}

		final ArrayList<HxSObject> references = newArrayList();

		final EObjectContainer container = register.getContainer().getContainer();
		if (container instanceof HxSInterface) {
			final EObjectContainer _container = register.getContainer().getContainer();
			final HxSInterface hxsInterface = ((HxSInterface) _container);
			final Functions.Function1<HxSBlock, List<HxSObject>> _function = (HxSBlock it) -> {
				return it.getRegisters();
			};
			final Functions.Function1<HxSObject, Boolean> _function_1 = (HxSObject it) -> {
				return _hxSModelUtil.isRegister(it);
			};
			final Functions.Function1<HxSObject, Boolean> _function_2 = (HxSObject it) -> {
				final boolean _isAnonymous = isAnonymous(it);
				final boolean _notIsAnonymous = !_isAnonymous;
				return (_notIsAnonymous && it.getId().equals(register.getId()));
			};
			// Blocks list registers and delegates together in getRegisters, so the isRegister
			// filter keeps delegates out of the match set.
			final Iterable<HxSObject> registerRefs = IterableExtensions.filter(IterableExtensions.filter(IterableExtensions.flatMap(
					hxsInterface.getBlocks(), _function), _function_1), _function_2);
			Functions.Function1<HxSObject, EObjectContainer> containerOf = (HxSObject it) -> {
				return it.getContainer();
			};
			// Grouping by containing block counts how many distinct blocks hold the name. CTRL
			// twice in BlockA gives one group, and CTRL in BlockA and BlockB gives two groups.
			final int size = IterableExtensions.groupBy(registerRefs, containerOf).size();
			boolean multipleBlocks = size > 1;

			// With the flag set, the CTRL twice in BlockA case returns nothing, because sibling
			// repeats are left to getDuplicateSiblings; without it, any two matches are returned.
			if (ensureMultipleBlocks) {
				if (multipleBlocks && IterableExtensions.size(registerRefs) > 1) {
					references.clear();
					Iterables.addAll(references, registerRefs);
				}
			} else {
				int _size = IterableExtensions.size(registerRefs);
				boolean _greaterThan = _size > 1;
				if (_greaterThan) {
					references.clear();
					Iterables.addAll(references, registerRefs);
				}
			}
		}

		return references;
	}

	// Mirror of the register search, matching delegates by id across all blocks of the interface.
	protected Iterable<HxSObject> getDuplicatesThroughBlock(final HxSDelegate delegate, final boolean ensureMultipleBlocks) {

		final boolean anonymous = isAnonymous(delegate);
		if (anonymous) {
			return newArrayList();
		}

		final ArrayList<HxSObject> references = newArrayList();

		final EObjectContainer container = delegate.getContainer().getContainer();
		if (container instanceof HxSInterface) {
			final EObjectContainer _container = delegate.getContainer().getContainer();
			final HxSInterface hxsInterface = ((HxSInterface) _container);
			final Functions.Function1<HxSBlock, List<HxSObject>> _function = (HxSBlock it) -> {
				return it.getRegisters();
			};
			final Functions.Function1<HxSObject, Boolean> _function_1 = (HxSObject it) -> {
				return _hxSModelUtil.isDelegate(it);
			};
			final Functions.Function1<HxSObject, Boolean> _function_2 = (HxSObject it) -> {
				final boolean _isAnonymous = isAnonymous(it);
				final boolean _notIsAnonymous = !_isAnonymous;
				return (_notIsAnonymous && it.getId().equals(delegate.getId()));
			};
			final Iterable<HxSObject> delegateRefs = IterableExtensions.filter(IterableExtensions.filter(IterableExtensions.flatMap(
					hxsInterface.getBlocks(), _function), _function_1), _function_2);
			Functions.Function1<HxSObject, EObjectContainer> containerOf = (HxSObject it) -> {
				return it.getContainer();
			};
			final int size = IterableExtensions.groupBy(delegateRefs, containerOf).size();
			boolean multipleBlocks = size > 1;

			if (ensureMultipleBlocks) {
				if (multipleBlocks && IterableExtensions.size(delegateRefs) > 1) {
					references.clear();
					Iterables.addAll(references, delegateRefs);
				}
			} else {
				int _size = IterableExtensions.size(delegateRefs);
				boolean _greaterThan = _size > 1;
				if (_greaterThan) {
					references.clear();
					Iterables.addAll(references, delegateRefs);
				}
			}
		}

		return references;
	}

	// Searches every register of every block in the interface for bit fields sharing this field's
	// id, using the model util to find the interface rather than walking containers by hand.
	protected Iterable<HxSObject> getDuplicatesThroughBlock(final HxSBits object, final boolean ensureMultipleBlocks) {

		final boolean anonymous = isAnonymous(object);
		if (anonymous) {
			return newArrayList();
		}

		final ArrayList<HxSObject> references = newArrayList();


		final HxSInterface hxsInterface = _hxSModelUtil.getHxSInterface(object);
		if (hxsInterface != null) {
			final Functions.Function1<HxSBlock, List<HxSObject>> _function = (HxSBlock it) -> {
				return it.getRegisters();
			};
			final Functions.Function1<HxSObject, Boolean> _function_1 = (HxSObject it) -> {
				return _hxSModelUtil.isRegister(it);
			};
			final Functions.Function1<HxSObject, List<HxSBits>> _function_2 = (HxSObject it) -> {
				return _hxSModelUtil.toRegister(it).getBits();
			};
			final Functions.Function1<HxSBits, Boolean> _function_3 = (HxSBits it) -> {
				final boolean _isAnonymous = isAnonymous(it);
				final boolean _notIsAnonymous = !_isAnonymous;
				return (_notIsAnonymous && it.getId().equals(object.getId()));
			};
			final Iterable<HxSBits> bitRefs = IterableExtensions.filter(IterableExtensions.flatMap(IterableExtensions.filter(IterableExtensions.flatMap(
					hxsInterface.getBlocks(), _function), _function_1), _function_2), _function_3);

			// Matches are grouped by the register's container, meaning the block, so the name must
			// appear in two or more blocks when the flag is set.
			if (ensureMultipleBlocks) {
				Functions.Function1<HxSBits, EObjectContainer> containerOf = (HxSBits it) -> {
					return it.getContainer().getContainer();
				};
				final int size = IterableExtensions.groupBy(bitRefs, containerOf).size();
				boolean multipleBlocks = size > 1;


				if (multipleBlocks && IterableExtensions.size(bitRefs) > 1) {
					references.clear();
					Iterables.addAll(references, bitRefs);
				}
			} else {
				int _size = IterableExtensions.size(bitRefs);
				boolean _greaterThan = _size > 1;
				if (_greaterThan) {
					references.clear();
					Iterables.addAll(references, bitRefs);
				}
			}
		}

		return references;
	}

	// Looks only among registers of the bits' grandparent. Matches are grouped by register, so
	// repeats within one register alone return nothing when ensureMultipleRegisters is set.
	protected Iterable<HxSObject> getDuplicatesThroughRegister(final HxSBits object, final boolean ensureMultipleRegisters) {

		final boolean anonymous = isAnonymous(object);
		if (anonymous) {
			return newArrayList();
		}

		final ArrayList<HxSObject> references = newArrayList();

		// Each container step is checked, so a field without a register, or whose register has no
		// IParent grandparent, yields an empty result.
		if (object.getContainer() != null) {
			if (object.getContainer().getContainer() != null) {
				if (object.getContainer().getContainer() instanceof IParent) {

					final EObjectContainer container = object.getContainer().getContainer();
					final IParent block = ((IParent) container);

					final Functions.Function1<HxSObject, Boolean> _function_1 = (HxSObject it) -> {
						return _hxSModelUtil.isRegister(it);
					};
					final Functions.Function1<HxSObject, List<HxSBits>> _function_2 = (HxSObject it) -> {
						return _hxSModelUtil.toRegister(it).getBits();
					};
					final Functions.Function1<HxSBits, Boolean> _function_3 = (HxSBits it) -> {
						final boolean _isAnonymous = isAnonymous(it);
						final boolean _notIsAnonymous = !_isAnonymous;
						return (_notIsAnonymous && it.getId().equals(object.getId()));
					};
					final Iterable<HxSBits> bitRefs = IterableExtensions.filter(IterableExtensions.flatMap(IterableExtensions.filter(
							block.getChildren(), _function_1), _function_2), _function_3);

					if (ensureMultipleRegisters) {
						Functions.Function1<HxSBits, EObjectContainer> containerOf = (HxSBits it) -> {
							return it.getContainer();
						};
						// Worked example: STATUS in REG_A and REG_B gives two register groups and
						// returns both fields, while STATUS twice in REG_A alone gives one group.
						final int size = IterableExtensions.groupBy(bitRefs, containerOf).size();
						final boolean multipleRegisters = size > 1;

						if (multipleRegisters && IterableExtensions.size(bitRefs) > 1) {
							references.clear();
							Iterables.addAll(references, bitRefs);
						}
					} else {
						int _size = IterableExtensions.size(bitRefs);
						boolean _greaterThan = _size > 1;
						if (_greaterThan) {
							references.clear();
							Iterables.addAll(references, bitRefs);
						}
					}
				}
			}
		}

		return references;
	}

	// Scans every register of every block in the interface and collects bit fields whose id equals
	// this value's id; the comparison is against field names, not other values.
	protected Iterable<HxSObject> getDuplicatesThroughBlock(final HxSValue object, final boolean ensureMultipleBlocks) {

		final boolean anonymous = isAnonymous(object);
		if (anonymous) {
			return newArrayList();
		}

		final ArrayList<HxSObject> references = newArrayList();


		final HxSInterface hxsInterface = _hxSModelUtil.getHxSInterface(object);
		if (hxsInterface != null) {
			final Functions.Function1<HxSBlock, List<HxSObject>> _function = (HxSBlock it) -> {
				return it.getRegisters();
			};
			final Functions.Function1<HxSObject, Boolean> _function_1 = (HxSObject it) -> {
				return _hxSModelUtil.isRegister(it);
			};
			final Functions.Function1<HxSObject, HxSRegister> _function_2 = (HxSObject it) -> {
				return _hxSModelUtil.toRegister(it);
			};
			final Functions.Function1<HxSRegister, List<HxSBits>> _function_3 = (HxSRegister it) -> {
				return it.getBits();
			};
			final Functions.Function1<HxSBits, Boolean> _function_4 = (HxSBits it) -> {
				final boolean _isAnonymous = isAnonymous(it);
				final boolean _notIsAnonymous = !_isAnonymous;
				return (_notIsAnonymous && it.getId().equals(object.getId()));
			};
			final Iterable<HxSBits> bitRefs = IterableExtensions.filter(IterableExtensions.flatMap(IterableExtensions.map(IterableExtensions.filter(IterableExtensions.flatMap(
					hxsInterface.getBlocks(), _function), _function_1), _function_2), _function_3), _function_4);

			// Bit fields are grouped by their block, so matches must come from two or more blocks
			// when the flag is set.
			if (ensureMultipleBlocks) {
				Functions.Function1<HxSBits, EObjectContainer> containerOf = (HxSBits it) -> {
					return it.getContainer().getContainer();
				};
				final int size = IterableExtensions.groupBy(bitRefs, containerOf).size();
				boolean multipleBlocks = size > 1;

				if (multipleBlocks && IterableExtensions.size(bitRefs) > 1) {
					references.clear();
					Iterables.addAll(references, bitRefs);
				}
			} else {
				int _size = IterableExtensions.size(bitRefs);
				boolean _greaterThan = _size > 1;
				if (_greaterThan) {
					references.clear();
					Iterables.addAll(references, bitRefs);
				}
			}
		}

		return references;
	}


	// Limited to the value's enclosing block: collects that block's bit fields whose id equals the
	// value's id.
	protected Iterable<HxSObject> getDuplicatesThroughRegister(final HxSValue object, final boolean ensureMultipleRegisters) {
		final boolean anonymous = isAnonymous(object);
		if (anonymous) {
			return newArrayList();
		}

		final ArrayList<HxSObject> references = newArrayList();

		final HxSBlock block = _hxSModelUtil.getHxSContainerOfType(object, HxSBlock.class);
		if (block != null) {
			final Functions.Function1<HxSObject, Boolean> _function_1 = (HxSObject it) -> {
				return _hxSModelUtil.isRegister(it);
			};
			final Functions.Function1<HxSObject, HxSRegister> _function_2 = (HxSObject it) -> {
				return _hxSModelUtil.toRegister(it);
			};
			final Functions.Function1<HxSRegister, List<HxSBits>> _function_3 = (HxSRegister it) -> {
				return (List<HxSBits>) it.getBits();
			};
			final Functions.Function1<HxSBits, Boolean> _function_4 = (HxSBits it) -> {
				final boolean _isAnonymous = isAnonymous(it);
				final boolean _notIsAnonymous = !_isAnonymous;
				return (_notIsAnonymous && it.getId().equals(object.getId()));
			};
			final Iterable<HxSBits> bitRefs = IterableExtensions.filter(IterableExtensions.flatMap(IterableExtensions.map(IterableExtensions.filter(
					block.getRegisters(), _function_1), _function_2), _function_3), _function_4);

			// Grouping by register requires matching fields in at least two registers of the block
			// when the flag is set.
			if (ensureMultipleRegisters) {
				Functions.Function1<HxSBits, EObjectContainer> containerOf = (HxSBits it) -> {
					return it.getContainer();
				};
				final int size = IterableExtensions.groupBy(bitRefs, containerOf).size();
				boolean multipleRegisters = size > 1;

				if (multipleRegisters && IterableExtensions.size(bitRefs) > 1) {
					references.clear();
					Iterables.addAll(references, bitRefs);
				}
			} else {
				int _size = IterableExtensions.size(bitRefs);
				boolean _greaterThan = _size > 1;
				if (_greaterThan) {
					references.clear();
					Iterables.addAll(references, bitRefs);
				}
			}
		}

		return references;
	}

	// Gathers the values of every data and enum field across all registers and blocks of the
	// interface, then keeps those sharing this value's id. It needs an enclosing interface, block
	// and register; if any is missing, the result is empty.
	protected Iterable<HxSObject> getDuplicatesThroughBits(final HxSValue object, final boolean ensureMultipleFields) {

		final boolean anonymous = isAnonymous(object);
		if (anonymous) {
			return newArrayList();
		}

		final ArrayList<HxSObject> references = newArrayList();


		final HxSInterface hxsInterface = _hxSModelUtil.getHxSInterface(object);
		final HxSBlock block = _hxSModelUtil.getHxSContainerOfType(object, HxSBlock.class);
		final HxSRegister register = _hxSModelUtil.getHxSContainerOfType(object, HxSRegister.class);

		if (hxsInterface != null && block != null && register != null) {
			final Functions.Function1<HxSBlock, List<HxSObject>> _function = (HxSBlock it) -> {
				return it.getRegisters();
			};
			// Delegates share the block's list, and the class filter drops them before fields are
			// read.
			final Iterable<HxSRegister> registersOfAllBlocks = Iterables.<HxSRegister>filter(IterableExtensions.flatMap(
					hxsInterface.getBlocks(), _function), 
					HxSRegister.class);

			final Functions.Function1<HxSRegister, List<HxSBits>> _function_1 = (HxSRegister it) -> {
				return (List<HxSBits>) it.getBits();
			};
			List<HxSBits> bitsOfAllRegisters = IterableExtensions.toList(IterableExtensions.flatMap(
					Iterables.<HxSRegister>filter(registersOfAllBlocks, HxSRegister.class), _function_1));

			final Functions.Function1<HxSBits, Boolean> _function_2 = (HxSBits it) -> {
				return _hxSModelUtil.isData(it);
			};
			final Functions.Function1<HxSBits, HxSData> _function_3 = (HxSBits it) -> {
				return _hxSModelUtil.toData(it);
			};
			List<HxSData> dataOfAllRegisters = IterableExtensions.toList(IterableExtensions.map(
					IterableExtensions.filter(bitsOfAllRegisters, _function_2), _function_3));

			final Functions.Function1<HxSBits, Boolean> _function_4 = (HxSBits it) -> {
				return _hxSModelUtil.isEnum(it);
			};
			final Functions.Function1<HxSBits, HxSEnum> _function_5 = (HxSBits it) -> {
				return _hxSModelUtil.toEnum(it);
			};
			List<HxSEnum> enumOfAllRegisters = IterableExtensions.toList(IterableExtensions.map(
					IterableExtensions.filter(bitsOfAllRegisters, _function_4), _function_5));

			final Functions.Function1<HxSData, List<HxSValue>> _function_6 = (HxSData it) -> {
				return (List<HxSValue>) it.getValues();
			};
			List<HxSValue> dataValuesOfAllregisters = IterableExtensions.toList(IterableExtensions.flatMap(dataOfAllRegisters, _function_6));

			final Functions.Function1<HxSEnum, List<HxSValue>> _function_7 = (HxSEnum it) -> {
				return (List<HxSValue>) it.getValues();
			};
			List<HxSValue> enumValuesOfAllregisters = IterableExtensions.toList(IterableExtensions.flatMap(enumOfAllRegisters, _function_7));

			final Functions.Function1<HxSValue, Boolean> _function_8 = (HxSValue it) -> {
				final boolean _isAnonymous = isAnonymous(it);
				final boolean _notIsAnonymous = !_isAnonymous;
				return (_notIsAnonymous && it.getId().equals(object.getId()));
			};
			List<HxSValue> dataValueRefs = IterableExtensions.toList(IterableExtensions.filter(dataValuesOfAllregisters, _function_8));

			final Functions.Function1<HxSValue, Boolean> _function_9 = (HxSValue it) -> {
				final boolean _isAnonymous = isAnonymous(it);
				final boolean _notIsAnonymous = !_isAnonymous;
				return (_notIsAnonymous && it.getId().equals(object.getId()));
			};
			List<HxSValue> enumValueRefs = IterableExtensions.toList(IterableExtensions.filter(enumValuesOfAllregisters, _function_9));

			// Data values come first, then enum values; callers only test the result for
			// emptiness.
			final Iterable<HxSValue> valueRefs = Iterables.<HxSValue>concat(dataValueRefs, enumValueRefs);

			// Grouped by owning field, so the flag demands the name in at least two fields;
			// repeats inside one field are ignored here.
			if (ensureMultipleFields) {
				Functions.Function1<HxSValue, EObjectContainer> containerOf = (HxSValue it) -> {
					return it.getContainer();
				};
				final int size = IterableExtensions.groupBy(valueRefs, containerOf).size();
				final boolean multipleFields = size > 1;

				if (multipleFields && IterableExtensions.size(valueRefs) > 1) {
					references.clear();
					Iterables.addAll(references, valueRefs);
				}
			} else {
				int _size = IterableExtensions.size(valueRefs);
				boolean _greaterThan = _size > 1;
				if (_greaterThan) {
					references.clear();
					Iterables.addAll(references, valueRefs);
				}
			}
		}

		return references;
	}

	// Returns every field whose id already appeared earlier in the list, keeping order. The first
	// occurrence is never included, so ids A, B, A, A yield the second and third A. Each step
	// scans the seen list, so the cost grows with the square of the list length.
	private List<HxSBits> findDuplicates(final List<HxSBits> bits) {
		final List<HxSBits> duplicates = newArrayList();
		final List<HxSBits> reference = newArrayList();
		Consumer<HxSBits> each = bit  -> {
			final Functions.Function1<HxSBits, Boolean> sameId = it -> { return it.getId().equals(bit.getId());};
			boolean exists = IterableExtensions.exists(reference, sameId);
			if (exists) {
				duplicates.add(bit);
			} else {
				reference.add(bit);
			}
		};
		bits.forEach(each);
		return duplicates;
	}

	// Reports whether the element sits in the container type that getSiblings knows how to read.
	// Namespaces and interfaces never have siblings.
	protected boolean hasSiblings(final HxSObject object) {
		boolean _matched = false;
		if (object instanceof HxSNamespace) {
			_matched = true;
			return false;
		}

		if (!_matched) {
			if (object instanceof HxSInterface) {
				_matched = true;
				return false;
			}
		}
		if (!_matched) {
			if (object instanceof HxSBlock) {
				_matched = true;
				return ((HxSBlock) object).getContainer() instanceof HxSInterface;
			}
		}
		if (!_matched) {
			if (object instanceof HxSRegister) {
				_matched = true;
				return ((HxSRegister) object).getContainer() instanceof HxSBlock;
			}
		}
		if (!_matched) {
			if (object instanceof HxSDelegate) {
				_matched = true;
				return ((HxSDelegate) object).getContainer() instanceof HxSBlock;
			}
		}
		if (!_matched) {
			if (object instanceof HxSEnum) {
				_matched = true;
				return ((HxSEnum) object).getContainer() instanceof HxSRegister;
			}
		}
		if (!_matched) {
			if (object instanceof HxSReserved) {
				_matched = true;
				return ((HxSReserved) object).getContainer() instanceof HxSRegister;
			}
		}
		if (!_matched) {
			if (object instanceof HxSData) {
				_matched = true;
				return ((HxSData) object).getContainer() instanceof HxSRegister;
			}
		}
		if (!_matched) {
			if (object instanceof HxSValue) {
				_matched = true;
				// Values can belong to either enum or data fields.
				return ((HxSValue) object).getContainer() instanceof HxSEnum || ((HxSValue) object).getContainer() instanceof HxSData;
			}
		}
		if (!_matched) {
			if (object instanceof HxSReset) {
				_matched = true;
				return ((HxSReset) object).getContainer() instanceof HxSBits;
			}
		}
		if (!_matched) {
			if (object instanceof HxSSelect) {
				_matched = true;
				// Selects may hang under a delegate, a register or a block, each with its own
				// select list.
				return ((HxSSelect) object).getContainer() instanceof HxSDelegate
						|| ((HxSSelect) object).getContainer() instanceof HxSRegister
						|| ((HxSSelect) object).getContainer() instanceof HxSBlock;
			}
		}
		return false;
	}

	// Returns the container's full child list of the same kind, including the element itself. An
	// interface has an empty, unmodifiable list.
	protected Iterable<HxSObject> getSiblings(final HxSObject object) {
		boolean _matched = false;

		if (object instanceof HxSInterface) {
			_matched = true;
			return Collections.<HxSObject> unmodifiableList(CollectionLiterals.<HxSObject> newArrayList());
		}

		if (!_matched) {
			if (object instanceof HxSBlock) {
				_matched = true;
				if (((HxSBlock) object).getContainer() instanceof HxSInterface) {
					return (Iterable) _hxSModelUtil.toHxSInterface(((HxSBlock) object).getContainer())
							.getBlocks();
				}
			}
		}
		if (!_matched) {
			if (object instanceof HxSRegister) {
				_matched = true;
				if (((HxSRegister) object).getContainer() instanceof HxSBlock) {
					// The class filter keeps registers only, dropping delegates that share the
					// block's list.
					return (Iterable) Iterables.<HxSRegister>filter(
							((HxSBlock) ((HxSRegister) object).getContainer()).getRegisters(),
							HxSRegister.class);
				}
			}
		}
		if (!_matched) {
			if (object instanceof HxSDelegate) {
				_matched = true;
				if (((HxSDelegate) object).getContainer() instanceof HxSBlock) {
					return (Iterable) Iterables.<HxSDelegate>filter(
							((HxSBlock) ((HxSDelegate) object).getContainer()).getRegisters(),
							HxSDelegate.class);
				}
			}
		}
		if (!_matched) {
			if (object instanceof HxSEnum) {
				_matched = true;
				if (((HxSEnum) object).getContainer() instanceof HxSRegister) {
					return (Iterable) Iterables.<HxSEnum> filter(
							((HxSRegister) ((HxSEnum) object).getContainer()).getBits(),
							HxSEnum.class);
				}
			}
		}
		if (!_matched) {
			if (object instanceof HxSReserved) {
				_matched = true;
				if (((HxSReserved) object).getContainer() instanceof HxSRegister) {
					return (Iterable) Iterables.<HxSReserved> filter(
							((HxSRegister) ((HxSReserved) object).getContainer()).getBits(),
							HxSReserved.class);
				}
			}
		}
		if (!_matched) {
			if (object instanceof HxSData) {
				_matched = true;
				if (((HxSData) object).getContainer() instanceof HxSRegister) {
					return (Iterable) Iterables.<HxSData> filter(
							((HxSRegister) ((HxSData) object).getContainer()).getBits(),
							HxSData.class);
				}
			}
		}
		if (!_matched) {
			if (object instanceof HxSValue) {
				_matched = true;
				// Values take the values list of whichever field kind holds them.
				if (((HxSValue) object).getContainer() instanceof HxSEnum) {
					return (Iterable) ((HxSEnum) ((HxSValue) object).getContainer()).getValues();
				}
				if (((HxSValue) object).getContainer() instanceof HxSData) {
					return (Iterable) ((HxSData) ((HxSValue) object).getContainer())
							.getValues();
				}
			}
		}
		if (!_matched) {
			if (object instanceof HxSReset) {
				_matched = true;
				if (((HxSReset) object).getContainer() instanceof HxSBits) {
					return (Iterable) ((HxSBits) ((HxSReset) object).getContainer())
							.getResets();
				}
			}
		}
		if (!_matched) {
			if (object instanceof HxSSelect) {
				_matched = true;
				if (((HxSSelect) object).getContainer() instanceof HxSDelegate) {
					return (Iterable) ((HxSDelegate) ((HxSSelect) object).getContainer())
							.getSelects();
				}
				if (((HxSSelect) object).getContainer() instanceof HxSRegister) {
					return (Iterable) ((HxSRegister) ((HxSSelect) object).getContainer())
							.getSelects();
				}
				if (((HxSSelect) object).getContainer() instanceof HxSBlock) {
					return (Iterable) ((HxSBlock) ((HxSSelect) object).getContainer())
							.getSelects();
				}
			}
		}

		// Reached only by types none of the checks above match, such as a namespace.
		if (!_matched) {
			throw new UnsupportedOperationException();
		}

		// Reached when a listed type sits in an unexpected container; getDuplicateSiblings avoids
		// this by testing hasSiblings first.
		return null;
	}

	// ID Prefixes

	protected String getCanonicalNamespacePrefix() {return "Namespace";}
	protected String getCanonicalInterfacePrefix() {return "Interface";}
	protected String getCanonicalBlockPrefix() {return "Block";}
	protected String getCanonicalRegisterPrefix() {return "Register";}
	protected String getCanonicalDelegatePrefix() {return "Delegate";}
	protected String getCanonicalEnumPrefix() {return "Enum";}
	protected String getCanonicalDataPrefix() {return "Data";}
	protected String getCanonicalResetPrefix() {return "Reset";}
	protected String getCanonicalReservedPrefix() {return "Reserved";}
	protected String getCanonicalSelectPrefix() {return "Select";}
	// Fallback prefix for types getCanonicalName does not recognise; like the other prefixes,
	// subclasses can override it to change generated names.
	protected String getCanonicalAnonymousPrefix() {return "Anonymous";}
}
