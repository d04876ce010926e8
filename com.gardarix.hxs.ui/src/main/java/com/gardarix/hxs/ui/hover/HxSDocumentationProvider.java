/*
 * Builds the HTML hover text for elements of the HxS register-description language in an Xtext
 * editor. getDocumentation sorts the hovered object into one of three paths. A reference is
 * resolved by transforming the whole resource into an HxSModel and walking namespaces, interfaces,
 * blocks, registers, delegates and bit fields through the findHxSObject overloads, each of which
 * keeps only candidates whose stored EHxSReference equals the hovered one. A property is described
 * from a fixed table chosen by the type of its owner and keyed by the property name, and any other
 * grammar object is converted through hxSInjector. A resolved or converted model object goes to
 * the getHxSDocumentation overload for its type, which concatenates its fields and child ids into
 * an HTML fragment; the two injected collaborators are the only state, and nothing computed is
 * kept between calls.
 */
package com.gardarix.hxs.ui.hover;

import com.gardarix.hxs.HxSInjector;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.hxS.EHxSEnum;
import com.gardarix.hxs.hxS.EHxSInterface;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.hxS.EHxSReserved;
import com.gardarix.hxs.hxS.EHxSReset;
import com.gardarix.hxs.hxS.EHxSSelect;
import com.gardarix.hxs.hxS.EHxSValue;
import com.gardarix.hxs.model.HxSBits;
import com.gardarix.hxs.model.HxSBlock;
import com.gardarix.hxs.model.HxSData;
import com.gardarix.hxs.model.HxSDelegate;
import com.gardarix.hxs.model.HxSEnum;
import com.gardarix.hxs.model.HxSInterface;
import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.HxSNamespace;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSReserved;
import com.gardarix.hxs.model.HxSReset;
import com.gardarix.hxs.model.HxSSelect;
import com.gardarix.hxs.model.HxSValue;
import com.gardarix.hxs.model.IModelTransformer;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.documentation.IEObjectDocumentationProvider;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

/**
 * Supplies the HTML hover text Xtext shows for HxS elements. References resolve to objects found
 * in a freshly transformed model, and grammar objects are converted through hxSInjector.
 * Properties get fixed descriptions chosen by the owner's type and the property name.
 */
public class HxSDocumentationProvider implements IEObjectDocumentationProvider {

	/**
	 * Turns a content iterator of a resource into an HxSModel. Used to rebuild the model for each
	 * reference lookup.
	 */
	@Inject
	@Extension
	private IModelTransformer<TreeIterator<EObject>, HxSModel> iModelTransformer;
	
	/**
	 * Supplies model objects for grammar objects in getHxSObjectDocumentation(EHxSObject).
	 */
	@Inject
	@Extension
	private HxSInjector hxSInjector;
	
	/**
	 * Searches every namespace of the model for objects whose stored EHxSReference equals the
	 * given one. flatMap and filter are lazy, so a caller that takes only the first element stops
	 * scanning after the first namespace with a match.
	 */
	protected Iterable<HxSObject> findHxSObject(HxSModel hxsModel, EHxSReference eHxSReference) {
		// The lambda parameter is typed HxSNamespace, so the call inside resolves to the namespace
		// overload rather than recursing into this one. The result lists each namespace's matches
		// in namespace order, and a model with no namespaces gives an empty iterable, which head()
		// later turns into null.
		return IterableExtensions.<HxSNamespace, HxSObject>flatMap(hxsModel.getNamespaces(),
		(HxSNamespace namespace) -> findHxSObject(namespace, eHxSReference));
	}
	
	/**
	 * Searches the top-level members of one namespace by kind. Interfaces are searched only
	 * through their blocks.
	 */
	protected Iterable<HxSObject> findHxSObject(HxSNamespace hxsNamespace, EHxSReference eHxSReference){	
		// Iterables.filter by class keeps members that are instances of the given type, so a
		// namespace member that is none of the seven searched kinds is never examined. Each
		// interface contributes only what its blocks contain, as the interface overload does not
		// add the interface itself.
		Iterable<HxSObject> interfaces = IterableExtensions.<HxSInterface, HxSObject>flatMap(Iterables.filter(hxsNamespace.getMembers(), HxSInterface.class), (HxSInterface hxsInterface) -> {
			return findHxSObject(hxsInterface, eHxSReference);
		});
		
		// Blocks that sit directly in the namespace get the same search as blocks reached through
		// an interface: the block first, then its registers, then its delegates.
		Iterable<HxSObject> blocks = IterableExtensions.<HxSBlock, HxSObject>flatMap(Iterables.filter(hxsNamespace.getMembers(), HxSBlock.class), (HxSBlock block) -> {
			return findHxSObject(block, eHxSReference);
		});
		
		// Registers that are direct namespace members are searched on their own, without a
		// surrounding block, so their fields, values, resets and selects are still reachable.
		Iterable<HxSObject> registers = IterableExtensions.<HxSRegister, HxSObject>flatMap(Iterables.filter(hxsNamespace.getMembers(), HxSRegister.class), (HxSRegister register) -> {
			return findHxSObject(register, eHxSReference);
		});
		
		// A delegate at namespace level contributes at most itself, as the delegate overload has
		// no children to search.
		Iterable<HxSObject> delegates = IterableExtensions.<HxSDelegate, HxSObject>flatMap(Iterables.filter(hxsNamespace.getMembers(), HxSDelegate.class), (HxSDelegate delegate) -> {
			return findHxSObject(delegate, eHxSReference);
		});
		
		// Bit fields at namespace level use the same overloads a register uses for its bits, so
		// their values and resets are found as well.
		Iterable<HxSObject> enumBits = IterableExtensions.<HxSEnum, HxSObject>flatMap(Iterables.filter(hxsNamespace.getMembers(), HxSEnum.class), (HxSEnum hxsEnum) -> {
			return findHxSObject(hxsEnum, eHxSReference);
		});
				
		// Data fields contribute themselves and then their resets.
		Iterable<HxSObject> dataBits = IterableExtensions.<HxSData, HxSObject>flatMap(Iterables.filter(hxsNamespace.getMembers(), HxSData.class), (HxSData data) -> {
			return findHxSObject(data, eHxSReference);
		});
		
		// Reserved fields contribute themselves and then their resets, the last group in the
		// combined order.
		Iterable<HxSObject> reservedBits = IterableExtensions.<HxSReserved, HxSObject>flatMap(Iterables.filter(hxsNamespace.getMembers(), HxSReserved.class), (HxSReserved reserved) -> {
			return findHxSObject(reserved, eHxSReference);
		});
		
		// addAll drains each lazy sub-search into this list. The whole namespace is therefore
		// searched even when the caller only takes the first match.
		List<HxSObject> hxsObjects = CollectionLiterals.newArrayList();
		// Interface matches go in first, so a reference that resolves both inside an interface and
		// elsewhere in the same namespace yields the interface path's object to head().
		Iterables.addAll(hxsObjects, interfaces);
		Iterables.addAll(hxsObjects, blocks);
		Iterables.addAll(hxsObjects, registers);
		Iterables.addAll(hxsObjects, delegates);
		Iterables.addAll(hxsObjects, enumBits);
		Iterables.addAll(hxsObjects, dataBits);
		Iterables.addAll(hxsObjects, reservedBits);
		
		// The sub-searches already applied this same test, so the combined list holds only
		// matches. The order of the addAll calls above decides which match head() sees first:
		// interfaces, then namespace-level blocks, registers, delegates, enums, data and reserved
		// fields. An object reachable both through an interface and directly from the namespace is
		// listed once per path, and the first copy wins.
		return IterableExtensions.<HxSObject>filter(hxsObjects,
		(HxSObject hxsObject) -> Objects.equal(hxsObject.getEHxSReference(), eHxSReference));
	}
	
	/**
	 * Only the interface's blocks are searched. The interface itself is never added as a
	 * candidate, so a reference that names an interface yields no result here.
	 */
	protected Iterable<HxSObject> findHxSObject(HxSInterface hxsInterface, EHxSReference eHxSReference) {
		// An interface with no blocks yields an empty result; otherwise the matches of each block
		// follow in the order of getBlocks().
		return IterableExtensions.<HxSBlock, HxSObject>flatMap(hxsInterface.getBlocks(),
		(HxSBlock block) -> findHxSObject(block, eHxSReference));
	}
	
	/**
	 * block.getRegisters() holds both registers and delegates. The two type filters split them so
	 * each kind goes to its own overload, and elements of any other type are skipped.
	 */
	protected Iterable<HxSObject> findHxSObject(HxSBlock block, EHxSReference eHxSReference) {
		// Only HxSRegister entries of the mixed list reach this lambda; each register brings
		// itself, its bit fields with their children, and its selects as candidates.
		Iterable<HxSObject> registers = IterableExtensions.<HxSRegister, HxSObject>flatMap(Iterables.filter(block.getRegisters(), HxSRegister.class), (HxSRegister register) -> {
			return findHxSObject(register, eHxSReference);
		});
		
		// Delegates are picked from the same list by a second pass, so all register matches end up
		// ahead of all delegate matches in the result.
		Iterable<HxSObject> delegates = IterableExtensions.<HxSDelegate, HxSObject>flatMap(Iterables.filter(block.getRegisters(), HxSDelegate.class), (HxSDelegate delegate) -> {
			return findHxSObject(delegate, eHxSReference);
		});
		
		// The candidate list is built eagerly so the block can be placed in front of the results
		// of the nested searches; addAll drains both lazy sub-searches, so every call walks the
		// whole block.
		List<HxSObject> hxsObjects = CollectionLiterals.newArrayList();
		// The block is added first, ahead of anything found in its registers and delegates.
		hxsObjects.add(block);
		// Example: with getRegisters() holding delegate D1 and then register R1, the candidates
		// become block, R1's subtree, then D1, whatever the order in the source list.
		Iterables.addAll(hxsObjects, registers);
		Iterables.addAll(hxsObjects, delegates);
		
		// The returned view is lazy and re-runs the equality test on each iteration over the list
		// built above. Objects.equal treats two nulls as equal and otherwise calls equals on the
		// first argument, so a candidate with no stored reference matches only a null reference.
		return IterableExtensions.<HxSObject>filter(hxsObjects,
		(HxSObject hxsObject) -> Objects.equal(hxsObject.getEHxSReference(), eHxSReference));
	}
	
	
	/**
	 * Candidates are the register itself, then its enum, data and reserved bit fields together
	 * with their children, then its selects. Selects are added as they are, without searching
	 * inside them.
	 */
	protected Iterable<HxSObject> findHxSObject(HxSRegister register, EHxSReference eHxSReference) {
		// Enum bit fields are searched with their values and resets, and all of them precede the
		// data and reserved fields of the same register.
		Iterable<HxSObject> enumBits = IterableExtensions.<HxSEnum, HxSObject>flatMap(Iterables.filter(register.getBits(), HxSEnum.class), (HxSEnum hxsEnum) -> {
			return findHxSObject(hxsEnum, eHxSReference);
		});
				
		// Data fields and their resets follow all enum results, regardless of how the kinds
		// interleave in getBits().
		Iterable<HxSObject> dataBits = IterableExtensions.<HxSData, HxSObject>flatMap(Iterables.filter(register.getBits(), HxSData.class), (HxSData data) -> {
			return findHxSObject(data, eHxSReference);
		});

		// Reserved fields and their resets come last among the bit fields.
		Iterable<HxSObject> reservedBits = IterableExtensions.<HxSReserved, HxSObject>flatMap(Iterables.filter(register.getBits(), HxSReserved.class), (HxSReserved reserved) -> {
			return findHxSObject(reserved, eHxSReference);
		});
		
		// Selects live in a list separate from getBits(), so they are never reached through the
		// bit-field filters above.
		List<HxSSelect> selects = register.getSelects();
		
		List<HxSObject> hxsObjects = CollectionLiterals.newArrayList();
		// The register comes ahead of its fields, so if the register and one of its fields carried
		// equal references, head() would pick the register.
		hxsObjects.add(register);
		Iterables.addAll(hxsObjects, enumBits);
		Iterables.addAll(hxsObjects, dataBits);
		Iterables.addAll(hxsObjects, reservedBits);
		Iterables.addAll(hxsObjects, selects);
		
		// The filter applies to every candidate, including the register itself, so a register
		// whose reference differs is dropped while its matching children stay.
		return IterableExtensions.<HxSObject>filter(hxsObjects,
		(HxSObject hxsObject) -> Objects.equal(hxsObject.getEHxSReference(), eHxSReference));
	}
	
	/**
	 * A delegate has no searched children, so the result is either the delegate alone or empty.
	 */
	protected Iterable<HxSObject> findHxSObject(HxSDelegate delegate, EHxSReference eHxSReference) {
		List<HxSObject> hxsObjects = CollectionLiterals.newArrayList();
		// Wrapping the delegate in a one-element list lets it go through the same filter as the
		// other overloads, giving either a single match or an empty iterable.
		hxsObjects.add(delegate);
		
		return IterableExtensions.<HxSObject>filter(hxsObjects,
		(HxSObject hxsObject) -> Objects.equal(hxsObject.getEHxSReference(), eHxSReference));
	}
	
	/**
	 * Candidates are the enum itself, then its values, then its resets, in that order.
	 */
	protected Iterable<HxSObject> findHxSObject(HxSEnum hxsEnum, EHxSReference eHxSReference) {
		// Values and resets are read before the list is built; addAll then appends their current
		// elements after the enum itself.
		List<HxSValue> values = hxsEnum.getValues();
		List<HxSReset> resets = hxsEnum.getResets();
		
		List<HxSObject> hxsObjects = CollectionLiterals.newArrayList();
		// The enum goes in first, so for equal references it wins over its own values and resets.
		hxsObjects.add(hxsEnum);
		Iterables.addAll(hxsObjects, values);
		Iterables.addAll(hxsObjects, resets);
		
		// A reference to a value or reset inside this enum is matched here, which is how
		// getHxSObjectDocumentation(EHxSReference) can reach the HxSValue and HxSReset branches.
		return IterableExtensions.<HxSObject>filter(hxsObjects,
		(HxSObject hxsObject) -> Objects.equal(hxsObject.getEHxSReference(), eHxSReference));
	}
	
	/**
	 * Candidates are the data field itself and then its resets.
	 */
	protected Iterable<HxSObject> findHxSObject(HxSData data, EHxSReference eHxSReference) {
		// Data fields have resets but no values list in the model, so only resets are added as
		// children.
		List<HxSReset> resets = data.getResets();
		
		List<HxSObject> hxsObjects = CollectionLiterals.newArrayList();
		// The data field precedes its resets in the candidate order.
		hxsObjects.add(data);
		Iterables.addAll(hxsObjects, resets);
		
		return IterableExtensions.<HxSObject>filter(hxsObjects,
		(HxSObject hxsObject) -> Objects.equal(hxsObject.getEHxSReference(), eHxSReference));
	}
	
	/**
	 * Candidates are the reserved field itself and then its resets.
	 */
	protected Iterable<HxSObject> findHxSObject(HxSReserved reserved, EHxSReference eHxSReference) {
		// Reserved fields are searched the same way as data fields: the field, then its resets.
		List<HxSReset> resets = reserved.getResets();
		
		List<HxSObject> hxsObjects = CollectionLiterals.newArrayList();
		// With equal references, the reserved field itself wins over its resets.
		hxsObjects.add(reserved);
		Iterables.addAll(hxsObjects, resets);
		
		return IterableExtensions.<HxSObject>filter(hxsObjects,
		(HxSObject hxsObject) -> Objects.equal(hxsObject.getEHxSReference(), eHxSReference));
	}
	
	/**
	 * Entry point for Xtext hovers. Because references are tested before properties and grammar
	 * objects, an object that is both an EHxSReference and an EHxSObject is documented as a
	 * reference. Objects matching no branch get the empty string, but the property branch can
	 * still return null.
	 */
	@Override
	public String getDocumentation(EObject eObject) {
		// Starts as null; each matching branch overwrites it, and the final fallback sets the
		// empty string only when no branch matched.
		String documentation = null;
    
		// This flag turns the chain below into a type switch. Once a test passes, matched stays
		// true and every later instanceof test is skipped, even one that would also pass. The
		// first matching branch therefore wins.
		boolean matched = false;
		
		// References are tested first, so an object that is also a property or a plain grammar
		// object is resolved through the model rather than the fixed tables.
		if (!matched) {
			if (eObject instanceof EHxSReference) {
				matched = true;
				// The static type here is EObject, so the cast is what selects the EHxSReference
				// overload over the EHxSObject one.
				documentation = getHxSObjectDocumentation((EHxSReference) eObject);
			}
		}
	    
		if (!matched) {
			// The property test runs before the general EHxSObject test, so a property is
			// described from the fixed tables and not converted through the injector.
			if (eObject instanceof EHxSProperty) {
				matched = true;
				// The result can be null, either when the owner type has no table or when the
				// owner's table does not list the property name.
				documentation = getHxSPropertyDocumentation((EHxSProperty) eObject);
			}
		}
	    
		if (!matched) {
			// Everything else that is an EHxSObject is converted directly, without transforming
			// the resource into a model.
			if (eObject instanceof EHxSObject) {
				matched = true;
				// The cast picks the EHxSObject overload, whose dispatch is on the grammar type
				// rather than on the model type.
				documentation = getHxSObjectDocumentation((EHxSObject) eObject);
			}
		}
	    
		if (!matched) {
			// Any EObject outside the three families gets the empty string, not null.
			documentation = "";
		}
    
		// Only the property branch can make this null; the other two branches end in a string.
		return documentation;
	}
	
	/**
	 * Resolves a reference by rebuilding the model of its resource, taking the first object in
	 * search order whose stored reference equals it, and formatting that object with the
	 * getHxSDocumentation overload for its model type. Nine model types are tested; a found object
	 * of any other type, or no object at all, gives the empty string.
	 */
	@SuppressWarnings("all")
	private String getHxSObjectDocumentation(EHxSReference eHxSReference){
		
		// Every call rebuilds the whole model from the reference's resource and nothing is cached
		// here, so hover cost grows with the size of the file. The reference must belong to a
		// resource. Passing false to getAllProperContents leaves proxies unresolved during the
		// walk.
		HxSModel hxsModel = iModelTransformer.transform(EcoreUtil.getAllProperContents(eHxSReference.eResource(), false));
		// head returns null when no model object carries this reference. Null fails every
		// instanceof test below, so the hover text becomes the empty string. When several objects
		// match, the first one in search order wins, as set by findHxSObject(HxSNamespace).
		HxSObject hxsObject = IterableExtensions.head(this.findHxSObject(hxsModel, eHxSReference));
		
        // Same first-match-wins flag scheme as getDocumentation: the earliest instanceof test that
        // passes decides the formatter.
        String documentation = null;
	    
		boolean matched = false;
	    
		if (!matched) {
			// A block found through the search shows its addresses and register list, the same
			// summary a hover on the block's own definition shows.
			if (hxsObject instanceof HxSBlock) {
				matched = true;
				documentation = getHxSDocumentation((HxSBlock) hxsObject);
			}
		}
	    
		if (!matched) {
			// Registers reach this branch from block searches or directly from a namespace; the
			// summary includes offset, address and all flags.
			if (hxsObject instanceof HxSRegister) {
				matched = true;
				documentation = getHxSDocumentation((HxSRegister) hxsObject);
			}
		}
		
		if (!matched) {
			// Delegates show only their address and size.
			if (hxsObject instanceof HxSDelegate) {
				matched = true;
				documentation = getHxSDocumentation((HxSDelegate) hxsObject);
			}
		}
		
		if (!matched) {
			// Enum, data and reserved branches each call their own overload, although the data and
			// reserved summaries have the same layout.
			if (hxsObject instanceof HxSEnum) {
				matched = true;
				documentation = getHxSDocumentation((HxSEnum) hxsObject);
			}
		}
		
		if (!matched) {
			// Data fields are found at namespace level or inside a register's bits.
			if (hxsObject instanceof HxSData) {
				matched = true;
				documentation = getHxSDocumentation((HxSData) hxsObject);
			}
		}
		
		if (!matched) {
			// Reserved fields follow the same route as data fields.
			if (hxsObject instanceof HxSReserved) {
				matched = true;
				documentation = getHxSDocumentation((HxSReserved) hxsObject);
			}
		}
		
		if (!matched) {
			// Selects can be found only as direct candidates of a register, as no other search
			// adds them.
			if (hxsObject instanceof HxSSelect) {
				matched = true;
				documentation = getHxSDocumentation((HxSSelect) hxsObject);
			}
		}
		
		if (!matched) {
			// Values come only from an enum's values list, and resets from enums, data fields and
			// reserved fields.
			if (hxsObject instanceof HxSValue) {
				matched = true;
				documentation = getHxSDocumentation((HxSValue) hxsObject);
			}
		}
		
		if (!matched) {
			// A reset reached through any of its three possible owners is formatted the same way
			// here.
			if (hxsObject instanceof HxSReset) {
				matched = true;
				documentation = getHxSDocumentation((HxSReset) hxsObject);
			}
		}
	    
		// Also reached when hxsObject is null, because instanceof is false for null.
		if (!matched) {
			documentation = "";
		}
		// Every non-fallback branch returns a concatenated string, so the result is non-null
		// unless a formatter throws.
		return documentation;
	}
	
	/**
	 * Documents a grammar object by asking hxSInjector for the model counterpart of the matching
	 * class. EHxSInterface and any other subtype have no branch and get the empty string. If one
	 * object passes several instanceof tests, the earliest test is used.
	 */
	@SuppressWarnings("all")
	private String getHxSObjectDocumentation(EHxSObject eHxSObject){
        // Starts as null and is overwritten by exactly one branch or by the empty-string fallback.
        String documentation = null;
	    
		boolean matched = false;
	    
		if (!matched) {
			if (eHxSObject instanceof EHxSBlock) {
				matched = true;
				// The block handed back by hxSInjector.getInstance for the target class and this
				// grammar object is formatted directly; no model transform or namespace search
				// takes place on this path.
				documentation = getHxSDocumentation(hxSInjector.<HxSBlock>getInstance(HxSBlock.class, eHxSObject));
			}
		}
	    
		if (!matched) {
			if (eHxSObject instanceof EHxSRegister) {
				matched = true;
				// Register definitions are converted the same way, with HxSRegister.class as the
				// requested type.
				documentation = getHxSDocumentation(hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSObject));
			}
		}
		
		if (!matched) {
			if (eHxSObject instanceof EHxSDelegate) {
				matched = true;
				// A delegate definition is converted to HxSDelegate and summarised by address and
				// size.
				documentation = getHxSDocumentation(hxSInjector.<HxSDelegate>getInstance(HxSDelegate.class, eHxSObject));
			}
		}
		
		if (!matched) {
			if (eHxSObject instanceof EHxSEnum) {
				matched = true;
				// Enum, data and reserved definitions each request their own model class, so the
				// formatter receives the matching model type.
				documentation = getHxSDocumentation(hxSInjector.<HxSEnum>getInstance(HxSEnum.class, eHxSObject));
			}
		}
		
		if (!matched) {
			if (eHxSObject instanceof EHxSData) {
				matched = true;
				documentation = getHxSDocumentation(hxSInjector.<HxSData>getInstance(HxSData.class, eHxSObject));
			}
		}
		
		if (!matched) {
			if (eHxSObject instanceof EHxSReserved){
				matched = true;
				documentation = getHxSDocumentation(hxSInjector.<HxSReserved>getInstance(HxSReserved.class, eHxSObject));
			}
		}
		
		if (!matched) {
			if (eHxSObject instanceof EHxSSelect){
				matched = true;
				// Selects, values and resets are converted like the other kinds; their summaries
				// show only a few fields.
				documentation = getHxSDocumentation(hxSInjector.<HxSSelect>getInstance(HxSSelect.class, eHxSObject));
			}
		}
		
		if (!matched) {
			if (eHxSObject instanceof EHxSValue){
				matched = true;
				documentation = getHxSDocumentation(hxSInjector.<HxSValue>getInstance(HxSValue.class, eHxSObject));
			}
		}
		
		if (!matched) {
			if (eHxSObject instanceof EHxSReset){
				matched = true;
				documentation = getHxSDocumentation(hxSInjector.<HxSReset>getInstance(HxSReset.class, eHxSObject));
			}
		}
	    
		if (!matched) {
			// Interfaces, and any grammar type not tested above, end here with the empty string.
			documentation = "";
		}
		
		return documentation;
	}
	
	/**
	 * Chooses the property table by the type of the object that owns the property. Unlike the
	 * other dispatchers, an unmatched owner gives null here. Each table also returns null for a
	 * property name it does not list. The double eContainer call throws NullPointerException if
	 * the property has fewer than two containers.
	 */
	@SuppressWarnings("all")
	private String getHxSPropertyDocumentation(EHxSProperty property){
		
		// the object owning the property sits two containment levels above it
		EObject owner = property.eContainer().eContainer();
	
		// Starts as null and, unlike the other dispatchers, also ends as null when no owner type
		// matches.
		String documentation = null;
	    
		boolean matched = false;
	    
		if (!matched) {
			// Interface is tested here, so interface properties get a table even though an
			// interface definition itself has no summary in getHxSObjectDocumentation(EHxSObject).
			if (owner instanceof EHxSInterface) {
				matched = true;
				documentation = getHxSInterfacePropertyDocumentation(property);
			}
		}
	    
		if (!matched) {
			// The owner's type alone picks the table, so a Name property shows the block text
			// under a block and the register text under a register.
			if (owner instanceof EHxSBlock) {
				matched = true;
				documentation = getHxSBlockPropertyDocumentation(property);
			}
		}
	    
		if (!matched) {
			if (owner instanceof EHxSRegister) {
				matched = true;
				documentation = getHxSRegisterPropertyDocumentation(property);
			}
		}
	    
		if (!matched) {
			if (owner instanceof EHxSDelegate) {
				matched = true;
				documentation = getHxSDelegatePropertyDocumentation(property);
			}
		}
	    
		if (!matched) {
			// Data is tested before Enum here, whereas the object dispatchers test Enum first;
			// this matters only for an owner of both types.
			if (owner instanceof EHxSData) {
				matched = true;
				documentation = getHxSDataPropertyDocumentation(property);
			}
		}
	    
		if (!matched) {
			if (owner instanceof EHxSEnum) {
				matched = true;
				documentation = getHxSEnumPropertyDocumentation(property);
			}
		}
		
		if (!matched) {
			if (owner instanceof EHxSReserved) {
				matched = true;
				documentation = getHxSReservedPropertyDocumentation(property);
			}
		}
	    
		if (!matched) {
			// Values, resets and selects have their own small tables with fewer entries.
			if (owner instanceof EHxSValue) {
				matched = true;
				documentation = getHxSValuePropertyDocumentation(property);
			}
		}
		
		if (!matched) {
			if (owner instanceof EHxSReset) {
				matched = true;
				documentation = getHxSResetPropertyDocumentation(property);
			}
		}
		
		if (!matched) {
			if (owner instanceof EHxSSelect) {
				matched = true;
				documentation = getHxSSelectPropertyDocumentation(property);
			}
		}
	    
		if (!matched) {
			// Unknown owners leave the result null, which getDocumentation passes on unchanged.
			documentation = null;
		}
		return documentation;
	}
	
	/**
	 * All property tables follow this pattern. property.getName() is compared case-sensitively
	 * against fixed names; the first match sets result, and the null checks skip every later test.
	 * The returned HTML fragment shows a description, the type and the default value. Unknown
	 * names return null, and a null name throws NullPointerException.
	 */
	@SuppressWarnings("all")
	private String getHxSInterfacePropertyDocumentation(EHxSProperty property){
		
		// The interface table covers eight names: Name, Description, BusDescription, BusType,
		// AddressBusWidth, DataBusWidth, Blocks and Version.
		String result = null;
		
		// Exact match: "name" or "Name " does not match "Name", and the method returns null for
		// them.
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the HW / SW interface." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the HW / SW interface." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isBusDescription = property.getName().equals("BusDescription");
			if (isBusDescription) {
				result = "A description of the HW / SW bus interface." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isBusType = property.getName().equals("BusType");
			if (isBusType) {
				// Lists the three bus types and marks Wishbone as the default, which the Default
				// value line repeats.
				result = "Determines the type of HW / SW bus interface." + "</br>" 
					+ "<ul>"
					+ "<li>"
					+ "BusType.Avalon"
					+ "</li>"
					+ "<li>"
					+ "BusType.AXI4Lite"
					+ "<li>"
					+ "BusType.Wishbone"
					+ " "
					+ " <i>"
					+ "(Default)"
					+ "</i>"
					+ "</li>"
					+ "</ul>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "BusType"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "BusType.Wishbone";
			}
		}
		
		if (result == null) {
			boolean isAddressBusWidth = property.getName().equals("AddressBusWidth");
			if (isAddressBusWidth) {
				// The text gives a 2-bit minimum and says the width is computed when unset; this
				// method only describes that and computes nothing.
				result = "The size in bits of the address bus. <i>It has a minimum value of 2 bits and is calculated, if not explicitly set.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "2";
			}
		}
		
		if (result == null) {
			boolean isDataBusWidth = property.getName().equals("DataBusWidth");
			if (isDataBusWidth) {
				// Fixed default of 32 bits; the block Alignment text derives its own default from
				// this value.
				result = "The size in bits of the data bus." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "32";
			}
		}
		
		if (result == null) {
			boolean isBlocks = property.getName().equals("Blocks");
			if (isBlocks) {
				// The list type is shown as the generic "List"; its elements are the blocks
				// searched through an interface.
				result = "A list of logical blocks that are provided by the HW / SW interface." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				// The Version text is shared word for word by every property table in this class.
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		return result;
	}
	
	/**
	 * Formats a block as base address, size and alignment in hex, followed by one list item per
	 * register or delegate in the order of getRegisters().
	 */
	@SuppressWarnings("all")
	public String getHxSDocumentation(HxSBlock block){
		
		// Maps each entry of the block's mixed register list to one list item. Entries that are
		// neither a register nor a delegate map to null.
		Functions.Function1<HxSObject, String> _function = (HxSObject hxsObject) -> {
			// Null until a branch matches; stays null for an entry that is neither a register nor
			// a delegate.
			String result = null;
			boolean matched = false;
		    
			if (!matched) {
				// Register is tested before Delegate, so an entry of both types would be listed as
				// a register.
				if (hxsObject instanceof HxSRegister) {
					matched = true;
					// toString(16) prints lowercase hex without leading zeros, so an address of
					// 4096 appears as "0x1000" and 255 as "0xff".
					result = "<li>" + ((HxSRegister) hxsObject).getId()
						+ " (" 
						+ ((HxSRegister) hxsObject).getWidth() + ", 0x" + ((HxSRegister) hxsObject).getAddress().toString(16) + ")"
							+ "</i></li>";
				}
			}
		    
			if (!matched) {
				if (hxsObject instanceof HxSDelegate) {
					matched = true;
					// The range end is address plus size, which is the first address after the
					// area. For example, address 0x100 with size 0x20 shows as "0x100 - 0x120".
					result = "<li>" + ((HxSDelegate) hxsObject).getId() + " (0x" 
						+ ((HxSDelegate) hxsObject).getAddress().toString(16) 
						+ " - 0x" 
						+ ((HxSDelegate) hxsObject).getAddress().add(((HxSDelegate) hxsObject).getSize()).toString(16) 
						+ ")"+ "</i></li>";
				}
			}
			// The mapped list has one entry per source element, including null entries for
			// unmatched types.
			return result;
		};
		// join with no separator concatenates the items directly. An empty register list gives an
		// empty string and so an empty list element.
		String registers = IterableExtensions.join(ListExtensions.<HxSObject, String>map(block.getRegisters(), _function));
		
		// Base address, size and alignment are all printed in hex with a 0x prefix. All three must
		// be non-null, or the call to toString throws.
		String documentation = "Base Address: " + "0x" + block.getBaseAddress().toString(16)
			+ "<br/>" + "Size: " + "0x" + block.getSize().toString(16)
			+ "<br/>" + "Alignment: " + "0x" + block.getAlignment().toString(16)
			+ "<br/>" + "Registers: "+ "<br/>"
			+ "<ul>" 
			+ registers
			+ "</ul>";
		
		// Example: base address 0x1000, size 0x40 and alignment 0x4 give "Base Address:
		// 0x1000<br/>Size: 0x40<br/>Alignment: 0x4<br/>Registers: <br/><ul>...</ul>".
		return documentation;
	}
	
	/**
	 * Summarises a register: addressing, width, pulse and acknowledge flags, bit order, then its
	 * bit fields and selects as lists. getOffset, getAddress and getOrder must return non-null
	 * values.
	 */
	@SuppressWarnings("all")
	public String getHxSDocumentation(HxSRegister register){
		
		// Only data, enum and reserved fields get a list item. Any other HxSBits maps to null.
		Functions.Function1<HxSBits, String> _function = (HxSBits hxsBits) -> {
			// Null until one of the three field types matches.
			String result = null;
			boolean matched = false;
		    
			if (!matched) {
				// Data is tested first, then Enum, then Reserved; the first passing test decides
				// the item text.
				if (hxsBits instanceof HxSData) {
					matched = true;
					// Only the id is listed; position, width and behaviour appear in the field's
					// own hover.
					result = "<li>" + ((HxSData) hxsBits).getId() + "</i></li>";
				}
			}
			
			if (!matched) {
				if (hxsBits instanceof HxSEnum) {
					matched = true;
					result = "<li>" + ((HxSEnum) hxsBits).getId() + "</i></li>";
				}
			}
			
			if (!matched) {
				if (hxsBits instanceof HxSReserved) {
					matched = true;
					result = "<li>" + ((HxSReserved) hxsBits).getId() + "</i></li>";
				}
			}
			return result;
		};
		// Items follow the order of getBits(), not the bit positions, and join adds no separator
		// between them.
		String bits = IterableExtensions.join(ListExtensions.<HxSBits, String>map(register.getBits(), _function));
		
		// Every select becomes one item holding only its id.
		Functions.Function1<HxSSelect, String> _function1 = (HxSSelect select) -> {
			return "<li>" + select.getId() + "</i></li>";
		};
		// An empty select list still yields an empty ul element after the heading.
		String selects = IterableExtensions.join(ListExtensions.<HxSSelect, String>map(register.getSelects(), _function1));
		
		// Width and the flags go through string conversion, while Order is shown by its enum
		// constant name.
		String documentation = "Offset: " + "0x" + register.getOffset().toString(16)
			+ "<br/>" + "Address: " + "0x" + register.getAddress().toString(16)
			+ "<br/>" + "Width: " + register.getWidth()
			+ "<br/>" + "Async: " + register.getAsync() 
			+ "<br/>" + "WriteRegisterPulse: " + register.getWriteRegisterPulse()
			+ "<br/>" + "WriteTransparentPulse: " + register.getWriteTransparentPulse()
			+ "<br/>" + "ReadTransparentPulse: " + register.getReadTransparentPulse()
			+ "<br/>" + "Order: " + register.getOrder().name()
			+ "<br/>" + "ReadExternalAck: " + register.getReadExternalAck()
			+ "<br/>" + "WriteExternalAck: " + register.getWriteExternalAck()
			+ "<br/>" + "Bits: " + "<br/>"
			+ "<ul>" 
			+ bits
			+ "</ul>" 
			+ "Selects: " + "<br/>" + "<br/>"
			+ "<ul>" 
			+ selects
			+ "</ul>";
		
		// Example: offset 0x8 and address 0x1008 print as "Offset: 0x8<br/>Address:
		// 0x1008<br/>Width: ..." followed by the flags in fixed order.
		return documentation;
	}
	
	/**
	 * Address and size are both printed in hex via toString(16).
	 */
	@SuppressWarnings("all")
	public String getHxSDocumentation(HxSDelegate delegate){
		
		// Both values are printed in radix 16 with a 0x prefix; address 16384 and size 256 give
		// "Address: 0x4000<br/>Size: 0x100".
		String documentation = "Address: " + "0x" + delegate.getAddress().toString(16) + "<br/>"
			+ "Size: " + "0x" + delegate.getSize().toString(16);
		
		return documentation;
	}
	
	/**
	 * Shows position, width, behaviour text and bit order, then values and resets as lists of ids.
	 * getBehaviour and getOrder must return non-null values.
	 */
	@SuppressWarnings("all")
	public String getHxSDocumentation(HxSEnum hxsEnum){
		
		// Each value becomes one list item showing only its id.
		Functions.Function1<HxSValue, String> _function = (HxSValue value) -> {
			return "<li>" + value.getId() + "</i></li>";
		};
		// Values keep the order of getValues().
		String values = IterableExtensions.join(ListExtensions.<HxSValue, String>map(hxsEnum.getValues(), _function));
		
		Functions.Function1<HxSReset, String> _function1 = (HxSReset reset) -> {
			return "<li>" + reset.getId() + "</i></li>";
		};
		// Resets keep the order of getResets(); an enum with no resets shows an empty list.
		String resets = IterableExtensions.join(ListExtensions.<HxSReset, String>map(hxsEnum.getResets(), _function1));
		
		// Position and width go through string conversion, behaviour is shown by its text, and
		// order by its enum constant name.
		String documentation = "Position: " + hxsEnum.getPosition()
				+ "<br/>" + "Width: " + hxsEnum.getWidth()
				+ "<br/>" + "Behaviour: " + hxsEnum.getBehaviour().getText()
				+ "<br/>" + "Order: " + hxsEnum.getOrder().name()
				+ "<br/>" + "Values: " + "<br/>"
				+ "<ul>" 
				+ values
				+ "</ul>" 
				+ "Resets: " + "<br/>" + "<br/>"
				+ "<ul>" 
				+ resets
				+ "</ul>";
			
		return documentation;
	}
	
	/**
	 * Shows position, width, behaviour text, bit order and the reset ids. getBehaviour and
	 * getOrder must return non-null values.
	 */
	@SuppressWarnings("all")
	public String getHxSDocumentation(HxSData data){
			
		Functions.Function1<HxSReset, String> _function = (HxSReset reset) -> {
			return "<li>" + reset.getId() + "</i></li>";
		};
		// Resets are listed by id in list order.
		String resets = IterableExtensions.join(ListExtensions.<HxSReset, String>map(data.getResets(), _function));
		
		// Unlike the enum summary, there is no Values section, as the data field model has no
		// values list here.
		String documentation = "Position: " + data.getPosition()
				+ "<br/>" + "Width: " + data.getWidth()
				+ "<br/>" + "Behaviour: " + data.getBehaviour().getText()
				+ "<br/>" + "Order: " + data.getOrder().name()
				+ "<br/>" + "Resets: " + "<br/>"
				+ "<ul>" 
				+ resets
				+ "</ul>";
			
		return documentation;
	}
	
	/**
	 * Same layout as the data field summary: position, width, behaviour text, bit order and the
	 * reset ids.
	 */
	@SuppressWarnings("all")
	public String getHxSDocumentation(HxSReserved reserved){
		
		Functions.Function1<HxSReset, String> _function = (HxSReset reset) -> {
			return "<li>" + reset.getId() + "</i></li>";
		};
		// Resets of a reserved field are listed by id in list order.
		String resets = IterableExtensions.join(ListExtensions.<HxSReset, String>map(reserved.getResets(), _function));
		
		// Layout and fields match the data field summary exactly.
		String documentation = "Position: " + reserved.getPosition()
				+ "<br/>" + "Width: " + reserved.getWidth()
				+ "<br/>" + "Behaviour: " + reserved.getBehaviour().getText()
				+ "<br/>" + "Order: " + reserved.getOrder().name()
				+ "<br/>" + "Resets: " + "<br/>"
				+ "<ul>" 
				+ resets
				+ "</ul>";
			
		return documentation;
	}
	
	/**
	 * The reset value is printed through its own toString, and the behaviour through its text.
	 * Both must be non-null.
	 */
	@SuppressWarnings("all")
	public String getHxSDocumentation(HxSReset reset){
			
		// Example: an asynchronous reset shows "Async: true<br/>Value: " followed by the value's
		// toString and its behaviour text.
		String documentation = "Async: " + reset.getAsync()
				+ "<br/>" + "Value: " + reset.getValue().toString()
				+ "<br/>" + "Behaviour: " + reset.getBehaviour().getText();
		return documentation;
	}
		
	/**
	 * Shows only the select's behaviour text; getBehaviour must return a non-null value.
	 */
	@SuppressWarnings("all")
	public String getHxSDocumentation(HxSSelect select){
			
		String documentation = "Behaviour: " + select.getBehaviour().getText();
		return documentation;
	}
	
	/**
	 * Shows only the value through its toString; getValue must return a non-null value.
	 */
	@SuppressWarnings("all")
	public String getHxSDocumentation(HxSValue value){
			
		String documentation = "Value: " + value.getValue().toString();
		return documentation;
	}
	
	/**
	 * Property table for blocks. It follows the same lookup rules as the interface table: exact
	 * name match, first hit wins, null for unknown names.
	 */
	@SuppressWarnings("all")
	public String getHxSBlockPropertyDocumentation(EHxSProperty property){
		
		// The block table covers eight names: Name, Description, BaseAddress, Alignment, Size,
		// Registers, Selects and Version.
		String result = null;
		
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the block." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the block." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isBaseAddress = property.getName().equals("BaseAddress");
			if (isBaseAddress) {
				// The default of 0x0 is written in hex, as the block summary prints the base
				// address.
				result = "The base address of the block." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0x0";
			}
		}
		
		if (result == null) {
			boolean isAlignment = property.getName().equals("Alignment");
			if (isAlignment) {
				// The default of 0x4 follows from the formula in the text applied to the default
				// DataBusWidth of 32: 32 / 8 = 4 bytes.
				result = "Address alignment of the block in bytes. <i>Is calculated (i.e., Interface.DataBusWidth / 8), if not explicitly specified.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0x4";
			}
		}
		
		if (result == null) {
			boolean isSize = property.getName().equals("Size");
			if (isSize) {
				// The text says the size is derived from the block's registers when unset; the
				// listed default is 0x0.
				result = "Size of the block in bytes. <i>Is calculated using the size of this block's registers, if not explicitly set.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0x0";
			}
		}
		
		if (result == null) {
			boolean isRegisters = property.getName().equals("Registers");
			if (isRegisters) {
				// The text states that one list holds both registers and delegates, which is why
				// findHxSObject(HxSBlock) and the block summary split it by type.
				result = "A list of register or delegate objects." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isSelects = property.getName().equals("Selects");
			if (isSelects) {
				// Blocks, registers and delegates each have a Selects entry with their own
				// wording.
				result = "A list of selects used by the block." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		return result;
	}
	
	/**
	 * Property table for registers. It follows the same lookup rules as the interface table.
	 */
	@SuppressWarnings("all")
	public String getHxSRegisterPropertyDocumentation(EHxSProperty property){

		// The register table is the largest, with nineteen names, from Name through Version.
		String result = null;
		
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the register." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the register." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isWidth = property.getName().equals("Width");
			if (isWidth) {
				// The text says the width is derived from the register's fields when unset; the
				// listed default is 0.
				result = "Register width in Bits. <i>Is calculated using the register's fields, if not specified.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0";
			}
		}
		
		if (result == null) {
			boolean isOffset = property.getName().equals("Offset");
			if (isOffset) {
				// Worked case for the Offset and Address entries: base address 0x1000 and offset
				// 0x8 give address 0x1008 when Address is not set.
				result = "Offset relative to the registers block base address." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0x0";
			}
		}
		
		if (result == null) {
			boolean isAddress = property.getName().equals("Address");
			if (isAddress) {
				// The text ties Address to block base address plus offset, so the Offset entry
				// above is its other input.
				result = "The sum of the register's block base address and offset. <i>The address is calculated, if not specified.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0x0";
			}
		}
		
		if (result == null) {
			boolean isAsync = property.getName().equals("Async");
			if (isAsync) {
				// Async, the three pulse flags and the two external-ack flags are the Boolean
				// entries; all default to False.
				result = "Specifies whether the register is accessed asynchronously." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Boolean"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "False";
			}
		}
		
		if (result == null) {
			boolean isWriteRegisterPulse = property.getName().equals("WriteRegisterPulse");
			if (isWriteRegisterPulse) {
				result = "Provides a signal for a register write." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Boolean"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "False";
			}
		}
		
		if (result == null) {
			boolean isWriteTransparentPulse = property.getName().equals("WriteTransparentPulse");
			if (isWriteTransparentPulse) {
				result = "Provides a signal for a transparent write." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Boolean"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "False";
			}
		}
		
		if (result == null) {
			boolean isReadTransparentPulse = property.getName().equals("ReadTransparentPulse");
			if (isReadTransparentPulse) {
				result = "Provides a signal for a transparent read." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Boolean"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "False";
			}
		}
		
		if (result == null) {
			boolean isBits = property.getName().equals("Bits");
			if (isBits) {
				// Lists the three field kinds a register's Bits can hold, matching the types the
				// register summary lists.
				result = "A list of data, enum or reserved objects." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isOrder = property.getName().equals("Order");
			if (isOrder) {
				result = "Determines the order of bits; MSB or LSB." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "BitOrder"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ " BitOrder.MSB";
			}
		}
		
		if (result == null) {
			boolean isAsyncClk = property.getName().equals("AsyncClk");
			if (isAsyncClk) {
				// AsyncClk, AsyncRst, ReadAckDelay and WriteAckDelay are all marked as relevant
				// only for asynchronous registers.
				result = "Name of the asynchronuous clock signal. <i>Only relevant if register is asynchronous.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ " \"AsyncClk\"";
			}
		}
		
		if (result == null) {
			boolean isAsyncRst = property.getName().equals("AsyncRst");
			if (isAsyncRst) {
				result = "Name of the asynchronuous reset signal. <i>Only relevant if register is asynchronous.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ " \"AsyncRst\"";
			}
		}
		
		if (result == null) {
			boolean isReadAckDelay = property.getName().equals("ReadAckDelay");
			if (isReadAckDelay) {
				// The two delay entries are numbers with a default of 0.
				result = "Read delay of the Ack signal. <i>Only relevant if register is asynchronous.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0";
			}
		}
		
		if (result == null) {
			boolean isWriteAckDelay = property.getName().equals("WriteAckDelay");
			if (isWriteAckDelay) {
				result = "Write delay of the Ack signal. <i>Only relevant if register is asynchronous.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0";
			}
		}
		
		if (result == null) {
			boolean isReadExternalAck = property.getName().equals("ReadExternalAck");
			if (isReadExternalAck) {
				// The two external-ack entries differ only in read versus write wording.
				result = "Determines whether the register has an external acknowledge signal for read accesses." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Boolean"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "False";
			}
		}
		
		if (result == null) {
			boolean isWriteExternalAck = property.getName().equals("WriteExternalAck");
			if (isWriteExternalAck) {
				result = "Determines whether the register has an external acknowledge signal for write accesses." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Boolean"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "False";
			}
		}
		
		if (result == null) {
			boolean isSelects = property.getName().equals("Selects");
			if (isSelects) {
				result = "A list of selects used by the register." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		return result;
	}
	
	/**
	 * Property table for delegates. It follows the same lookup rules as the interface table.
	 */
	@SuppressWarnings("all")
	public String getHxSDelegatePropertyDocumentation(EHxSProperty property){

		// The delegate table covers seven names: Name, Description, Offset, Address, Size, Selects
		// and Version.
		String result = null;
		
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the delegate." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the delegate." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isOffset = property.getName().equals("Offset");
			if (isOffset) {
				result = "Offset relative to the registers block base address." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0x0";
			}
		}
		
		if (result == null) {
			boolean isAddress = property.getName().equals("Address");
			if (isAddress) {
				// Address is computed from block base address plus offset when unset; with base
				// 0x100 and offset 0x20 that is 0x120.
				result = "Address of the delegated area. <i>Is automatically calculated using the sum of the delegate's block base address and offset, if not specified.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0x0";
			}
		}
		
		if (result == null) {
			boolean isSize = property.getName().equals("Size");
			if (isSize) {
				// Size in bytes; the block summary adds it to the address to print the end of the
				// delegated range.
				result = "Size in Bytes of the delegated area." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0x0";
			}
		}
		
		if (result == null) {
			boolean isSelects = property.getName().equals("Selects");
			if (isSelects) {
				result = "A list of selects used by the delegate." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		return result;
	}
	
	
	/**
	 * Property table for data fields. It follows the same lookup rules as the interface table.
	 */
	@SuppressWarnings("all")
	public String getHxSDataPropertyDocumentation(EHxSProperty property){
		
		// The data table covers nine names: Name, Description, Behaviour, Order, Position, Width,
		// Values, Resets and Version.
		String result = null;
		
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the data field." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the data field." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isBehaviour = property.getName().equals("Behaviour");
			if (isBehaviour) {
				// Lists eight BitBehaviour options, with Register marked as the default.
				result = "Determines the access behaviour of the data field." + "</br>" 
					+ "<ul>"
					+ "<li>"
					+ "BitBehaviour.Register"
					+ " "
					+ "<i>"
					+ "(Default)"
					+ "</i>"
					+ "</li>"
					+ "<li>"
					+ "BitBehaviour.Transparent"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.Loopback"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.Constant"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.ReadTransparent"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.WriteTransparent"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.WriteRegister"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.WriteRegisterReadTransparent"
					+ "</i>"
					+ "</li>"
					+ "</ul>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "BitBehaviour"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "BitBehaviour.Register";
			}
		}
		
		if (result == null) {
			boolean isOrder = property.getName().equals("Order");
			if (isOrder) {
				// Order falls back to the owning register's bit order, so the default shown is
				// Register.Order instead of a constant.
				result = "Determines the order of bits; MSB or LSB. <i>If not set, uses the bit order of its corresponding register object.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "BitOrder"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ " Register.Order";
			}
		}
		
		if (result == null) {
			boolean isPosition = property.getName().equals("Position");
			if (isPosition) {
				// The text says an unset position is computed from the preceding fields.
				result = "Specifies the position of the data field in the register's Bits property. <i>If no position is given, it is calculated using its predecessors.</i>" + "<br/>" 
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0";
			}
		}
		
		if (result == null) {
			boolean isWidth = property.getName().equals("Width");
			if (isWidth) {
				result = "Width in Bits." + "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0";
			}
		}
		
		if (result == null) {
			boolean isValues = property.getName().equals("Values");
			if (isValues) {
				// For data fields, Values override the bus reset value, which the Resets entry
				// below repeats.
				result = "A list or dictionary of bit values." + "<br/>"
					+ "<br/>"
					+ "The values specified in the list or dictionary override the value set by the bus reset." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List / Dictionary" + "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isResets = property.getName().equals("Resets");
			if (isResets) {
				// The first reset sets the bus reset and the value after release; with no resets,
				// an asynchronous bus reset sets the value to zero.
				result = "A list of reset objects is used to reset the data object." + "<br/>" + "<br/>"
					+ "The first reset in the list determines the bus reset and the data object's value after release. If no reset is specified, an asynchronous bus reset sets the value of the data object to zero." + "<br/>" + "<br/>"
					+ "It's important to note that the <i>Values</i> property overrides the bus reset value." + "<br/>" + "<br/>"
					+ "Additional resets add reset signals to the bus interface, which can be synchronous or asynchronous and determine different reset values for the data object." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List / Dictionary" + "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		return result;
	}
	
	/**
	 * Property table for enum fields. It follows the same lookup rules as the interface table.
	 */
	@SuppressWarnings("all")
	public String getHxSEnumPropertyDocumentation(EHxSProperty property){
		
		// The enum table covers the same nine names as the data table, with enum wording.
		String result = null;
		
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the enum field." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the enum field." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isBehaviour = property.getName().equals("Behaviour");
			if (isBehaviour) {
				// The enum behaviour list is the same eight BitBehaviour options as for data
				// fields, with Register as the default.
				result = "Determines the access behaviour of the enum field." + "</br>" 
					+ "<ul>"
					+ "<li>"
					+ "BitBehaviour.Register"
					+ " "
					+ "<i>"
					+ "(Default)"
					+ "</i>"
					+ "</li>"
					+ "<li>"
					+ "BitBehaviour.Transparent"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.Loopback"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.Constant"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.ReadTransparent"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.WriteTransparent"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.WriteRegister"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.WriteRegisterReadTransparent"
					+ "</i>"
					+ "</li>"
					+ "</ul>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "BitBehaviour"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "BitBehaviour.Register";
			}
		}
		
		if (result == null) {
			boolean isOrder = property.getName().equals("Order");
			if (isOrder) {
				// Like data fields, enums fall back to the register's bit order when Order is
				// unset.
				result = "Determines the order of bits; MSB or LSB. <i>If not set, uses the bit order of its corresponding register object.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "BitOrder"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ " Register.Order";
			}
		}
		
		if (result == null) {
			boolean isPosition = property.getName().equals("Position");
			if (isPosition) {
				result = "Specifies the position of the data field in the register's Bits property. <i>If no position is given, it is calculated using its predecessors.</i>" + "<br/>" 
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0";
			}
		}
		
		if (result == null) {
			boolean isWidth = property.getName().equals("Width");
			if (isWidth) {
				result = "Width in Bits." + "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0";
			}
		}
		
		if (result == null) {
			boolean isValues = property.getName().equals("Values");
			if (isValues) {
				// For enums, the first value is the default unless a reset overrides it, the
				// reverse of the data field rule.
				result = "A list or dictionary of bit values." + "<br/>"
					+ "<br/>"
					+ "The first value in the list determines the default value, which is used if it is not overridden by a reset signal." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List / Dictionary" + "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isResets = property.getName().equals("Resets");
			if (isResets) {
				// Without resets, an asynchronous bus reset loads the first entry of Values.
				result = "A list of reset objects is used to reset the enum object." + "<br/>" + "<br/>"
					+ "The first reset in the list determines the bus reset and overrides the enum object's default value. If no reset is specified, an asynchronous bus reset sets the value of the enum object to the first value of the <i>Values</i> property, which is the default value." + "<br/>" + "<br/>"
					+ "Additional resets add reset signals to the bus interface, which can be synchronous or asynchronous and determine different reset values for the enum object." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "List / Dictionary" + "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		return result;
	}
	
	/**
	 * Property table for reserved fields. It follows the same lookup rules as the interface table.
	 */
	@SuppressWarnings("all")
	public String getHxSReservedPropertyDocumentation(EHxSProperty property){
		
		// The reserved table covers eight names: the data table's names minus Values.
		String result = null;
		
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the reserved field." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the reserved field." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isBehaviour = property.getName().equals("Behaviour");
			if (isBehaviour) {
				// Reserved fields list the same eight BitBehaviour options.
				result = "Determines the access behaviour of the reserved field." + "</br>" 
					+ "<ul>"
					+ "<li>"
					+ "BitBehaviour.Register"
					+ " "
					+ "<i>"
					+ "(Default)"
					+ "</i>"
					+ "</li>"
					+ "<li>"
					+ "BitBehaviour.Transparent"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.Loopback"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.Constant"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.ReadTransparent"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.WriteTransparent"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.WriteRegister"
					+ "</i>"
					+ "<li>"
					+ "BitBehaviour.WriteRegisterReadTransparent"
					+ "</i>"
					+ "</li>"
					+ "</ul>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "BitBehaviour"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "BitBehaviour.Register";
			}
		}
		
		if (result == null) {
			boolean isOrder = property.getName().equals("Order");
			if (isOrder) {
				// Reserved fields also take the register's bit order when Order is unset.
				result = "Determines the order of bits; MSB or LSB. <i>If not set, uses the bit order of its corresponding register object.</i>" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "BitOrder"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ " Register.Order";
			}
		}
		
		if (result == null) {
			boolean isPosition = property.getName().equals("Position");
			if (isPosition) {
				result = "Specifies the position of the reserved field in the register's Bits property. <i>If no position is given, it is calculated using its predecessors.</i>" + "<br/>" 
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0";
			}
		}
		
		if (result == null) {
			boolean isWidth = property.getName().equals("Width");
			if (isWidth) {
				result = "Width in Bits." + "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Number"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0";
			}
		}
		
		if (result == null) {
			boolean isResets = property.getName().equals("Resets");
			if (isResets) {
				// States that resets do not affect reserved fields, although they can still be
				// listed.
				result = "A list of reset objects." + "<br/>"
					+ "<br/>"
					+ "It's important to note that resets do not affect the behaviour of reserved objects." + "<br/>"
					+ "<br/>" 
					+ "<b>Type:</b>"
					+ " "
					+ "List" + "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty List";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		return result;
	}
	
	/**
	 * Property table for enum values. It follows the same lookup rules as the interface table.
	 */
	@SuppressWarnings("all")
	public String getHxSValuePropertyDocumentation(EHxSProperty property){
		
		// The value table covers five names: Name, Description, Value, Behaviour and Version.
		String result = null;
		
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the value." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the value." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isValue = property.getName().equals("Value");
			if (isValue) {
				// The default bit value is written in binary as 0b0.
				result = "A Bit value." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "BitValue"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0b0";
			}
		}
		
		if (result == null) {
			boolean isBehaviour = property.getName().equals("Behaviour");
			if (isBehaviour) {
				// Three ValueBehaviour options, with ReadWrite as the default.
				result = "Determines the value's access behaviour." + "</br>" 
					+ "<ul>"
					+ "<li>"
					+ "ValueBehaviour.ReadWrite"
					+ " "
					+ "(Default)"
					+ "</li>"
					+ "<li>"
					+ "ValueBehaviour.Read"
					+ "</li>"
					+ "<li>"
					+ "ValueBehaviour.Write"
					+ "</li>"
					+ "</ul>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "ValueBehaviour"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "ValueBehaviour.ReadWrite";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		return result;
	}
	
	/**
	 * Property table for resets. It follows the same lookup rules as the interface table.
	 */
	@SuppressWarnings("all")
	public String getHxSResetPropertyDocumentation(EHxSProperty property){
		
		// The reset table covers six names: Name, Description, Async, Value, Behaviour and
		// Version.
		String result = null;
		
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the reset." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the reset." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isAsync = property.getName().equals("Async");
			if (isAsync) {
				// Synchronous is the default, since Async defaults to False.
				result = "Determines whether its an asynchronous reset." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "Boolean"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "False";
			}
		}
		
		if (result == null) {
			boolean isValue = property.getName().equals("Value");
			if (isValue) {
				// The reset value type is ResetValue, with a binary default of 0b0.
				result = "Value to set for this reset." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "ResetValue"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "0b0";
			}
		}
		
		if (result == null) {
			boolean isBehaviour = property.getName().equals("Behaviour");
			if (isBehaviour) {
				// Three ResetBehaviour options, with ReadWrite as the default.
				result = "Determines the reset's access behaviour." + "</br>" 
					+ "<ul>"
					+ "<li>"
					+ "ResetBehaviour.ReadWrite"
					+ " "
					+ "(Default)"
					+ "</li>"
					+ "<li>"
					+ "ResetBehaviour.Read"
					+ "</li>"
					+ "<li>"
					+ "ResetBehaviour.Write"
					+ "</li>"
					+ "</ul>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "ResetBehaviour"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "ResetBehaviour.ReadWrite";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		return result;
	}
	
	/**
	 * Property table for selects. It follows the same lookup rules as the interface table.
	 */
	@SuppressWarnings("all")
	public String getHxSSelectPropertyDocumentation(EHxSProperty property){

		// The select table covers four names: Name, Description, Behaviour and Version.
		String result = null;
		
		boolean isName = property.getName().equals("Name");
		if (isName) {
			result = "The name of the select." + "<br/>"
				+ "<br/>"
				+ "<b>Type:</b>"
				+ " "
				+ "String"
				+ "<br/>"
				+ "<b>Default value:</b>"
				+ " "
				+ "Empty String";
		}
		
		if (result == null) {
			boolean isDescription = property.getName().equals("Description");
			if (isDescription) {
				result = "A description of the select." + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		if (result == null) {
			boolean isBehaviour = property.getName().equals("Behaviour");
			if (isBehaviour) {
				// Three SelectBehaviour options, with ReadWrite as the default; the select summary
				// shows this behaviour's text.
				result = "Determines the select's access behaviour." + "</br>" 
					+ "<ul>"
					+ "<li>"
					+ "SelectBehaviour.ReadWrite"
					+ " "
					+ "(Default)"
					+ "</li>"
					+ "<li>"
					+ "SelectBehaviour.Read"
					+ "</li>"
					+ "<li>"
					+ "SelectBehaviour.Write"
					+ "</li>"
					+ "</ul>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "SelectBehaviour"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "SelectBehaviour.ReadWrite";
			}
		}
		
		if (result == null) {
			boolean isVersion = property.getName().equals("Version");
			if (isVersion) {
				result = "Version information (e.g. v1, 0.0.1)" + "<br/>"
					+ "<br/>"
					+ "<b>Type:</b>"
					+ " "
					+ "String"
					+ "<br/>"
					+ "<b>Default value:</b>"
					+ " "
					+ "Empty String";
			}
		}
		
		// Null for any name other than the four listed.
		return result;
	}
}
