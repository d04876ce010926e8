/*
 * Resolves HxS cross-references on top of Xtext's default linking. getLinkedObjects turns the
 * reference text into a qualified name and looks it up in the scope for the context. When the
 * context sits directly inside a rich string and the name ends in the id or fqn property name, it
 * looks up the parent object instead and returns a property of that name found on it or created
 * for it. createVirtualProperty adds that property both to the resource matching the context's URI
 * and to the parent object's body members.
 */
package com.gardarix.hxs.linking;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSRichString;
import com.gardarix.hxs.hxS.EHxSStringConstant;
import com.gardarix.hxs.hxS.HxSFactory;
import com.gardarix.hxs.model.HxSObject;
import com.google.inject.Inject;

import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.linking.impl.DefaultLinkingService;
import org.eclipse.xtext.linking.impl.IllegalNodeException;
import org.eclipse.xtext.naming.IQualifiedNameConverter;
import org.eclipse.xtext.naming.QualifiedName;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.xbase.lib.Extension;

@SuppressWarnings("all")
public class HxSLinkingService extends DefaultLinkingService {
  /**
   * Property names compared with the last segment of a reference name to spot virtual id and fqn
   * references.
   */
  private final static String PROPERTY_NAME_ID = HxSObject.PROPERTY_ID.getName();
  
  private final static String PROPERTY_NAME_FQN = HxSObject.PROPERTY_FQN.getName();
  
  private static final Logger logger = Logger.getLogger(HxSLinkingService.class);
  
  @Inject
  private IQualifiedNameConverter qualifiedNameConverter;
  
  @Extension
  @Inject
  private HxSModelUtil _hxSModelUtil;
  
  @Inject
  private HxSModelValueParser hxSModelValueParser;
  
  @Override
  public List<EObject> getLinkedObjects(final EObject context, final EReference ref, final INode node) throws IllegalNodeException {
    final EClass requiredType = ref.getEReferenceType();
    if ((requiredType == null)) {
      return Collections.<EObject>emptyList();
    }
    final String crossRefString = this.getCrossRefNodeAsString(node);
    boolean _not = (crossRefString != null);
    // A null node text skips every branch below and falls through to the empty list at the end.
    if (_not) {
      boolean _equals = crossRefString.equals("");
      if (_equals) {
        return Collections.<EObject>emptyList();
      }
      boolean _isDebugEnabled = HxSLinkingService.logger.isDebugEnabled();
      if (_isDebugEnabled) {
        HxSLinkingService.logger.debug((("before getLinkedObjects: node: \'" + crossRefString) + "\'"));
      }
      final IScope scope = this.getScope(context, ref);
      if ((scope == null)) {
        String _name = this.getScopeProvider().getClass().getName();
        String _plus = ("Scope provider " + _name);
        String _plus_1 = (_plus + " must not return null for context ");
        String _plus_2 = (_plus_1 + context);
        String _plus_3 = (_plus_2 + ", reference ");
        String _plus_4 = (_plus_3 + ref);
        String _plus_5 = (_plus_4 + "! Consider to return IScope.NULLSCOPE instead.");
        throw new AssertionError(_plus_5);
      }
      final QualifiedName qualifiedLinkName = this.qualifiedNameConverter.toQualifiedName(crossRefString);
      // Virtual references are routed before the normal lookup, because the normal lookup would
      // search the scope for the full name, property segment included.
      boolean _isReferenceToVirtualProperty = this.isReferenceToVirtualProperty(context, qualifiedLinkName);
      if (_isReferenceToVirtualProperty) {
        return this.resolveLinkedVirtualObjects(scope, qualifiedLinkName, crossRefString, context, node);
      } else {
        return this.resolveLinkedObjects(scope, qualifiedLinkName, crossRefString);
      }
    }
    return Collections.<EObject>emptyList();
  }
  
  protected List<EObject> resolveLinkedVirtualObjects(final IScope scope, final QualifiedName qualifiedLinkName, final String crossRefString, final EObject context, final INode node) {
    // For a name with segments [blk, reg, id], dropping the last segment gives [blk, reg], the
    // object that owns the virtual property; the dropped segment "id" becomes the property name.
    final QualifiedName parentQualifiedLinkName = qualifiedLinkName.skipLast(1);
    final IEObjectDescription eObjectDescription = scope.getSingleElement(parentQualifiedLinkName);
    if ((eObjectDescription == null)) {
      return Collections.<EObject>emptyList();
    }
    final EObject eObjectOrProxy = eObjectDescription.getEObjectOrProxy();
    // The cast requires the parent scope element to be an EHxSObject; any other type raises
    // ClassCastException.
    final EHxSObject parentEObject = ((EHxSObject) eObjectOrProxy);
    final EHxSProperty result = this.createVirtualProperty(context, node, parentEObject, qualifiedLinkName.getLastSegment());
    return Collections.<EObject>singletonList(result);
  }
  
  protected List<EObject> resolveLinkedObjects(final IScope scope, final QualifiedName qualifiedLinkName, final String crossRefString) {
    // The description may yield an unresolved proxy from getEObjectOrProxy, which is returned as
    // it is.
    final IEObjectDescription eObjectDescription = scope.getSingleElement(qualifiedLinkName);
    boolean _isDebugEnabled = HxSLinkingService.logger.isDebugEnabled();
    if (_isDebugEnabled) {
      HxSLinkingService.logger.debug(((("after getLinkedObjects: node: \'" + crossRefString) + "\' result: ") + eObjectDescription));
    }
    if ((eObjectDescription == null)) {
      return Collections.<EObject>emptyList();
    }
    final EObject result = eObjectDescription.getEObjectOrProxy();
    return Collections.<EObject>singletonList(result);
  }
  
  // Inside a rich string, references ending in the id or fqn property name point to virtual properties
  protected boolean isReferenceToVirtualProperty(final EObject context, final QualifiedName qualifiedName) {
    boolean _switchResult = false;
    EObject _eContainer = context.eContainer();
    boolean _matched = false;
    // Only the direct container is checked, so a reference nested deeper inside a rich string is
    // not treated as virtual.
    if (_eContainer instanceof EHxSRichString) {
      _matched=true;
      if ((qualifiedName.getLastSegment().equals(HxSLinkingService.PROPERTY_NAME_ID) || qualifiedName.getLastSegment().equals(HxSLinkingService.PROPERTY_NAME_FQN))) {
        return true;
      }
    }
    if (!_matched) {
      return false;
    }
    // Reached only inside a rich string when the last segment matches neither name, so the result
    // is false.
    return _switchResult;
  }
  
  protected EHxSProperty createVirtualProperty(final EObject context, final INode node, final EHxSObject eHxSContainer, final String propertyName) {
    EHxSProperty eHxSProperty = this._hxSModelUtil.getProperty(eHxSContainer, propertyName);
    // A property that already has an expression is returned at once, without being added to a
    // resource or body again.
    if (((eHxSProperty != null) && (eHxSProperty.getExpression() != null))) {
      return eHxSProperty;
    }
    // A property found without an expression is not given one here, but it is still added to the
    // resource and body below.
    if ((eHxSProperty == null)) {
      // The new property's value is a string constant holding the container's name, or for the
      // fqn property its fully qualified name.
      eHxSProperty = HxSFactory.eINSTANCE.createEHxSProperty();
      eHxSProperty.setName(propertyName);
      final EHxSStringConstant eHxSStringConstant = HxSFactory.eINSTANCE.createEHxSStringConstant();
      eHxSStringConstant.setValue(propertyName.equals(HxSLinkingService.PROPERTY_NAME_FQN)
        ? this.hxSModelValueParser.getVirtualFqnPropertyValue(eHxSContainer) : eHxSContainer.getName());
      eHxSProperty.setExpression(eHxSStringConstant);
    }
    // The context must belong to a resource; its URI picks the resource that receives the
    // property.
    final URI contextUri = context.eResource().getURI();
    final Resource resource = this.getResource(context, contextUri);
    resource.getContents().add(eHxSProperty);
    eHxSContainer.getBody().getMembers().add(eHxSProperty);
    return eHxSProperty;
  }
  
  /**
   * Looks the URI up without loading it and creates an empty resource if none exists; e must lie
   * in a resource that belongs to a resource set, otherwise a NullPointerException follows.
   */
  protected Resource getResource(final EObject e, final URI uri) {
    final ResourceSet resourceSet = e.eResource().getResourceSet();
    Resource resource = resourceSet.getResource(uri, false);
    if ((resource == null)) {
      resource = resourceSet.createResource(uri);
    }
    return resource;
  }
}
