/*
 * Guides the Xtext serializer through two places where the HxS grammar allows an optional empty
 * pair of parentheses: one in annotations and one in references. The injected init step builds an
 * alias describing each optional "()" group. emitUnassignedTokens compares every ambiguous syntax
 * on a transition against those aliases and hands each match to its own emit method. Both emit
 * methods pass the nodes found for that span to acceptNodes. init must run before any emission,
 * because the two match fields hold null until then.
 */
package com.gardarix.hxs.serializer;

import com.gardarix.hxs.services.HxSGrammarAccess;
import com.google.inject.Inject;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AbstractElementAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.GroupAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.TokenAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynNavigable;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynTransition;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

@SuppressWarnings("all")
public class HxSSyntacticSequencer extends AbstractSyntacticSequencer {

	/**
	 * Cast from the injected IGrammarAccess in init, so the binding must supply an
	 * HxSGrammarAccess or the cast throws ClassCastException.
	 */
	protected HxSGrammarAccess grammarAccess;
	/**
	 * An optional, non-repeating group made of the two mandatory parenthesis keywords of an
	 * annotation. equals against a transition's ambiguous syntaxes decides which emit method runs.
	 */
	protected AbstractElementAlias match_EHxSAnnotation___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_2__q;
	protected AbstractElementAlias match_EHxSReference___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q;
	
	@Inject
	protected void init(IGrammarAccess access) {
		grammarAccess = (HxSGrammarAccess) access;
		// The GroupAlias flags (false, true) mark the group as not repeating but optional, and
		// each TokenAlias (false, false) is a single mandatory keyword. Together they reproduce
		// ('(' ')')?, so equals can match the alias the serializer's analysis reports.
		match_EHxSAnnotation___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_2__q = new GroupAlias(false, true, new TokenAlias(false, false, grammarAccess.getEHxSAnnotationAccess().getLeftParenthesisKeyword_3_0()), new TokenAlias(false, false, grammarAccess.getEHxSAnnotationAccess().getRightParenthesisKeyword_3_2()));
		match_EHxSReference___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q = new GroupAlias(false, true, new TokenAlias(false, false, grammarAccess.getEHxSReferenceAccess().getLeftParenthesisKeyword_2_0()), new TokenAlias(false, false, grammarAccess.getEHxSReferenceAccess().getRightParenthesisKeyword_2_2()));
	}
	
	@Override
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// Every unassigned rule call is printed as the empty string, whatever the semantic object
		// or node.
		return "";
	}
	
	
	@Override
	protected void emitUnassignedTokens(EObject semanticObject, ISynTransition transition, INode fromNode, INode toNode) {
		// A transition with no ambiguous syntax needs no decision here, so node collection is
		// skipped.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		for (AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			// Narrows the nodes collected between fromNode and toNode to those covered by this one
			// ambiguous syntax.
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			// Any ambiguity matched by neither alias falls through to plain acceptNodes from the
			// last navigable state.
			if(match_EHxSAnnotation___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_2__q.equals(syntax))
				emit_EHxSAnnotation___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_2__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_EHxSReference___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q.equals(syntax))
				emit_EHxSReference___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/**
	 * Ambiguous syntax:
	 *     ('(' ')')?
	 */
	protected void emit_EHxSAnnotation___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_2__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Defers the annotation's optional "()" entirely to acceptNodes with the nodes for this
		// span. This is the single place to change if annotation output should differ from them.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     ('(' ')')?
	 */
	protected void emit_EHxSReference___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Same delegation as the annotation case, applied to the optional "()" of a reference.
		acceptNodes(transition, nodes);
	}
	
}
