/*
 * Collects the results of an EcoreUtil2 reference search, raising a counter and recording the
 * source of each accepted reference.
 */
package com.gardarix.hxs;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;

@SuppressWarnings("all")
public class EHxSCrossReferenceAcceptor implements EcoreUtil2.ElementReferenceAcceptor {
  private int numCrossReferences = 0;
  
  private List<EObject> sources = CollectionLiterals.<EObject>newArrayList();
  
  @Override
  public void accept(final EObject source, final EObject target, final EReference reference, final int position) {
    // Nothing is reset between searches, so a reused acceptor adds up counts; a source that refers
    // twice is counted and listed twice.
    this.numCrossReferences++;
    this.sources.add(source);
  }
  
  public boolean hasCrossReferences() {
    if ((this.numCrossReferences > 0)) {
      return true;
    }
    return false;
  }
  
  public int getNumberOfCrossReferences() {
    return this.numCrossReferences;
  }
  
  public Iterable<EObject> getSources() {
    // Returns a copy of the recorded sources, so callers cannot change this acceptor's list.
    return (Iterable<EObject>)Conversions.doWrapArray(((EObject[])Conversions.unwrapArray(this.sources, EObject.class)).clone());
  }
}
