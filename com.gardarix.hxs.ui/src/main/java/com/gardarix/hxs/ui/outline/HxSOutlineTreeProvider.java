/*
 * Builds the Xtext outline tree for HxS models and labels each node through an HxS-aware label
 * provider. When the document root's model is expanded, every element of the resource is run
 * through the injected transformer. Its table maps string ids to HxSObject instances, and node
 * texts and reference expansion later rebuild an element's id from its outline position to look it
 * up there. Child creation is chosen per element type by polymorphic dispatch: namespaces list
 * their members, typed objects show a name-whitelisted subset of their properties or members, and
 * properties with list or dictionary values expand into item nodes. The label provider's element
 * context is shared state that the text code and reference expansion set and clear around
 * individual labels.
 */
package com.gardarix.hxs.ui.outline;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSBody;
import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.hxS.EHxSDictionary;
import com.gardarix.hxs.hxS.EHxSDictionaryItem;
import com.gardarix.hxs.hxS.EHxSEnum;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSInterface;
import com.gardarix.hxs.hxS.EHxSList;
import com.gardarix.hxs.hxS.EHxSMember;
import com.gardarix.hxs.hxS.EHxSModel;
import com.gardarix.hxs.hxS.EHxSNamespace;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.hxS.EHxSReserved;
import com.gardarix.hxs.hxS.EHxSReset;
import com.gardarix.hxs.hxS.EHxSSelect;
import com.gardarix.hxs.hxS.EHxSValue;
import com.gardarix.hxs.hxS.HxSFactory;
import com.gardarix.hxs.model.AddressableHxSObject;
import com.gardarix.hxs.model.HxSBits;
import com.gardarix.hxs.model.HxSBlock;
import com.gardarix.hxs.model.HxSData;
import com.gardarix.hxs.model.HxSDelegate;
import com.gardarix.hxs.model.HxSEnum;
import com.gardarix.hxs.model.HxSInterface;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSReset;
import com.gardarix.hxs.model.HxSSelect;
import com.gardarix.hxs.model.HxSValue;
import com.gardarix.hxs.ui.labeling.HxSLabelProvider;
import com.gardarix.hxs.ui.model.IUiModelTransformer;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.outline.impl.DocumentRootNode;
import org.eclipse.xtext.ui.editor.outline.impl.EObjectNode;
import org.eclipse.xtext.util.PolymorphicDispatcher;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.Pair;

@SuppressWarnings("restriction")
public class HxSOutlineTreeProvider extends DefaultOutlineTreeProvider {

	/**
	 * Targets the two-argument _text methods of this class, choosing the most specific overload
	 * for the parent/element pair; for example an EHxSValue under an IOutlineNode goes to the
	 * name-only overload.
	 */
	protected PolymorphicDispatcher<Object> hxsTextDispatcher = PolymorphicDispatcher
			.createForSingleTarget("_text", 2, 2, this);

	@Inject
	private IUiModelTransformer _transformer;

	@Extension
	@Inject
	private HxSModelValueParser _hxSModelValueParser;

	@Extension
	@Inject
	private HxSModelUtil _hxSModelUtil;

	/**
	 * Table looked up with the ids built by createHxSObjectId. It stays null until the EHxSModel
	 * children are created under the document root, so every lookup here depends on that step
	 * having run first.
	 */
	protected Map<String, HxSObject> _emfToHxS;

	/**
	 * Property names shown under an interface node. The lists below follow the same pattern per
	 * object type and are matched against EHxSProperty names in the _createChildren filters, so a
	 * property whose name is missing from its list never gets a node.
	 */
	private static Iterable<String> hxsInterfaceProperties = Collections
			.unmodifiableList(
					CollectionLiterals.newArrayList(
							HxSInterface.PROPERTY_ADDRESS_BUS_WIDTH.getName(),
							HxSInterface.PROPERTY_DATA_BUS_WIDTH.getName(),
							HxSInterface.PROPERTY_BLOCKS.getName(),
							HxSInterface.PROPERTY_BUS_TYPE.getName()));

	private static Iterable<String> hxsBlockProperties = Collections
			.unmodifiableList(
					CollectionLiterals.newArrayList(HxSBlock.PROPERTY_BASE_ADDRESS.getName(),
							HxSBlock.PROPERTY_ALIGNMENT.getName(),
							HxSBlock.PROPERTY_SIZE.getName(),
							HxSBlock.PROPERTY_REGISTERS.getName(),
							HxSBlock.PROPERTY_SELECTS.getName()));

	private static Iterable<String> hxsRegisterProperties = Collections
			.unmodifiableList(CollectionLiterals.newArrayList(
					HxSRegister.PROPERTY_WIDTH.getName(),
					HxSRegister.PROPERTY_OFFSET.getName(),
					HxSRegister.PROPERTY_ADDRESS.getName(),
					HxSRegister.PROPERTY_ASYNC.getName(),
					HxSRegister.PROPERTY_WRITE_REGISTER_PULSE.getName(),
					HxSRegister.PROPERTY_WRITE_TRANSPARENT_PULSE.getName(),
					HxSRegister.PROPERTY_READ_TRANSPARENT_PULSE.getName(),
					HxSRegister.PROPERTY_BITS.getName(),
					HxSRegister.PROPERTY_ORDER.getName(),
					HxSRegister.PROPERTY_ASYNC_CLK.getName(),
					HxSRegister.PROPERTY_ASYNC_RST.getName(),
					HxSRegister.PROPERTY_WRITE_ACK_DELAY.getName(),
					HxSRegister.PROPERTY_READ_ACK_DELAY.getName(),
					HxSRegister.PROPERTY_READ_EXTERNAL_ACK.getName(),
					HxSRegister.PROPERTY_WRITE_EXTERNAL_ACK.getName(),
					HxSRegister.PROPERTY_SELECTS.getName()));

	/**
	 * Delegate properties also include the offset and address names defined on
	 * AddressableHxSObject.
	 */
	private static Iterable<String> hxsDelegateProperties = Collections
			.unmodifiableList(
					CollectionLiterals.newArrayList(HxSDelegate.PROPERTY_SIZE.getName(),
							HxSDelegate.PROPERTY_SELECTS.getName(),
							// AddressableHxSObject
							AddressableHxSObject.PROPERTY_OFFSET.getName(),
							AddressableHxSObject.PROPERTY_ADDRESS.getName()));

	private static Iterable<String> hxsDataProperties = Collections
			.unmodifiableList(
					CollectionLiterals.newArrayList(HxSData.PROPERTY_BEHAVIOUR.getName(),
							HxSData.PROPERTY_ORDER.getName(),

							// inherited from HxSBits
							HxSBits.PROPERTY_POSITION.getName(),
							HxSBits.PROPERTY_WIDTH.getName(),
							HxSBits.PROPERTY_RESETS.getName(),

							// HxSData
							HxSData.PROPERTY_VALUES.getName()));

	private static Iterable<String> hxsEnumProperties = Collections
			.unmodifiableList(
					CollectionLiterals.newArrayList(HxSEnum.PROPERTY_VALUES.getName(),
							HxSData.PROPERTY_BEHAVIOUR.getName(),
							HxSData.PROPERTY_ORDER.getName(),

							// inherited from HxSBits
							HxSBits.PROPERTY_POSITION.getName(),
							HxSBits.PROPERTY_WIDTH.getName(),
							HxSBits.PROPERTY_RESETS.getName()));

	private static Iterable<String> hxsReservedProperties = Collections
			.unmodifiableList(
					// HxSData properties
					CollectionLiterals.newArrayList(HxSData.PROPERTY_BEHAVIOUR.getName(),
							HxSData.PROPERTY_ORDER.getName(),

							// inherited from HxSBits
							HxSBits.PROPERTY_POSITION.getName(),
							HxSBits.PROPERTY_WIDTH.getName(),
							HxSBits.PROPERTY_RESETS.getName()));

	private static Iterable<String> hxsValueProperties = Collections
			.unmodifiableList(CollectionLiterals.newArrayList(HxSValue.PROPERTY_VALUE.getName()));

	private static Iterable<String> hxsResetProperties = Collections
			.unmodifiableList(
					CollectionLiterals.newArrayList(HxSReset.PROPERTY_VALUE.getName(),
							HxSReset.PROPERTY_ASYNC.getName(),
							HxSReset.PROPERTY_BEHAVIOUR.getName()));

	private static Iterable<String> hxsSelectProperties = Collections
			.unmodifiableList(
					CollectionLiterals.newArrayList(HxSSelect.PROPERTY_SELECT_BEHAVIOUR.getName()));

	/**
	 * Names of properties whose values hold nested objects; _isLeaf marks every other property as
	 * a leaf, so only these can be expanded.
	 */
	private static Iterable<String> hxsContainmentProperties = Collections
			.unmodifiableList(CollectionLiterals.newArrayList(HxSInterface.PROPERTY_BLOCKS
					.getName(), HxSBlock.PROPERTY_REGISTERS.getName(),
					HxSRegister.PROPERTY_BITS.getName(),
					HxSRegister.PROPERTY_SELECTS.getName(),
					HxSEnum.PROPERTY_VALUES.getName(),
					HxSBits.PROPERTY_RESETS.getName()));

	public HxSOutlineTreeProvider() {
		// Replacing the inherited dispatcher makes every textDispatcher.invoke call, here and in
		// the base class, use the _text overloads declared in this class.
		textDispatcher = hxsTextDispatcher;
	}

	/**
	 * The more specific parameter types win over the generic overload, so values are labelled by
	 * their name only, without any HxS lookup.
	 */
	protected String _text(final IOutlineNode outlineNode, final EHxSValue eHxSValue) {
		return eHxSValue.getName();
	}

	/**
	 * Resolves the HxSObject behind an outline element and lets the HxS label provider style it;
	 * when none is found, the raw element is styled instead. References must resolve, otherwise an
	 * "Unknown reference" exception is rethrown unchecked through sneakyThrow, while containers
	 * may resolve to nothing. With any other kind of label provider, the plain text of the element
	 * is returned.
	 */
	protected Object _text(Object parentNode, Object modelElement) {
		try {
			if (labelProvider instanceof HxSLabelProvider) {

				// Stays null for properties and for containers missing from the table, which
				// selects the raw-element branch below.
				HxSObject hxsObject = null;
				
				// EHxSReference
				if (modelElement instanceof EHxSReference) {
					// The id combines the parent node's path with the reference's own position and
					// target class, so two references to the same target at different places get
					// different ids.
					String hxsObjectId = createHxSObjectId(
							(EObjectNode) parentNode, (EObject) modelElement);
					hxsObject = _emfToHxS.get(hxsObjectId);
					if (hxsObject == null) {
						throw new Exception("Unknown reference:"	+ hxsObjectId);
					}
				} 
				// Element Context
				else if (modelElement instanceof EHxSProperty) {
					// A property looks up a context only when none is set, so a context set by a
					// caller, such as reference expansion in _createNode, is used for this label
					// as it stands.
					HxSObject elementContext = ((HxSLabelProvider) labelProvider).getElementContext();
					if (elementContext == null) {
						// The object two containment levels above the property decides whether a
						// context is looked up; only the listed HxS object types qualify, and for
						// any other the context stays unset.
						EObject eHxSObject = ((EHxSProperty) modelElement).eContainer().eContainer(); 
						boolean matched=false;
						if ( eHxSObject instanceof EHxSInterface ) matched=true;
						if ( !matched && eHxSObject instanceof EHxSBlock ) matched=true;
						if ( !matched && eHxSObject instanceof EHxSRegister ) matched=true;
						if ( !matched && eHxSObject instanceof EHxSDelegate ) matched=true;
						if ( !matched && eHxSObject instanceof EHxSData ) matched=true;
						if ( !matched && eHxSObject instanceof EHxSEnum ) matched=true;
						if ( !matched && eHxSObject instanceof EHxSReserved ) matched=true;
						if ( !matched && eHxSObject instanceof EHxSReset ) matched=true;
						if ( !matched && eHxSObject instanceof EHxSSelect ) matched=true;
						if ( !matched && eHxSObject instanceof EHxSValue ) matched=true;
						if (matched) {
							// The id is computed for the property itself; because a property is
							// not an HxS object type, createHxSObjectId returns the path of the
							// nodes above it without a trailing slash. A missing entry throws.
							String elementId = createHxSObjectId(
									(EObjectNode) parentNode, (EObject) modelElement);
							HxSObject context = _emfToHxS.get(elementId);
							if (context == null) {
								throw new Exception("Unknown context for "	+ elementId);
							}
							((HxSLabelProvider) labelProvider).setElementContext(context);
						}
					}
				}
				// Containers 
				else if (modelElement instanceof EHxSInterface || modelElement instanceof EHxSBlock 
						|| modelElement instanceof EHxSRegister || modelElement instanceof EHxSDelegate 
						|| modelElement instanceof EHxSData || modelElement instanceof EHxSEnum 
						|| modelElement instanceof EHxSReserved || modelElement instanceof EHxSValue
						|| modelElement instanceof EHxSReset || modelElement instanceof EHxSSelect) {
					// Container ids may be absent from the table; hxsObject then stays null and
					// the raw element is styled below.
					String elementId = createHxSObjectId((EObjectNode) parentNode, (EObject) modelElement);
					hxsObject = _emfToHxS.get(elementId);
				}
				// EObject
				else {
					hxsObject = _emfToHxS.get(((EObject) modelElement).eClass());
				}
				
				// Build Text
				if (hxsObject != null) {
					return ((HxSLabelProvider) labelProvider).getStyledText(hxsObject);
				} 
				else {
					// The context is cleared after each raw-element label, so it covers one label
					// only; the next property under the same object looks its context up again.
					StyledString retVal = ((HxSLabelProvider) labelProvider).getStyledText(modelElement);
					((HxSLabelProvider) labelProvider).setElementContext(null); // One Shot
					return retVal;
				}
			} else {
				// Fallback for non Model based Label providers
				return labelProvider.getText(modelElement);
			}
		} catch (Throwable _e) {
			throw Exceptions.sneakyThrow(_e);
		}
	}

	/**
	 * Builds the table key of an outline element as slash-separated segments, one per HxS-typed
	 * node between the starting node and the enclosing namespace, followed by a segment for the
	 * element itself. Example: a register at position 2 among its body's registers, shown below a
	 * block node that is child 3 of its parent, which lies under the second EHxSInterface node
	 * directly below the namespace, gives "EHxSInterface1/EHxSBlock3/EHxSRegister2". The starting
	 * node must be or lie below an EHxSNamespace node, since each step casts the parent to
	 * EObjectNode.
	 */
	protected String createHxSObjectId(EObjectNode node, EObject modelElement) {
		String retVal = "";
		EObjectNode eObjectNode = node;
		int nodeIndex = 0;
		String targetClass = "";
		// Nodes of other types, such as property nodes, are passed through without adding a
		// segment; segments are prepended, so the outermost node comes first.
		while (!eObjectNode.getEClass().getName().equals("EHxSNamespace")) {
			// A reference node on the way records a class tag for its own segment: the target
			// class of modelElement when that is a reference, otherwise the class two containment
			// levels above modelElement.
			if ( eObjectNode.getEClass().getName().equals("EHxSReference")) {
				List<IOutlineNode> nodeList = eObjectNode.getParent().getChildren();
				nodeIndex = nodeList.indexOf(eObjectNode);
				if (modelElement instanceof EHxSReference) {
					targetClass = "." + (((EHxSReference) modelElement).getObject().eClass().getName());
				} else {
					targetClass = "." + modelElement.eContainer().eContainer().eClass().getName();
				}
			}
			if (eObjectNode.getEClass().getName().equals("EHxSInterface") 
					|| eObjectNode.getEClass().getName().equals("EHxSBlock") 
					|| eObjectNode.getEClass().getName().equals("EHxSReference") 
					|| eObjectNode.getEClass().getName().equals("EHxSDelegate") 
					|| eObjectNode.getEClass().getName().equals("EHxSData") 
					|| eObjectNode.getEClass().getName().equals("EHxSEnum") 
					|| eObjectNode.getEClass().getName().equals("EHxSReserved") 
					|| eObjectNode.getEClass().getName().equals("EHxSReset") 
					|| eObjectNode.getEClass().getName().equals("EHxSSelect") 
					|| eObjectNode.getEClass().getName().equals("EHxSValue") 
					|| eObjectNode.getEClass().getName().equals("EHxSRegister") 
					) {
				IOutlineNode parentOfNode = eObjectNode.getParent();
				// Directly below a namespace, the index counts only siblings of the same EClass,
				// so the third node overall can be EHxSBlock0 if it is the first block there.
				if (((EObjectNode)parentOfNode).getEClass().getName().equals("EHxSNamespace")) { // Top Level
					final EObjectNode currentNode = eObjectNode;
					List<IOutlineNode> nodeList = eObjectNode.getParent().getChildren();
					final Function1<IOutlineNode, EObjectNode> toEObjectNode =
					    new Function1<IOutlineNode, EObjectNode>() {
					        public EObjectNode apply(final IOutlineNode p) {
					          return ((EObjectNode) p);
					        }
					    };
					final Function1<EObjectNode, Boolean> sameClassAsNode = 
							new Function1<EObjectNode, Boolean>() {
					        public Boolean apply(final EObjectNode p) {
					          String className = p.getEClass().getName();
					          String currentNodeClassName = currentNode.getEClass().getName();
					          return className.equals(currentNodeClassName);
					        }
					    };
					Iterable<EObjectNode> nodeItems = IterableExtensions.filter(
							ListExtensions.map(nodeList, toEObjectNode),  
							sameClassAsNode);
					final Function1<Pair<Integer,EObjectNode>, Boolean> isCurrentNode = 
							new Function1<Pair<Integer,EObjectNode>, Boolean>() {
					        public Boolean apply(final Pair<Integer,EObjectNode> p) {
					          return Objects.equal(p.getValue(), currentNode);
					        }
					    };
					// indexed pairs each same-class sibling with its position, and the first pair
					// holding this node supplies the index; the node is among its parent's
					// children and has its own class, so a pair is always found.
					nodeIndex = IterableExtensions.head( 
							IterableExtensions.filter(
								IterableExtensions.indexed(nodeItems), isCurrentNode) ).getKey();
					retVal = eObjectNode.getEClass().getName() + targetClass + nodeIndex + "/" + retVal;
				}
				else {
					List<IOutlineNode> nodeList = eObjectNode.getParent().getChildren();
					nodeIndex = nodeList.indexOf(eObjectNode);
					// Below the top level, the index counts all siblings, nodes of other types
					// included.
					retVal = eObjectNode.getEClass().getName() + targetClass + nodeIndex + "/" + retVal;
				}
				// Cleared so that a tag recorded at a reference node applies only to that node's
				// segment.
				targetClass = ""; // Reset
			}
			nodeIndex=0;
			eObjectNode = (EObjectNode) eObjectNode.getParent(); // Proceed
		}
		
		// The element's own segment has no trailing slash, and its index comes from its place in
		// the enclosing list, dictionary or body rather than from the outline.
		if  (modelElement instanceof EHxSReference == true) {
			int childNodeIndex = 0;
			// The segment is the reference class name, a dot, the target's class name and the
			// index; a reference that sits neither in a list nor in a dictionary keeps index 0.
			if ( ((EHxSReference) modelElement).eContainer() instanceof EHxSList ) {
				EHxSList list = (EHxSList) ((EHxSReference) modelElement).eContainer();
				childNodeIndex = list.getItems().indexOf(modelElement);
			} else if ( ((EHxSReference) modelElement).eContainer().eContainer() instanceof EHxSDictionary ) {
				// Dictionary items wrap their values, so the position among the mapped values
				// equals the item's position in the dictionary.
				EHxSDictionary dict = (EHxSDictionary) ((EHxSReference) modelElement).eContainer().eContainer();
				childNodeIndex = ListExtensions.map(dict.getItems(),
						new Function1<EHxSDictionaryItem, EHxSExpression>() {
					        public EHxSExpression apply(final EHxSDictionaryItem p) {
					          return p.getValue();
					        }
					    }).indexOf(modelElement);
			}
			
			targetClass = ((EHxSReference) modelElement).getObject().eClass().getName();
			retVal += HxSFactory.eINSTANCE.createEHxSReference().eClass()
					.getName() + "." + targetClass + childNodeIndex;
		} 
		else if  (modelElement instanceof EHxSInterface == true) {
			// The branches are tried in this order and the first matching type wins; each passes
			// that type to indexOf, so a position in a body counts only members of the same type.
			retVal += ((EHxSInterface) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSInterface.class);
		}
		else if  (modelElement instanceof EHxSBlock == true) {
			retVal += ((EHxSBlock) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSBlock.class);
		} 
		else if  (modelElement instanceof EHxSRegister == true) {
			retVal += ((EHxSRegister) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSRegister.class);
		}
		else if  (modelElement instanceof EHxSDelegate == true) {
			retVal += ((EHxSDelegate) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSDelegate.class);
		}
		else if  (modelElement instanceof EHxSEnum == true) {
			retVal += ((EHxSEnum) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSEnum.class);
		}
		else if  (modelElement instanceof EHxSReserved == true) {
			retVal += ((EHxSReserved) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSReserved.class);
		}
		else if  (modelElement instanceof EHxSData == true) {
			retVal += ((EHxSData) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSData.class);
		}
		else if  (modelElement instanceof EHxSValue == true) {
			retVal += ((EHxSValue) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSValue.class);
		}
		else if  (modelElement instanceof EHxSReset == true) {
			retVal += ((EHxSReset) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSReset.class);
		}
		else if  (modelElement instanceof EHxSSelect == true) {
			retVal += ((EHxSSelect) modelElement).eClass().getName()
					+ indexOf((EHxSObject) modelElement, EHxSSelect.class);
		}
		else {
			// Any other element, such as a property, gets no segment of its own: removing the last
			// character drops the trailing slash, leaving the path of the nodes above it. If no
			// segment was collected, retVal is empty and substring throws
			// StringIndexOutOfBoundsException.
			retVal = retVal.substring(0, retVal.length() - 1);
		}
		return retVal;
		  
	}

	/**
	 * Position of an object within its container, used as the index part of an id: the item index
	 * in a list, the index among item values in a dictionary, and in a body the index among
	 * members of the filter type only. Example: body members [block a, register r, block b] give b
	 * the index 1 for filter EHxSBlock. Returns -1 when the object is not found, as List.indexOf
	 * does.
	 */
	public int indexOf(EHxSObject object, Class<? extends EHxSObject> filter) {
		if (object.eContainer() instanceof EHxSList) {
			EHxSList list = (EHxSList) object.eContainer();
			return list.getItems().indexOf(object);
		} else if (object.eContainer().eContainer() instanceof EHxSDictionary) {
			EHxSDictionary dict = (EHxSDictionary) object.eContainer()
					.eContainer();
			return ListExtensions.map(dict.getItems(),
					new Function1<EHxSDictionaryItem, EHxSExpression>() {
						public EHxSExpression apply(final EHxSDictionaryItem p) {
							return p.getValue();
						}
					}).indexOf(object);
		} else if (object.eContainer() instanceof EHxSBody) {
			EHxSBody body = (EHxSBody) object.eContainer();
			return IterableExtensions.toList(
					Iterables.filter(body.getMembers(), filter))
					.indexOf(object);
		}
		// Objects held by any other kind of container cannot be given an index.
		throw new UnsupportedOperationException();
	}

	/**
	 * Same lookup without the body case, so an object declared directly in a body makes it throw
	 * UnsupportedOperationException.
	 */
	public int indexOf(EHxSObject object) {
		if (object.eContainer() instanceof EHxSList) {
			EHxSList list = (EHxSList) object.eContainer();
			return list.getItems().indexOf(object);
		} else if (object.eContainer().eContainer() instanceof EHxSDictionary) {
			EHxSDictionary dict = (EHxSDictionary) object.eContainer()
					.eContainer();
			return ListExtensions.map(dict.getItems(),
					new Function1<EHxSDictionaryItem, EHxSExpression>() {
						public EHxSExpression apply(final EHxSDictionaryItem p) {
							return p.getValue();
						}
					}).indexOf(object);
		}
		throw new UnsupportedOperationException();
	}

	/**
	 * Root node: uses the dispatched text and falls back to the resource's last URI segment
	 * without its extension when the text is null, e.g. "regs" for a URI ending in "regs.hxs".
	 */
	protected void _createNode(DocumentRootNode parentNode, EObject modelElement) {
		Object text = textDispatcher.invoke(parentNode, modelElement);
		if (text == null)
			text = modelElement.eResource().getURI().trimFileExtension()
					.lastSegment();
		createEObjectNode(parentNode, modelElement,
				imageDispatcher.invoke(modelElement), text,
				isLeafDispatcher.invoke(modelElement));
	}

	protected void _createNode(IOutlineNode parentNode, EObject modelElement) {
		
		// Filter
		if (modelElement instanceof EHxSProperty) {
			// Properties whose value is an empty list get no node at all.
			EHxSExpression expression = ((EHxSProperty) modelElement)
					.getExpression();
			if (expression instanceof EHxSList) {
				int itemCount = ((EHxSList) expression).getItems().size();
				if (itemCount == 0)
					return;
			}
		}
		
		// Skip references whose target is not contained in a model
		if ( modelElement instanceof EHxSReference ) {
			// A reference whose target has no container is skipped, so it never reaches the text
			// computation or the id lookup below.
			EObject targetContainer = ((EHxSReference) modelElement).getObject().eContainer();
			if ( targetContainer == null ) return; 
		}
		
		// Text
		Object text = textDispatcher.invoke(parentNode, modelElement);
		Boolean isLeaf = isLeafDispatcher.invoke(modelElement);
		// Leaves without text are dropped, while non-leaf nodes are kept even when their text is
		// null.
		if (text == null && isLeaf)
			return;
		
		// Icons
		Image image = imageDispatcher.invoke(modelElement);
		EObjectNode node = createEObjectNode(parentNode, modelElement, image, text, isLeaf);
		
		// Set ElementContext
		if (modelElement instanceof EHxSReference) {
			// Reference nodes are filled in at once. The referenced HxS object is set as element
			// context while children are created under the new node, so the next property label
			// built in _text uses that context instead of an id lookup. A reference whose id is
			// not in the table gets no children here.
			String hxsObjectId = createHxSObjectId((EObjectNode) parentNode, modelElement);
			HxSObject hxsObject = _emfToHxS.get(hxsObjectId);

			// Create Children
			if (hxsObject != null) {
				((HxSLabelProvider) labelProvider).setElementContext(hxsObject);
				// Only block, register and select targets are expanded here; for other target
				// types, the node gets no children at this point.
				EHxSObject eHxSObject = hxsObject.getEHxSObject(); 

				if ( eHxSObject instanceof EHxSBlock ) {
					_createChildren(node, (EHxSBlock) eHxSObject);
				} else if ( eHxSObject instanceof EHxSRegister ) {
					_createChildren(node, (EHxSRegister) eHxSObject);
				} else if ( eHxSObject instanceof EHxSSelect ) {
					_createChildren(node, (EHxSSelect) eHxSObject);
				} 
				((HxSLabelProvider) labelProvider).setElementContext(null);
			}
		}
	}

	/**
	 * Convenience overload that computes image, text and leaf flag through the dispatchers; unlike
	 * _createNode, it applies no filtering.
	 */
	protected EObjectNode createEObjectNode(IOutlineNode parent, EObject modelElement) {
		Image image = imageDispatcher.invoke(modelElement);
		Object text = textDispatcher.invoke(parent, modelElement);
		Boolean isLeaf = isLeafDispatcher.invoke(modelElement);
		return createEObjectNode(parent, modelElement, image, text, isLeaf);
	}


	/**
	 * Only properties named in hxsContainmentProperties can be expanded, such as the one named by
	 * HxSBlock.PROPERTY_REGISTERS.
	 */
	public boolean _isLeaf(EHxSProperty property) {
		boolean contains = IterableExtensions.contains(
				hxsContainmentProperties, property.getName());
		return !contains;
	}

	/**
	 * References are always expandable, so their nodes can show the children of the referenced
	 * object.
	 */
	public boolean _isLeaf(EHxSReference reference) {
		return false;
	}

	/**
	 * Entry point of the tree. The transformer first converts all proper contents of the model's
	 * resource, with proxy resolution off. Its table must be in place before any namespace node is
	 * created, because creating a node computes its text through that table.
	 */
	public void _createChildren(final DocumentRootNode outlineNode,
			final EHxSModel model) {
		_transformer.transform(EcoreUtil.getAllProperContents(
				model.eResource(), false));
		// The lookups in _text and _createNode read this field, so it is replaced each time the
		// root's children are rebuilt.
		_emfToHxS = _transformer.getTable();

		// Create Children
		Consumer<EHxSNamespace> createNamespace = 
				new Consumer<EHxSNamespace>() {
			        public void accept(final EHxSNamespace ns) {
			          createNode(outlineNode, ns);
			        }
				};
		// createNode dispatches to _createNode with the root node as parent, which builds each
		// namespace node and its text.
		model.getNamespaces().forEach(createNamespace);
	}

	/**
	 * A namespace lists every member of its body, in order, without filtering.
	 */
	public void _createChildren(final IOutlineNode outlineNode, EHxSNamespace ns) {

		Consumer<EHxSMember> createMember = new Consumer<EHxSMember>() {
			public void accept(EHxSMember m) {
				createNode(outlineNode, m);
			}
		};
		ns.getBody().getMembers().forEach(createMember);
	}

	/**
	 * Interface nodes show whitelisted properties; the blocks property is hidden when it has no
	 * expression.
	 */
	public void _createChildren(final IOutlineNode outlineNode,	final EHxSInterface eHxSInterface) {

		// Filter
		final Function1<EHxSProperty, Boolean> isInterfaceProperty = 
				new Function1<EHxSProperty, Boolean>() {
					public Boolean apply(EHxSProperty it) {
						boolean b1 = IterableExtensions.contains(
								hxsInterfaceProperties, it.getName());
						// The flag follows the pattern "not this name, or has an expression", so
						// it rejects the named property only when its value is missing; the
						// filters below reuse this pattern.
						boolean b2 = !it.getName().equals(
								HxSInterface.PROPERTY_BLOCKS.getName())
								|| it.getExpression() != null;
						return b1 && b2;
					}
				};

		// Create Child Nodes
		Consumer<EHxSProperty> createProperty = new Consumer<EHxSProperty>() {
			public void accept(EHxSProperty e) {
				createNode(outlineNode, e);
			}
		};
		IterableExtensions.filter(
				_hxSModelUtil.getProperties(eHxSInterface),
				isInterfaceProperty).forEach(createProperty);
	}

	/**
	 * Blocks use the same scheme: whitelist first, then registers and selects properties without
	 * an expression are dropped.
	 */
	public void _createChildren(final IOutlineNode outlineNode,
			final EHxSBlock eHxSBlock) {

		// Filter
		final Function1<EHxSProperty, Boolean> isBlockProperty = 
				new Function1<EHxSProperty, Boolean>() {
					public Boolean apply(EHxSProperty it) {
						return IterableExtensions.contains(hxsBlockProperties,
								it.getName());
					}
				};
		final Function1<EHxSProperty, Boolean> isBlockChild = 
				new Function1<EHxSProperty, Boolean>() {
					public Boolean apply(EHxSProperty it) {
						boolean b1 = !it.getName().equals(
								HxSBlock.PROPERTY_REGISTERS.getName())
								|| it.getExpression() != null;
						boolean b2 = !it.getName().equals(
								HxSBlock.PROPERTY_SELECTS.getName())
								|| it.getExpression() != null;
						return b1 && b2;
					}
				};

		// Create Child Nodes
		Consumer<EHxSProperty> createProperty = new Consumer<EHxSProperty>() {
			public void accept(EHxSProperty e) {
				createNode(outlineNode, e);
			}
		};
		IterableExtensions.filter(
				IterableExtensions.filter(_hxSModelUtil.getProperties(eHxSBlock),
						isBlockProperty), isBlockChild).forEach(
				createProperty);
	}

	/**
	 * Registers hide the read and write ack delay, async clock and async reset properties unless
	 * the register's async property parses to true. Bits and selects properties without an
	 * expression are hidden as well.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSRegister eHxSRegister) {

		// Find sync/async
		final Function1<EHxSProperty, Boolean> isAsync = 
				new Function1<EHxSProperty, Boolean>() {
					public Boolean apply(EHxSProperty it) {
						return it.getName().equals(
								HxSRegister.PROPERTY_ASYNC.getName());
					}
				};
		// The first property with the async name is parsed once per call, and its result drives
		// the filter below for every property of this register.
		boolean async = _hxSModelValueParser.toBoolean(IterableExtensions.findFirst(
				_hxSModelUtil.getProperties(eHxSRegister), isAsync));

		// Filter properties
		final Function1<EHxSProperty, Boolean> isRegisterProperty = 
				new Function1<EHxSProperty, Boolean>() {
					public Boolean apply(EHxSProperty it) {
						return IterableExtensions.contains(
								hxsRegisterProperties, it.getName());
					}
				};

		// Filter child properties
		final Function1<EHxSProperty, Boolean> isRegisterChild = 
				new Function1<EHxSProperty, Boolean>() {
					public Boolean apply(EHxSProperty it) {
						
						// Bits
						boolean b2 = !it.getName().equals(
								HxSRegister.PROPERTY_BITS.getName())
								|| it.getExpression() != null;
						
						// Async
						boolean b3 = !it.getName().equals(
								HxSRegister.PROPERTY_READ_ACK_DELAY.getName())
								|| async;
						boolean b4 = !it.getName().equals(
								HxSRegister.PROPERTY_WRITE_ACK_DELAY.getName())
								|| async;
						boolean b5 = !it.getName().equals(
								HxSRegister.PROPERTY_ASYNC_CLK.getName())
								|| async;
						boolean b6 = !it.getName().equals(
								HxSRegister.PROPERTY_ASYNC_RST.getName())
								|| async;
						
						//Selects
						boolean b7 = !it.getName().equals(
								HxSRegister.PROPERTY_SELECTS.getName())
								|| it.getExpression() != null;
						return b2 && b3 && b4 && b5 && b6 && b7;
					}
				};

		// Create Child Nodes
		Consumer<EHxSProperty> createProperty = new Consumer<EHxSProperty>() {
			public void accept(EHxSProperty e) {
				createNode(outlineNode, e);
			}
		};
		// Properties appear in the order getProperties returns them; only membership in the
		// whitelist matters, not its order.
		IterableExtensions.filter(
				IterableExtensions.filter(_hxSModelUtil.getProperties(eHxSRegister),
						isRegisterProperty), isRegisterChild).forEach(
				createProperty);
	}

	/**
	 * Delegates show whitelisted properties, including offset and address, and drop a selects
	 * property without an expression.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSDelegate eHxSDelegate) {

		// Filter
		final Function1<EHxSProperty, Boolean> isDelegateProperty = new Function1<EHxSProperty, Boolean>() {
			public Boolean apply(EHxSProperty it) {
				return IterableExtensions.contains(hxsDelegateProperties, it.getName());
			}
		};
		final Function1<EHxSProperty, Boolean> isDelegateChild = new Function1<EHxSProperty, Boolean>() {
			public Boolean apply(EHxSProperty it) {
				return !it.getName().equals(HxSDelegate.PROPERTY_SELECTS.getName()) || it.getExpression() != null;
			}
		};

		// Create Child Nodes
		Consumer<EHxSProperty> createProperty = new Consumer<EHxSProperty>() {
			public void accept(EHxSProperty e) {
				createNode(outlineNode, e);
			}
		};
		IterableExtensions.filter(
				IterableExtensions.filter(_hxSModelUtil
						.getProperties(eHxSDelegate), isDelegateProperty),
				isDelegateChild).forEach(createProperty);
	}

	/**
	 * Data nodes drop resets and values properties that have no expression.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSData eHxSData) {

		// Filter
		final Function1<EHxSProperty, Boolean> isDataProperty = new Function1<EHxSProperty, Boolean>() {
			public Boolean apply(EHxSProperty it) {
				return IterableExtensions.contains(hxsDataProperties,
						it.getName());
			}
		};
		final Function1<EHxSProperty, Boolean> isDataChild = new Function1<EHxSProperty, Boolean>() {
			public Boolean apply(EHxSProperty it) {
				boolean b1 = !it.getName().equals(
						HxSData.PROPERTY_RESETS.getName())
						|| it.getExpression() != null;
				boolean b2 = !it.getName().equals(
						HxSData.PROPERTY_VALUES.getName())
						|| it.getExpression() != null;
				return b1 && b2;
			}
		};

		// Create Child Nodes
		Consumer<EHxSProperty> createProperty = new Consumer<EHxSProperty>() {
			public void accept(EHxSProperty e) {
				createNode(outlineNode, e);
			}
		};
		IterableExtensions.filter(
				IterableExtensions.filter(
						_hxSModelUtil.getProperties(eHxSData), isDataProperty),
				isDataChild).forEach(createProperty);
	}

	/**
	 * Enums apply the same rule to their resets and values properties.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSEnum eHxSEnum) {

		// Filter
		final Function1<EHxSProperty, Boolean> isEnumProperty = new Function1<EHxSProperty, Boolean>() {
			public Boolean apply(EHxSProperty it) {
				return IterableExtensions.contains(hxsEnumProperties,
						it.getName());
			}
		};
		final Function1<EHxSProperty, Boolean> isEnumChild = new Function1<EHxSProperty, Boolean>() {
			public Boolean apply(EHxSProperty it) {
				boolean b1 = !it.getName().equals(
						HxSData.PROPERTY_RESETS.getName())
						|| it.getExpression() != null;
				boolean b2 = !it.getName().equals(
						HxSEnum.PROPERTY_VALUES.getName())
						|| it.getExpression() != null;
				return b1 && b2;
			}
		};

		// Create Child Nodes
		Consumer<EHxSProperty> createProperty = new Consumer<EHxSProperty>() {
			public void accept(EHxSProperty e) {
				createNode(outlineNode, e);
			}
		};
		IterableExtensions.filter(
				IterableExtensions.filter(
						_hxSModelUtil.getProperties(eHxSEnum), isEnumProperty),
				isEnumChild).forEach(createProperty);
	}

	/**
	 * Reserved fields drop a resets property without an expression.
	 */
	public void _createChildren(final IOutlineNode outlineNode,	final EHxSReserved eHxSReserved) {

		// Filter
		final Function1<EHxSProperty, Boolean> isReservedProperty = new Function1<EHxSProperty, Boolean>() {
			public Boolean apply(EHxSProperty it) {
				return IterableExtensions.contains(hxsReservedProperties,
						it.getName());
			}
		};
		final Function1<EHxSProperty, Boolean> isReservedChild = new Function1<EHxSProperty, Boolean>() {
			public Boolean apply(EHxSProperty it) {
				return !it.getName().equals(HxSData.PROPERTY_RESETS.getName())
						|| it.getExpression() != null;
			}
		};

		// Create Child Nodes
		Consumer<EHxSProperty> createProperty = new Consumer<EHxSProperty>() {
			public void accept(EHxSProperty e) {
				createNode(outlineNode, e);
			}
		};
		IterableExtensions.filter(
				IterableExtensions.filter(_hxSModelUtil.getProperties(eHxSReserved), isReservedProperty),
				isReservedChild).forEach(createProperty);
	}

	/**
	 * Resets read their body members directly and keep only those named in hxsResetProperties,
	 * with no check on the expression.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSReset eHxSReset) {
		Consumer<EHxSMember> createListed = new Consumer<EHxSMember>() {
			public void accept(EHxSMember m) {
				boolean contains = IterableExtensions.contains(
						hxsResetProperties, m.getName());
				if (contains)
					createNode(outlineNode, m);
			}
		};
		eHxSReset.getBody().getMembers().forEach(createListed);
	}

	/**
	 * Values keep only the body members named in hxsValueProperties.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSValue eHxSValue) {
		Consumer<EHxSMember> createListed = new Consumer<EHxSMember>() {
			public void accept(EHxSMember m) {
				boolean contains = IterableExtensions.contains(
						hxsValueProperties, m.getName());
				if (contains)
					createNode(outlineNode, m);
			}
		};
		eHxSValue.getBody().getMembers().forEach(createListed);
	}

	/**
	 * Selects keep only the body members named in hxsSelectProperties.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSSelect eHxSSelect) {
		Consumer<EHxSMember> createListed = new Consumer<EHxSMember>() {
			public void accept(EHxSMember m) {
				boolean contains = IterableExtensions.contains(
						hxsSelectProperties, m.getName());
				if (contains)
					createNode(outlineNode, m);
			}
		};
		eHxSSelect.getBody().getMembers().forEach(createListed);
	}
	
	/**
	 * Expands a reference by passing its target to the matching handler, checked in this order; a
	 * target of any other type, such as an interface, adds no children.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSReference eHxSReference) {
		EHxSMember object = eHxSReference.getObject();
		if ( object instanceof EHxSBlock ) {
			_createChildren(outlineNode, (EHxSBlock) object);
		}
		else if ( object instanceof EHxSRegister ) {
			_createChildren(outlineNode, (EHxSRegister) object);
		}
		else if ( object instanceof EHxSDelegate ) {
			_createChildren(outlineNode, (EHxSDelegate) object);
		}
		else if ( object instanceof EHxSData ) {
			_createChildren(outlineNode, (EHxSData) object);
		}
		else if ( object instanceof EHxSEnum ) {
			_createChildren(outlineNode, (EHxSEnum) object);
		}
		else if ( object instanceof EHxSReserved ) {
			_createChildren(outlineNode, (EHxSReserved) object);		
		}
		else if ( object instanceof EHxSSelect ) {
			_createChildren(outlineNode, (EHxSSelect) object);		
		}
		else if ( object instanceof EHxSReset ) {
			_createChildren(outlineNode, (EHxSReset) object);		
		}
		else if ( object instanceof EHxSValue ) {
			_createChildren(outlineNode, (EHxSValue) object);		
		}
	}
	
	/**
	 * List items become nodes only when they are references or HxS objects, and other expressions
	 * are skipped. The matched flag gives an item that is both kinds a single node.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSList list) {
		Consumer<EHxSExpression> createItem = new Consumer<EHxSExpression>() {
			public void accept(EHxSExpression item) {
				boolean matched=false;
				if ( item instanceof EHxSReference ) {
					matched=true;
					createNode(outlineNode, item);
				}
				if ( !matched && item instanceof EHxSObject ) {
					matched=true;
					createNode(outlineNode, item);
				}
			}
		};
		list.getItems().forEach(createItem);
	}

	/**
	 * Dictionary keys are not shown; each item's value becomes a node under the same rules as list
	 * items.
	 */
	public void _createChildren(final IOutlineNode outlineNode, final EHxSDictionary dict) {
		Consumer<EHxSDictionaryItem> createValue = new Consumer<EHxSDictionaryItem>() {
			public void accept(EHxSDictionaryItem item) {
				EHxSExpression value = item.getValue();
				boolean matched=false;
				if ( value instanceof EHxSReference ) {
					matched=true;
					createNode(outlineNode, value);
				}
				if ( !matched && value instanceof EHxSObject ) {
					matched=true;
					createNode(outlineNode, value);
				}
			}
		};
		dict.getItems().forEach(createValue);
	}

	/**
	 * A property expands only when its value is a list or a dictionary; any other expression adds
	 * no children, even when the property is not a leaf.
	 */
	public void _createChildren(final IOutlineNode outlineNode, EHxSProperty property) {
		EHxSExpression expr = property.getExpression();
		boolean matched = false;
		if ( expr instanceof EHxSList ) {
			matched=true;
			_createChildren(outlineNode, (EHxSList) expr);
		}
		if ( !matched && expr instanceof EHxSDictionary ) {
			matched=true;
			_createChildren(outlineNode, (EHxSDictionary) expr);
		}
	}

	/**
	 * HxS object types without a more specific handler land here instead of the inherited generic
	 * EObject handler, so they get no child nodes.
	 */
	public void _createChildren(final IOutlineNode outlineNode, EHxSObject eHxSObject) {
		// intentionally left empty
	}

	/**
	 * Bodies likewise add no child nodes of their own.
	 */
	public void _createChildren(final IOutlineNode outlineNode, EHxSBody body) {
		// intentionally left empty
	}



}
