/*
 * Resolves HxS cross-references during linking. An object reference inside a rich string resolves
 * to properties, and any other object reference resolves to objects. For both, the code climbs the
 * containment tree to the nearest namespace, interface, block, register, delegate, enum, data or
 * reserved element, and scopes that element's body members in front of the inherited scope. A
 * parameter's property reference resolves against the members of the referenced object.
 * Placeholders are added for properties that the object's runtime model reports but its body does
 * not declare. All other references go to the inherited provider.
 */
package com.gardarix.hxs.scoping;

import com.gardarix.hxs.HxSInjector;
import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.hxS.EHxSEnum;
import com.gardarix.hxs.hxS.EHxSInterface;
import com.gardarix.hxs.hxS.EHxSMember;
import com.gardarix.hxs.hxS.EHxSNamespace;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.hxS.EHxSReserved;
import com.gardarix.hxs.hxS.EHxSRichString;
import com.gardarix.hxs.hxS.HxSFactory;
import com.gardarix.hxs.hxS.HxSPackage;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.Scopes;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * This class contains custom scoping description.
 */
public class HxSScopeProvider extends AbstractHxSScopeProvider {

	/**
	 * Provides the runtime HxSObject class for a model object, which scopeForEHxSParameter needs.
	 */
	@Inject @Extension private HxSModelUtil hxSModelUtil;
	/**
	 * Creates the runtime HxSObject instance whose property list scopeForEHxSParameter reads.
	 */
	@Inject @Extension private HxSInjector hxSInjector;
	
	@Override
	public IScope getScope(EObject eObject, EReference reference) {
		// The feature being resolved is compared with the package's feature literals. For the
		// object feature, the reference's container decides whether the target is a property or an
		// object.
		EReference objectReference = HxSPackage.eINSTANCE.getEHxSReference_Object();
		if(Objects.equal(reference, objectReference)) {
			EObject eContainer = eObject.eContainer();
			if(eContainer instanceof EHxSRichString) {
				return scopeForEHxSReferenceToEHxSProperty(eObject, reference);
			} else {
				return scopeForEHxSReferenceToEHxSObject(eObject, reference);
			}
		}
		EReference parameterProperty = HxSPackage.eINSTANCE.getEHxSParameter_Property();
		if(Objects.equal(reference, parameterProperty)) {
			return scopeForEHxSParameter(eObject, reference);
		}
		return super.getScope(eObject, reference);
	}
	
	/**
	 * Starts at the reference's container and returns the property members of the first listed
	 * element found as the inner scope. The outer scope is the inherited scope for that same
	 * element, so a local property hides an outer element with the same name. Containers that are
	 * not listed, such as the rich string itself, are passed over by recursing upward.
	 */
	public IScope scopeForEHxSReferenceToEHxSProperty(EObject eObject, EReference reference) {
		
		EObject eContainer = eObject.eContainer();
		// The flag never blocks a branch, because each branch that sets it also returns. The
		// checks run in order, and the first container type that matches wins.
		boolean matched = false;
		if (!matched) {
			if (eContainer instanceof EHxSNamespace) {
				matched=true;
				// The filter keeps only properties, so nested objects and other members of the
				// same body are not offered.
				Functions.Function1<EHxSMember, Boolean> _function = (EHxSMember it) -> {
					return it instanceof EHxSProperty;
				};
				// Example: a reference in a rich string inside an interface whose body has
				// properties width and height resolves to either of them; any other name falls
				// through to the outer scope.
				return Scopes.scopeFor(
						IterableExtensions.<EHxSMember>filter(((EHxSNamespace)eContainer).getBody().getMembers(), _function), 
						super.getScope(eContainer, reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSInterface) {
				matched=true;
				Functions.Function1<EHxSMember, Boolean> _function = (EHxSMember it) -> {
					return it instanceof EHxSProperty;
				};
				return Scopes.scopeFor(
						IterableExtensions.<EHxSMember>filter(((EHxSInterface)eContainer).getBody().getMembers(), _function), 
						super.getScope(eContainer, reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSBlock) {
				matched=true;
				Functions.Function1<EHxSMember, Boolean> _function = (EHxSMember it) -> {
					return it instanceof EHxSProperty;
				};
				return Scopes.scopeFor(
						IterableExtensions.<EHxSMember>filter(((EHxSBlock)eContainer).getBody().getMembers(), _function), 
						super.getScope(eContainer, reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSRegister) {
				matched=true;
				Functions.Function1<EHxSMember, Boolean> _function = (EHxSMember it) -> {
					return it instanceof EHxSProperty;
				};
				return Scopes.scopeFor(
						IterableExtensions.<EHxSMember>filter(((EHxSRegister)eContainer).getBody().getMembers(), _function), 
						super.getScope(eContainer, reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSDelegate) {
				matched=true;
				Functions.Function1<EHxSMember, Boolean> _function = (EHxSMember it) -> {
					return it instanceof EHxSProperty;
				};
				return Scopes.scopeFor(
						IterableExtensions.<EHxSMember>filter(((EHxSDelegate)eContainer).getBody().getMembers(), _function), 
						super.getScope(eContainer, reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSEnum) {
				matched=true;
				Functions.Function1<EHxSMember, Boolean> _function = (EHxSMember it) -> {
					return it instanceof EHxSProperty;
				};
				return Scopes.scopeFor(
						IterableExtensions.<EHxSMember>filter(((EHxSEnum)eContainer).getBody().getMembers(), _function), 
						super.getScope(eContainer, reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSData) {
				matched=true;
				Functions.Function1<EHxSMember, Boolean> _function = (EHxSMember it) -> {
					return it instanceof EHxSProperty;
				};
				return Scopes.scopeFor(
						IterableExtensions.<EHxSMember>filter(((EHxSData)eContainer).getBody().getMembers(), _function), 
						super.getScope(eContainer, reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSReserved) {
				matched=true;
				Functions.Function1<EHxSMember, Boolean> _function = (EHxSMember it) -> {
					return it instanceof EHxSProperty;
				};
				return Scopes.scopeFor(
						IterableExtensions.<EHxSMember>filter(((EHxSReserved)eContainer).getBody().getMembers(), _function), 
						super.getScope(eContainer, reference));
			}
		}
		if (!matched) {
			// No listed container matched, so the search starts again one level higher and stops
			// at the first listed container it finds.
			return scopeForEHxSReferenceToEHxSProperty(eContainer, reference);
		}
		return null;
	}

	/**
	 * Mirrors the property lookup but offers the EHxSObject members of the nearest enclosing body.
	 * Its outer scope is the inherited scope of that body's parent, which is one level higher than
	 * in the property lookup.
	 */
	public IScope scopeForEHxSReferenceToEHxSObject(EObject eObject, EReference reference) {
		
		EObject eContainer = eObject.eContainer();
		boolean matched = false;
		if (!matched) {
			if (eContainer instanceof EHxSNamespace) {
				matched=true;
				// Iterables.filter with a class both selects and casts, so only EHxSObject members
				// enter the scope.
				return Scopes.scopeFor(
						Iterables.<EHxSObject>filter(((EHxSNamespace)eContainer).getBody().getMembers(), EHxSObject.class), 
						super.getScope(((EHxSNamespace)eContainer).eContainer(), reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSInterface) {
				matched=true;
				return Scopes.scopeFor(
						Iterables.<EHxSObject>filter(((EHxSInterface)eContainer).getBody().getMembers(), EHxSObject.class), 
						super.getScope(((EHxSInterface)eContainer).eContainer(), reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSBlock) {
				matched=true;
				return Scopes.scopeFor(
						Iterables.<EHxSObject>filter(((EHxSBlock)eContainer).getBody().getMembers(), EHxSObject.class), 
						super.getScope(((EHxSBlock)eContainer).eContainer(), reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSRegister) {
				matched=true;
				return Scopes.scopeFor(
						Iterables.<EHxSObject>filter(((EHxSRegister)eContainer).getBody().getMembers(), EHxSObject.class), 
						super.getScope(((EHxSRegister)eContainer).eContainer(), reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSDelegate) {
				matched=true;
				return Scopes.scopeFor(
						Iterables.<EHxSObject>filter(((EHxSDelegate)eContainer).getBody().getMembers(), EHxSObject.class), 
						super.getScope(((EHxSDelegate)eContainer).eContainer(), reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSEnum) {
				matched=true;
				return Scopes.scopeFor(
						Iterables.<EHxSObject>filter(((EHxSEnum)eContainer).getBody().getMembers(), EHxSObject.class), 
						super.getScope(((EHxSEnum)eContainer).eContainer(), reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSData) {
				matched=true;
				return Scopes.scopeFor(
						Iterables.<EHxSObject>filter(((EHxSData)eContainer).getBody().getMembers(), EHxSObject.class), 
						super.getScope(((EHxSData)eContainer).eContainer(), reference));
			}
		}
		if (!matched) {
			if (eContainer instanceof EHxSReserved) {
				matched=true;
				return Scopes.scopeFor(
						Iterables.<EHxSObject>filter(((EHxSReserved)eContainer).getBody().getMembers(), EHxSObject.class), 
						super.getScope(((EHxSReserved)eContainer).eContainer(), reference));
			}
		}
		if (!matched) {
			return scopeForEHxSReferenceToEHxSObject(eContainer, reference);
		}
		return null;
	}
	
	/**
	 * Finds the object named by the surrounding reference. Two layouts are handled: either the
	 * context's container is the reference, or the context is the reference itself. Any other
	 * context, or a reference whose target is not an EHxSObject, gets the empty scope.
	 */
	public IScope scopeForEHxSParameter(EObject context, EReference reference) {
        IScope result = null;
        EHxSObject object = null;
        EObject _eContainer = context.eContainer();
        boolean _matched = false;
        if (_eContainer instanceof EHxSReference) {
        	_matched=true;
        	EObject _eContainer_1 = context.eContainer();
        	EHxSReference ref = (EHxSReference) _eContainer_1;
            EHxSMember _object = ref.getObject();
            // A reference to a property or another non-object member has no parameters to offer,
            // so its scope is empty.
            if ((_object instanceof EHxSObject)) {
                EHxSMember _object_1 = ref.getObject();
                object = ((EHxSObject) _object_1);
            } else {
                return IScope.NULLSCOPE;
            }
        }
        if (!_matched) {
            // This is the same check as above, for a call whose context is the reference itself
            // rather than a parameter inside it.
            if ((context instanceof EHxSReference)) {
                _matched=true;
                EHxSMember _object = ((EHxSReference)context).getObject();
                if ((_object instanceof EHxSObject)) {
                    EHxSMember _object_1 = ((EHxSReference)context).getObject();
                    object = ((EHxSObject) _object_1);
                } else {
                    return IScope.NULLSCOPE;
                }
            }
        }
        // Neither layout matched and object is still null. Returning here keeps the code below
        // from dereferencing it.
        if (!_matched) {
            return IScope.NULLSCOPE;
        }
        // This is the object's live containment list, not a copy. Properties added below therefore
        // become part of the model, and the next lookup finds them and skips them.
        EList<EHxSMember> members = object.getBody().getMembers();
        // The runtime class is chosen from the model object, and an instance is created so that
        // its full property list can be read. That list may include properties the body does not
        // declare.
        Class<? extends HxSObject> _hxSObjectType = this.hxSModelUtil.getHxSObjectType(object);
        HxSObject _instance = this.hxSInjector.getInstance(_hxSObjectType, object, 
            null);
        HxSObject hxsObject = _instance;
        List<HxSProperty> _allProperties = hxsObject.getAllProperties();
        // add a property to the parameter scope for every object property that is not yet declared
        final Consumer<HxSProperty> _function = (HxSProperty property) -> {
            // Matching is by name only, so a declared member of any kind, not just a property,
            // stops a placeholder from being added.
            Functions.Function1<EHxSMember, Boolean> _function_1 = (EHxSMember it) -> {
                String _name = it.getName();
                String _name_1 = property.getName();
                return Boolean.valueOf(_name.equals(_name_1));
            };
            boolean _exists = IterableExtensions.<EHxSMember>exists(members, _function_1);
            boolean _not = (!_exists);
            if (_not) {
                String _name = property.getName();
                EHxSProperty _createEHxSProperty = this.createEHxSProperty(_name);
                // Example: the body declares a, and the runtime properties are a and b. Because a
                // is found, only a new property named b is appended, and the scope offers both a
                // and b.
                members.add(_createEHxSProperty);
            }
        };
        _allProperties.forEach(_function);
        // The scope has no outer scope, so a parameter can name only members of this object.
        result = Scopes.scopeFor(members);
        return result;
    }

    /**
     * Creates a bare property that carries only its name, which is all the scope needs to match
     * it.
     */
    private EHxSProperty createEHxSProperty(final String name) {
        final EHxSProperty property = HxSFactory.eINSTANCE.createEHxSProperty();
        property.setName(name);
        return property;
    }
}
