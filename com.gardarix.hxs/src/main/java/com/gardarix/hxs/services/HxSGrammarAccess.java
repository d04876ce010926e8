/*
 * Gives typed access to the elements of the com.gardarix.hxs.HxS grammar, so other code can name a
 * rule, keyword, assignment or cross-reference through a getter instead of walking the grammar
 * tree itself. The constructor first finds the grammar through the injected provider, then builds
 * one finder object per parser rule. Each finder takes its elements from the rule's contents by
 * fixed child indexes, in field initializers that run in declaration order. The terminal rules of
 * this grammar are then looked up by name, and rules of the common terminals grammar are reached
 * through the injected TerminalsGrammarAccess. Every finder reads the grammar field while it is
 * built, so that field must be set first.
 */
package com.gardarix.hxs.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.CrossReference;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.common.services.TerminalsGrammarAccess;
import org.eclipse.xtext.service.AbstractElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

/**
 * Guice keeps one instance per injector, so every caller gets the same finder objects and the same
 * grammar element instances, and comparing those elements by identity works across callers of one
 * injector. Every field, in this class and in its finders, is final and set during construction,
 * so nothing changes after the constructor returns.
 */
@Singleton
public class HxSGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	
	/**
	 * Finder for the EHxSModel rule. Both assignments in its group are starred, so a document may
	 * hold no imports and no namespaces. Any imports must still come before the first namespace,
	 * because once namespaces+= has matched the group offers no way back to imports+=. For example
	 * use a.*; namespace b { } puts one entry in each list, while namespace b { } use a.*; does
	 * not fit this group.
	 */
	public class EHxSModelElements extends AbstractParserRuleElementFinder {
		/**
		 * Like every finder here, the rule is found by its fully qualified name in the grammar
		 * returned by the enclosing instance's getGrammar(), so this inner class can only be built
		 * once that grammar is set. The cast to ParserRule and the fixed indexes below assume the
		 * rule keeps exactly the shape quoted in the getter comments. If the rule is reshaped,
		 * these initializers throw ClassCastException or IndexOutOfBoundsException while the
		 * enclosing class is being constructed.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSModel");
		/**
		 * The rule body is read at index 1 of the rule's contents, behind the rule's type
		 * reference. Field initializers run top to bottom, so each element is taken from a parent
		 * that is already set. Reordering these declarations would read a parent that is still
		 * null.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * Each assignment wraps exactly one child, the element it assigns, which is why index 0 of
		 * the assignment's contents is read.
		 */
		private final Assignment cImportsAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final RuleCall cImportsEHxSImportParserRuleCall_0_0 = (RuleCall)cImportsAssignment_0.eContents().get(0);
		private final Assignment cNamespacesAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNamespacesEHxSNamespaceParserRuleCall_1_0 = (RuleCall)cNamespacesAssignment_1.eContents().get(0);
		
		//EHxSModel:
		//	imports+=EHxSImport* namespaces+=EHxSNamespace*;
		@Override public ParserRule getRule() { return rule; }

		//imports+=EHxSImport* namespaces+=EHxSNamespace*
		public Group getGroup() { return cGroup; }

		//imports+=EHxSImport*
		public Assignment getImportsAssignment_0() { return cImportsAssignment_0; }

		//EHxSImport
		public RuleCall getImportsEHxSImportParserRuleCall_0_0() { return cImportsEHxSImportParserRuleCall_0_0; }

		//namespaces+=EHxSNamespace*
		public Assignment getNamespacesAssignment_1() { return cNamespacesAssignment_1; }

		//EHxSNamespace
		public RuleCall getNamespacesEHxSNamespaceParserRuleCall_1_0() { return cNamespacesEHxSNamespaceParserRuleCall_1_0; }
	}

	/**
	 * Finder for one import line. Its three group children are the 'use' keyword at index 0, the
	 * assignment at index 1 and the ';' keyword at index 2. The assigned rule needs a trailing
	 * '.*', so every import names a wildcard. use a.b.*; stores the text a.b.* in
	 * importedNamespace, while use a.b; is not accepted, because '.*' is expected where ';'
	 * stands.
	 */
	public class EHxSImportElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSImport");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * Keywords are held here as Keyword grammar elements, not as strings; the keyword text is
		 * inside the element.
		 */
		private final Keyword cUseKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cImportedNamespaceAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cImportedNamespaceQualifiedNameWithWildcardParserRuleCall_1_0 = (RuleCall)cImportedNamespaceAssignment_1.eContents().get(0);
		private final Keyword cSemicolonKeyword_2 = (Keyword)cGroup.eContents().get(2);
		
		//EHxSImport:
		//	'use' importedNamespace=QualifiedNameWithWildcard ';';
		@Override public ParserRule getRule() { return rule; }

		//'use' importedNamespace=QualifiedNameWithWildcard ';'
		public Group getGroup() { return cGroup; }

		//'use'
		public Keyword getUseKeyword_0() { return cUseKeyword_0; }

		//importedNamespace=QualifiedNameWithWildcard
		public Assignment getImportedNamespaceAssignment_1() { return cImportedNamespaceAssignment_1; }

		//QualifiedNameWithWildcard
		public RuleCall getImportedNamespaceQualifiedNameWithWildcardParserRuleCall_1_0() { return cImportedNamespaceQualifiedNameWithWildcardParserRuleCall_1_0; }

		//';'
		public Keyword getSemicolonKeyword_2() { return cSemicolonKeyword_2; }
	}

	/**
	 * Finder for a namespace declaration: the keyword at index 0, a dotted name at index 1 and a
	 * braced body at index 2. For namespace top.core { } the name assignment receives top.core
	 * from QualifiedName, and the body assignment receives an EHxSBody whose member list is empty.
	 * Each of the two assignments wraps a single rule call, read at index 0 of that assignment.
	 */
	public class EHxSNamespaceElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSNamespace");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cNamespaceKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameQualifiedNameParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Assignment cBodyAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cBodyEHxSBodyParserRuleCall_2_0 = (RuleCall)cBodyAssignment_2.eContents().get(0);
		
		//EHxSNamespace:
		//	'namespace' name=QualifiedName body=EHxSBody;
		@Override public ParserRule getRule() { return rule; }

		//'namespace' name=QualifiedName body=EHxSBody
		public Group getGroup() { return cGroup; }

		//'namespace'
		public Keyword getNamespaceKeyword_0() { return cNamespaceKeyword_0; }

		//name=QualifiedName
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//QualifiedName
		public RuleCall getNameQualifiedNameParserRuleCall_1_0() { return cNameQualifiedNameParserRuleCall_1_0; }

		//body=EHxSBody
		public Assignment getBodyAssignment_2() { return cBodyAssignment_2; }

		//EHxSBody
		public RuleCall getBodyEHxSBodyParserRuleCall_2_0() { return cBodyEHxSBodyParserRuleCall_2_0; }
	}

	/**
	 * Finder for what may appear inside a body. The alternatives hold twelve unassigned rule calls
	 * at indexes 0 to 11, in the order of the getter suffixes, so the result is the object built
	 * by whichever rule matched. Index 0 is EHxSProperty, the one choice here that EHxSObject
	 * lacks. That shifts every later suffix by one compared with EHxSObjectElements: EHxSSelect is
	 * _11 here and _10 there.
	 */
	public class EHxSMemberElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSMember");
		/**
		 * The rule body is an Alternatives node, not a Group, so the cast here differs from the
		 * one in the sequence rules. If the rule became a sequence, this cast would fail during
		 * construction.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cEHxSPropertyParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cEHxSPlainObjectParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cEHxSInterfaceParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		private final RuleCall cEHxSBlockParserRuleCall_3 = (RuleCall)cAlternatives.eContents().get(3);
		private final RuleCall cEHxSRegisterParserRuleCall_4 = (RuleCall)cAlternatives.eContents().get(4);
		private final RuleCall cEHxSDelegateParserRuleCall_5 = (RuleCall)cAlternatives.eContents().get(5);
		private final RuleCall cEHxSDataParserRuleCall_6 = (RuleCall)cAlternatives.eContents().get(6);
		private final RuleCall cEHxSEnumParserRuleCall_7 = (RuleCall)cAlternatives.eContents().get(7);
		private final RuleCall cEHxSReservedParserRuleCall_8 = (RuleCall)cAlternatives.eContents().get(8);
		private final RuleCall cEHxSValueParserRuleCall_9 = (RuleCall)cAlternatives.eContents().get(9);
		private final RuleCall cEHxSResetParserRuleCall_10 = (RuleCall)cAlternatives.eContents().get(10);
		private final RuleCall cEHxSSelectParserRuleCall_11 = (RuleCall)cAlternatives.eContents().get(11);
		
		//EHxSMember:
		//	EHxSProperty | EHxSPlainObject | EHxSInterface | EHxSBlock | EHxSRegister | EHxSDelegate | EHxSData |
		//	EHxSEnum | EHxSReserved | EHxSValue | EHxSReset | EHxSSelect;
		@Override public ParserRule getRule() { return rule; }

		//EHxSProperty | EHxSPlainObject | EHxSInterface | EHxSBlock | EHxSRegister | EHxSDelegate | EHxSData | EHxSEnum |
		//EHxSReserved | EHxSValue | EHxSReset | EHxSSelect
		public Alternatives getAlternatives() { return cAlternatives; }

		//EHxSProperty
		public RuleCall getEHxSPropertyParserRuleCall_0() { return cEHxSPropertyParserRuleCall_0; }

		//EHxSPlainObject
		public RuleCall getEHxSPlainObjectParserRuleCall_1() { return cEHxSPlainObjectParserRuleCall_1; }

		//EHxSInterface
		public RuleCall getEHxSInterfaceParserRuleCall_2() { return cEHxSInterfaceParserRuleCall_2; }

		//EHxSBlock
		public RuleCall getEHxSBlockParserRuleCall_3() { return cEHxSBlockParserRuleCall_3; }

		//EHxSRegister
		public RuleCall getEHxSRegisterParserRuleCall_4() { return cEHxSRegisterParserRuleCall_4; }

		//EHxSDelegate
		public RuleCall getEHxSDelegateParserRuleCall_5() { return cEHxSDelegateParserRuleCall_5; }

		//EHxSData
		public RuleCall getEHxSDataParserRuleCall_6() { return cEHxSDataParserRuleCall_6; }

		//EHxSEnum
		public RuleCall getEHxSEnumParserRuleCall_7() { return cEHxSEnumParserRuleCall_7; }

		//EHxSReserved
		public RuleCall getEHxSReservedParserRuleCall_8() { return cEHxSReservedParserRuleCall_8; }

		//EHxSValue
		public RuleCall getEHxSValueParserRuleCall_9() { return cEHxSValueParserRuleCall_9; }

		//EHxSReset
		public RuleCall getEHxSResetParserRuleCall_10() { return cEHxSResetParserRuleCall_10; }

		//EHxSSelect
		public RuleCall getEHxSSelectParserRuleCall_11() { return cEHxSSelectParserRuleCall_11; }
	}

	/**
	 * Finder for the eleven object kinds, without EHxSProperty. Its alternatives are exactly the
	 * eleven annotated object rules whose finders follow; each of those starts with optional
	 * annotations and a keyword of its own. This rule is also the target type of the base
	 * cross-reference in EHxSObjectDescription and one of the choices of EHxSExpression, so an
	 * object may be written as a property value.
	 */
	public class EHxSObjectElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSObject");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cEHxSPlainObjectParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cEHxSInterfaceParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cEHxSBlockParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		private final RuleCall cEHxSRegisterParserRuleCall_3 = (RuleCall)cAlternatives.eContents().get(3);
		private final RuleCall cEHxSDelegateParserRuleCall_4 = (RuleCall)cAlternatives.eContents().get(4);
		private final RuleCall cEHxSDataParserRuleCall_5 = (RuleCall)cAlternatives.eContents().get(5);
		private final RuleCall cEHxSEnumParserRuleCall_6 = (RuleCall)cAlternatives.eContents().get(6);
		private final RuleCall cEHxSReservedParserRuleCall_7 = (RuleCall)cAlternatives.eContents().get(7);
		private final RuleCall cEHxSValueParserRuleCall_8 = (RuleCall)cAlternatives.eContents().get(8);
		private final RuleCall cEHxSResetParserRuleCall_9 = (RuleCall)cAlternatives.eContents().get(9);
		private final RuleCall cEHxSSelectParserRuleCall_10 = (RuleCall)cAlternatives.eContents().get(10);
		
		//EHxSObject:
		//	EHxSPlainObject | EHxSInterface | EHxSBlock | EHxSRegister | EHxSDelegate | EHxSData | EHxSEnum |
		//	EHxSReserved | EHxSValue | EHxSReset | EHxSSelect;
		@Override public ParserRule getRule() { return rule; }

		//EHxSPlainObject | EHxSInterface | EHxSBlock | EHxSRegister | EHxSDelegate | EHxSData | EHxSEnum | EHxSReserved |
		//EHxSValue | EHxSReset | EHxSSelect
		public Alternatives getAlternatives() { return cAlternatives; }

		//EHxSPlainObject
		public RuleCall getEHxSPlainObjectParserRuleCall_0() { return cEHxSPlainObjectParserRuleCall_0; }

		//EHxSInterface
		public RuleCall getEHxSInterfaceParserRuleCall_1() { return cEHxSInterfaceParserRuleCall_1; }

		//EHxSBlock
		public RuleCall getEHxSBlockParserRuleCall_2() { return cEHxSBlockParserRuleCall_2; }

		//EHxSRegister
		public RuleCall getEHxSRegisterParserRuleCall_3() { return cEHxSRegisterParserRuleCall_3; }

		//EHxSDelegate
		public RuleCall getEHxSDelegateParserRuleCall_4() { return cEHxSDelegateParserRuleCall_4; }

		//EHxSData
		public RuleCall getEHxSDataParserRuleCall_5() { return cEHxSDataParserRuleCall_5; }

		//EHxSEnum
		public RuleCall getEHxSEnumParserRuleCall_6() { return cEHxSEnumParserRuleCall_6; }

		//EHxSReserved
		public RuleCall getEHxSReservedParserRuleCall_7() { return cEHxSReservedParserRuleCall_7; }

		//EHxSValue
		public RuleCall getEHxSValueParserRuleCall_8() { return cEHxSValueParserRuleCall_8; }

		//EHxSReset
		public RuleCall getEHxSResetParserRuleCall_9() { return cEHxSResetParserRuleCall_9; }

		//EHxSSelect
		public RuleCall getEHxSSelectParserRuleCall_10() { return cEHxSSelectParserRuleCall_10; }
	}

	/**
	 * Finder for a two-way choice between register and delegate declarations, a subset of the
	 * EHxSMember alternatives. Its indexes restart at 0, so getEHxSRegisterParserRuleCall_0 here
	 * and getEHxSRegisterParserRuleCall_4 in EHxSMemberElements return different RuleCall objects
	 * that call the same rule.
	 */
	public class EHxSBlockMemberElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSBlockMember");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cEHxSRegisterParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cEHxSDelegateParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//EHxSBlockMember:
		//	EHxSRegister | EHxSDelegate;
		@Override public ParserRule getRule() { return rule; }

		//EHxSRegister | EHxSDelegate
		public Alternatives getAlternatives() { return cAlternatives; }

		//EHxSRegister
		public RuleCall getEHxSRegisterParserRuleCall_0() { return cEHxSRegisterParserRuleCall_0; }

		//EHxSDelegate
		public RuleCall getEHxSDelegateParserRuleCall_1() { return cEHxSDelegateParserRuleCall_1; }
	}

	/**
	 * Finder for a three-way choice among data, enum and reserved declarations. As in the other
	 * alternative rules, each entry is an unassigned call, so the rule yields the object of
	 * whichever declaration matched. Its indexes 0 to 2 count only within this rule.
	 */
	public class EHxSRegisterMemberElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSRegisterMember");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cEHxSDataParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cEHxSEnumParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cEHxSReservedParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		
		//EHxSRegisterMember:
		//	EHxSData | EHxSEnum | EHxSReserved;
		@Override public ParserRule getRule() { return rule; }

		//EHxSData | EHxSEnum | EHxSReserved
		public Alternatives getAlternatives() { return cAlternatives; }

		//EHxSData
		public RuleCall getEHxSDataParserRuleCall_0() { return cEHxSDataParserRuleCall_0; }

		//EHxSEnum
		public RuleCall getEHxSEnumParserRuleCall_1() { return cEHxSEnumParserRuleCall_1; }

		//EHxSReserved
		public RuleCall getEHxSReservedParserRuleCall_2() { return cEHxSReservedParserRuleCall_2; }
	}

	public class EHxSInterfaceElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSInterface");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The action creates the EHxSInterface object before anything is read, so the object
		 * exists even when no annotation is present; in that case the annotations list is empty.
		 */
		private final Action cEHxSInterfaceAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cInterfaceKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSInterface:
		//	{EHxSInterface} annotations+=EHxSAnnotation* 'interface' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSInterface} annotations+=EHxSAnnotation* 'interface' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSInterface}
		public Action getEHxSInterfaceAction_0() { return cEHxSInterfaceAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'interface'
		public Keyword getInterfaceKeyword_2() { return cInterfaceKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for a block declaration, with the same four-child layout as the interface finder and
	 * 'block' at index 2. EHxSBlock is alternative 3 of EHxSMember and alternative 2 of
	 * EHxSObject. It is not among the choices of EHxSBlockMember or EHxSRegisterMember.
	 */
	public class EHxSBlockElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSBlock");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSBlockAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cBlockKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSBlock:
		//	{EHxSBlock} annotations+=EHxSAnnotation* 'block' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSBlock} annotations+=EHxSAnnotation* 'block' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSBlock}
		public Action getEHxSBlockAction_0() { return cEHxSBlockAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'block'
		public Keyword getBlockKeyword_2() { return cBlockKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for a register declaration, with 'register' at index 2. Three alternative rules can
	 * reach this rule: EHxSMember at index 4, EHxSObject at 3 and EHxSBlockMember at 0. Each of
	 * those finders holds its own RuleCall to it.
	 */
	public class EHxSRegisterElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSRegister");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSRegisterAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cRegisterKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSRegister:
		//	{EHxSRegister} annotations+=EHxSAnnotation* 'register' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSRegister} annotations+=EHxSAnnotation* 'register' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSRegister}
		public Action getEHxSRegisterAction_0() { return cEHxSRegisterAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'register'
		public Keyword getRegisterKeyword_2() { return cRegisterKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for a delegate declaration, with 'delegate' at index 2. Like the register finder, it
	 * appears in EHxSBlockMember (at index 1) as well as in EHxSMember at 5 and EHxSObject at 4.
	 * For delegate D : Base { } the description call at index 3 reads the name D and a base link
	 * whose text is the ID Base.
	 */
	public class EHxSDelegateElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSDelegate");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSDelegateAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cDelegateKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSDelegate:
		//	{EHxSDelegate} annotations+=EHxSAnnotation* 'delegate' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSDelegate} annotations+=EHxSAnnotation* 'delegate' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSDelegate}
		public Action getEHxSDelegateAction_0() { return cEHxSDelegateAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'delegate'
		public Keyword getDelegateKeyword_2() { return cDelegateKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for a data declaration, with 'data' at index 2; the rule is alternative 6 of
	 * EHxSMember, 5 of EHxSObject and 0 of EHxSRegisterMember. The action at index 0 sets the
	 * created type to EHxSData. That type is what sets a data declaration apart from the other
	 * object kinds in the parsed model, since their syntax after the keyword is the same.
	 */
	public class EHxSDataElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSData");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSDataAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cDataKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSData:
		//	{EHxSData} annotations+=EHxSAnnotation* 'data' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSData} annotations+=EHxSAnnotation* 'data' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSData}
		public Action getEHxSDataAction_0() { return cEHxSDataAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'data'
		public Keyword getDataKeyword_2() { return cDataKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for an enum declaration, with 'enum' at index 2; it is alternative 7 of EHxSMember, 6
	 * of EHxSObject and 1 of EHxSRegisterMember. Since enum is a grammar keyword, the lexer reads
	 * it as that keyword, and it is not available as an ID such as a property name.
	 */
	public class EHxSEnumElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSEnum");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSEnumAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cEnumKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSEnum:
		//	{EHxSEnum} annotations+=EHxSAnnotation* 'enum' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSEnum} annotations+=EHxSAnnotation* 'enum' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSEnum}
		public Action getEHxSEnumAction_0() { return cEHxSEnumAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'enum'
		public Keyword getEnumKeyword_2() { return cEnumKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	public class EHxSReservedElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSReserved");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSReservedAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cReservedKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSReserved:
		//	{EHxSReserved} annotations+=EHxSAnnotation* 'reserved' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSReserved} annotations+=EHxSAnnotation* 'reserved' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSReserved}
		public Action getEHxSReservedAction_0() { return cEHxSReservedAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'reserved'
		public Keyword getReservedKeyword_2() { return cReservedKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for a value declaration, with 'value' at index 2; it is alternative 9 of EHxSMember
	 * and 8 of EHxSObject. The same word is a feature name in EHxSTerminal and the rich string
	 * literals. There it is an assignment target, not input text, so it does not clash with this
	 * keyword.
	 */
	public class EHxSValueElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSValue");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSValueAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cValueKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSValue:
		//	{EHxSValue} annotations+=EHxSAnnotation* 'value' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSValue} annotations+=EHxSAnnotation* 'value' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSValue}
		public Action getEHxSValueAction_0() { return cEHxSValueAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'value'
		public Keyword getValueKeyword_2() { return cValueKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for a reset declaration, with 'reset' at index 2; it is alternative 10 of EHxSMember
	 * and 9 of EHxSObject. The action and the description call make a reset a full object with its
	 * own name and body. It can therefore be named as another object's base or be the target of an
	 * EHxSReference.
	 */
	public class EHxSResetElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSReset");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSResetAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cResetKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSReset:
		//	{EHxSReset} annotations+=EHxSAnnotation* 'reset' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSReset} annotations+=EHxSAnnotation* 'reset' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSReset}
		public Action getEHxSResetAction_0() { return cEHxSResetAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'reset'
		public Keyword getResetKeyword_2() { return cResetKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for a select declaration, with 'select' at index 2, the last alternative in both
	 * EHxSMember (11) and EHxSObject (10). Its four children are read from the group by position.
	 * Inserting a new element ahead of the keyword would shift every index below, so these
	 * initializers would have to change with it.
	 */
	public class EHxSSelectElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSSelect");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSSelectAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cSelectKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSSelect:
		//	{EHxSSelect} annotations+=EHxSAnnotation* 'select' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSSelect} annotations+=EHxSAnnotation* 'select' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSSelect}
		public Action getEHxSSelectAction_0() { return cEHxSSelectAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'select'
		public Keyword getSelectKeyword_2() { return cSelectKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for a plain object, with 'object' at index 2; it is alternative 1 of EHxSMember and 0
	 * of EHxSObject, ahead of the other object kinds. For object Cfg { width = 8; } the action
	 * creates an EHxSPlainObject and the description call reads the name Cfg. The body's member
	 * list then receives one EHxSProperty.
	 */
	public class EHxSPlainObjectElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSPlainObject");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSPlainObjectAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAnnotationsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAnnotationsEHxSAnnotationParserRuleCall_1_0 = (RuleCall)cAnnotationsAssignment_1.eContents().get(0);
		private final Keyword cObjectKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final RuleCall cEHxSObjectDescriptionParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		
		//EHxSPlainObject:
		//	{EHxSPlainObject} annotations+=EHxSAnnotation* 'object' EHxSObjectDescription;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSPlainObject} annotations+=EHxSAnnotation* 'object' EHxSObjectDescription
		public Group getGroup() { return cGroup; }

		//{EHxSPlainObject}
		public Action getEHxSPlainObjectAction_0() { return cEHxSPlainObjectAction_0; }

		//annotations+=EHxSAnnotation*
		public Assignment getAnnotationsAssignment_1() { return cAnnotationsAssignment_1; }

		//EHxSAnnotation
		public RuleCall getAnnotationsEHxSAnnotationParserRuleCall_1_0() { return cAnnotationsEHxSAnnotationParserRuleCall_1_0; }

		//'object'
		public Keyword getObjectKeyword_2() { return cObjectKeyword_2; }

		//EHxSObjectDescription
		public RuleCall getEHxSObjectDescriptionParserRuleCall_3() { return cEHxSObjectDescriptionParserRuleCall_3; }
	}

	/**
	 * Finder for the shared tail of every annotated object: a name, an optional base after ':' and
	 * a body. For Ctrl : Base { } the name is Ctrl, the optional group at index 1 matches, and
	 * base gets a link to an EHxSObject whose text is the ID Base. For Ctrl { } that group is
	 * skipped and base stays unset. The base is a single ID, so a dotted name such as lib.Base
	 * does not fit here, unlike the QualifiedName used by EHxSReference.
	 */
	public class EHxSObjectDescriptionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSObjectDescription");
		/**
		 * Unlike every other finder in this class, this one reads the group at index 0 of the
		 * rule's contents.
		 */
		private final Group cGroup = (Group)rule.eContents().get(0);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final RuleCall cNameIDTerminalRuleCall_0_0 = (RuleCall)cNameAssignment_0.eContents().get(0);
		/**
		 * The optional ':' group sits at index 1, between the name and the body, so a base must be
		 * written before the opening brace.
		 */
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Keyword cColonKeyword_1_0 = (Keyword)cGroup_1.eContents().get(0);
		private final Assignment cBaseAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		/**
		 * A cross-reference holds its target type first and the rule that reads the link text
		 * second, so the ID call is taken from index 1.
		 */
		private final CrossReference cBaseEHxSObjectCrossReference_1_1_0 = (CrossReference)cBaseAssignment_1_1.eContents().get(0);
		private final RuleCall cBaseEHxSObjectIDTerminalRuleCall_1_1_0_1 = (RuleCall)cBaseEHxSObjectCrossReference_1_1_0.eContents().get(1);
		/**
		 * The body assignment is the third group child whether or not the optional base group
		 * matched, because optional elements keep their place in the grammar tree.
		 */
		private final Assignment cBodyAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cBodyEHxSBodyParserRuleCall_2_0 = (RuleCall)cBodyAssignment_2.eContents().get(0);
		
		//EHxSObjectDescription:
		//	name=ID (':' base=[EHxSObject|ID])? body=EHxSBody;
		@Override public ParserRule getRule() { return rule; }

		//name=ID (':' base=[EHxSObject|ID])? body=EHxSBody
		public Group getGroup() { return cGroup; }

		//name=ID
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_0_0() { return cNameIDTerminalRuleCall_0_0; }

		//(':' base=[EHxSObject|ID])?
		public Group getGroup_1() { return cGroup_1; }

		//':'
		public Keyword getColonKeyword_1_0() { return cColonKeyword_1_0; }

		//base=[EHxSObject|ID]
		public Assignment getBaseAssignment_1_1() { return cBaseAssignment_1_1; }

		//[EHxSObject|ID]
		public CrossReference getBaseEHxSObjectCrossReference_1_1_0() { return cBaseEHxSObjectCrossReference_1_1_0; }

		//ID
		public RuleCall getBaseEHxSObjectIDTerminalRuleCall_1_1_0_1() { return cBaseEHxSObjectIDTerminalRuleCall_1_1_0_1; }

		//body=EHxSBody
		public Assignment getBodyAssignment_2() { return cBodyAssignment_2; }

		//EHxSBody
		public RuleCall getBodyEHxSBodyParserRuleCall_2_0() { return cBodyEHxSBodyParserRuleCall_2_0; }
	}

	/**
	 * Finder for a braced member list. Its members are chosen by EHxSMember, so a body may mix
	 * properties and nested objects in any order. Namespaces and every object description use this
	 * same body rule.
	 */
	public class EHxSBodyElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSBody");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The action creates the EHxSBody before the opening brace, so { } with no members still
		 * yields a body object, with an empty members list.
		 */
		private final Action cEHxSBodyAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cMembersAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cMembersEHxSMemberParserRuleCall_2_0 = (RuleCall)cMembersAssignment_2.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//EHxSBody:
		//	{EHxSBody} '{' members+=EHxSMember* '}';
		@Override public ParserRule getRule() { return rule; }

		//{EHxSBody} '{' members+=EHxSMember* '}'
		public Group getGroup() { return cGroup; }

		//{EHxSBody}
		public Action getEHxSBodyAction_0() { return cEHxSBodyAction_0; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_1() { return cLeftCurlyBracketKeyword_1; }

		//members+=EHxSMember*
		public Assignment getMembersAssignment_2() { return cMembersAssignment_2; }

		//EHxSMember
		public RuleCall getMembersEHxSMemberParserRuleCall_2_0() { return cMembersEHxSMemberParserRuleCall_2_0; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_3() { return cRightCurlyBracketKeyword_3; }
	}

	/**
	 * Finder for a named property. For width = 8; the action creates the property and name
	 * receives width from the ID at index 1. After '=' at index 2, the expression assignment at
	 * index 3 receives an EHxSIntegerConstant, reached through EHxSExpression and EHxSTerminal,
	 * and ';' at index 4 ends the property. The name is a single ID, which is what EHxSParameter
	 * links against.
	 */
	public class EHxSPropertyElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSProperty");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSPropertyAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cEqualsSignKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cExpressionAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cExpressionEHxSExpressionParserRuleCall_3_0 = (RuleCall)cExpressionAssignment_3.eContents().get(0);
		private final Keyword cSemicolonKeyword_4 = (Keyword)cGroup.eContents().get(4);
		
		//EHxSProperty:
		//	{EHxSProperty} name=ID '=' expression=EHxSExpression ';';
		@Override public ParserRule getRule() { return rule; }

		//{EHxSProperty} name=ID '=' expression=EHxSExpression ';'
		public Group getGroup() { return cGroup; }

		//{EHxSProperty}
		public Action getEHxSPropertyAction_0() { return cEHxSPropertyAction_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//'='
		public Keyword getEqualsSignKeyword_2() { return cEqualsSignKeyword_2; }

		//expression=EHxSExpression
		public Assignment getExpressionAssignment_3() { return cExpressionAssignment_3; }

		//EHxSExpression
		public RuleCall getExpressionEHxSExpressionParserRuleCall_3_0() { return cExpressionEHxSExpressionParserRuleCall_3_0; }

		//';'
		public Keyword getSemicolonKeyword_4() { return cSemicolonKeyword_4; }
	}

	/**
	 * Finder for the five kinds of value a property, parameter, list item or dictionary value may
	 * take, at indexes 0 to 4. The choices are unassigned calls, so the expression object is
	 * whatever the matched rule built. For example, [1, 2] yields an EHxSList and lib.Cfg yields
	 * an EHxSReference.
	 */
	public class EHxSExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSExpression");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cEHxSTerminalParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cEHxSObjectParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cEHxSReferenceParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		private final RuleCall cEHxSListParserRuleCall_3 = (RuleCall)cAlternatives.eContents().get(3);
		private final RuleCall cEHxSDictionaryParserRuleCall_4 = (RuleCall)cAlternatives.eContents().get(4);
		
		//EHxSExpression:
		//	EHxSTerminal | EHxSObject | EHxSReference | EHxSList | EHxSDictionary;
		@Override public ParserRule getRule() { return rule; }

		//EHxSTerminal | EHxSObject | EHxSReference | EHxSList | EHxSDictionary
		public Alternatives getAlternatives() { return cAlternatives; }

		//EHxSTerminal
		public RuleCall getEHxSTerminalParserRuleCall_0() { return cEHxSTerminalParserRuleCall_0; }

		//EHxSObject
		public RuleCall getEHxSObjectParserRuleCall_1() { return cEHxSObjectParserRuleCall_1; }

		//EHxSReference
		public RuleCall getEHxSReferenceParserRuleCall_2() { return cEHxSReferenceParserRuleCall_2; }

		//EHxSList
		public RuleCall getEHxSListParserRuleCall_3() { return cEHxSListParserRuleCall_3; }

		//EHxSDictionary
		public RuleCall getEHxSDictionaryParserRuleCall_4() { return cEHxSDictionaryParserRuleCall_4; }
	}

	/**
	 * Finder for literal values. Index 0 is an unassigned call to the rich string rule. Indexes 1
	 * to 5 are groups that each pair an action at index 0 with a value assignment at index 1. The
	 * action picks the constant type, so five model types all keep their content in a feature
	 * called value; 42, for example, yields an EHxSIntegerConstant through INT in group 4. This
	 * rule also supplies dictionary keys.
	 */
	public class EHxSTerminalElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSTerminal");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cEHxSRichStringParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		/**
		 * All five groups are read the same way: the group from the alternatives by its index,
		 * then the action at group index 0, then the assignment at 1 and the element inside it at
		 * assignment index 0.
		 */
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Action cEHxSStringConstantAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cValueAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final RuleCall cValueSTRINGTerminalRuleCall_1_1_0 = (RuleCall)cValueAssignment_1_1.eContents().get(0);
		private final Group cGroup_2 = (Group)cAlternatives.eContents().get(2);
		private final Action cEHxSHexConstantAction_2_0 = (Action)cGroup_2.eContents().get(0);
		private final Assignment cValueAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final RuleCall cValueHEXTerminalRuleCall_2_1_0 = (RuleCall)cValueAssignment_2_1.eContents().get(0);
		private final Group cGroup_3 = (Group)cAlternatives.eContents().get(3);
		private final Action cEHxSBinaryConstantAction_3_0 = (Action)cGroup_3.eContents().get(0);
		private final Assignment cValueAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final RuleCall cValueBITSTerminalRuleCall_3_1_0 = (RuleCall)cValueAssignment_3_1.eContents().get(0);
		private final Group cGroup_4 = (Group)cAlternatives.eContents().get(4);
		private final Action cEHxSIntegerConstantAction_4_0 = (Action)cGroup_4.eContents().get(0);
		private final Assignment cValueAssignment_4_1 = (Assignment)cGroup_4.eContents().get(1);
		private final RuleCall cValueINTTerminalRuleCall_4_1_0 = (RuleCall)cValueAssignment_4_1.eContents().get(0);
		private final Group cGroup_5 = (Group)cAlternatives.eContents().get(5);
		private final Action cEHxSBooleanConstantAction_5_0 = (Action)cGroup_5.eContents().get(0);
		private final Assignment cValueAssignment_5_1 = (Assignment)cGroup_5.eContents().get(1);
		/**
		 * In the boolean case the assignment wraps an Alternatives of two keywords instead of a
		 * rule call. The value therefore comes from whichever keyword matched: true at index 0 or
		 * false at index 1.
		 */
		private final Alternatives cValueAlternatives_5_1_0 = (Alternatives)cValueAssignment_5_1.eContents().get(0);
		private final Keyword cValueTrueKeyword_5_1_0_0 = (Keyword)cValueAlternatives_5_1_0.eContents().get(0);
		private final Keyword cValueFalseKeyword_5_1_0_1 = (Keyword)cValueAlternatives_5_1_0.eContents().get(1);
		
		//EHxSTerminal:
		//	EHxSRichString | {EHxSStringConstant} value=STRING | {EHxSHexConstant} value=HEX |
		//	{EHxSBinaryConstant} value=BITS | {EHxSIntegerConstant} value=INT | {EHxSBooleanConstant}
		//	value=('true' | 'false');
		@Override public ParserRule getRule() { return rule; }

		//EHxSRichString | {EHxSStringConstant} value=STRING | {EHxSHexConstant} value=HEX | {EHxSBinaryConstant}
		//value=BITS | {EHxSIntegerConstant} value=INT | {EHxSBooleanConstant} value=('true' | 'false')
		public Alternatives getAlternatives() { return cAlternatives; }

		//EHxSRichString
		public RuleCall getEHxSRichStringParserRuleCall_0() { return cEHxSRichStringParserRuleCall_0; }

		//{EHxSStringConstant} value=STRING
		public Group getGroup_1() { return cGroup_1; }

		//{EHxSStringConstant}
		public Action getEHxSStringConstantAction_1_0() { return cEHxSStringConstantAction_1_0; }

		//value=STRING
		public Assignment getValueAssignment_1_1() { return cValueAssignment_1_1; }

		//STRING
		public RuleCall getValueSTRINGTerminalRuleCall_1_1_0() { return cValueSTRINGTerminalRuleCall_1_1_0; }

		//{EHxSHexConstant} value=HEX
		public Group getGroup_2() { return cGroup_2; }

		//{EHxSHexConstant}
		public Action getEHxSHexConstantAction_2_0() { return cEHxSHexConstantAction_2_0; }

		//value=HEX
		public Assignment getValueAssignment_2_1() { return cValueAssignment_2_1; }

		//HEX
		public RuleCall getValueHEXTerminalRuleCall_2_1_0() { return cValueHEXTerminalRuleCall_2_1_0; }

		//{EHxSBinaryConstant} value=BITS
		public Group getGroup_3() { return cGroup_3; }

		//{EHxSBinaryConstant}
		public Action getEHxSBinaryConstantAction_3_0() { return cEHxSBinaryConstantAction_3_0; }

		//value=BITS
		public Assignment getValueAssignment_3_1() { return cValueAssignment_3_1; }

		//BITS
		public RuleCall getValueBITSTerminalRuleCall_3_1_0() { return cValueBITSTerminalRuleCall_3_1_0; }

		//{EHxSIntegerConstant} value=INT
		public Group getGroup_4() { return cGroup_4; }

		//{EHxSIntegerConstant}
		public Action getEHxSIntegerConstantAction_4_0() { return cEHxSIntegerConstantAction_4_0; }

		//value=INT
		public Assignment getValueAssignment_4_1() { return cValueAssignment_4_1; }

		//INT
		public RuleCall getValueINTTerminalRuleCall_4_1_0() { return cValueINTTerminalRuleCall_4_1_0; }

		//{EHxSBooleanConstant} value=('true' | 'false')
		public Group getGroup_5() { return cGroup_5; }

		//{EHxSBooleanConstant}
		public Action getEHxSBooleanConstantAction_5_0() { return cEHxSBooleanConstantAction_5_0; }

		//value=('true' | 'false')
		public Assignment getValueAssignment_5_1() { return cValueAssignment_5_1; }

		//'true' | 'false'
		public Alternatives getValueAlternatives_5_1_0() { return cValueAlternatives_5_1_0; }

		//'true'
		public Keyword getValueTrueKeyword_5_1_0_0() { return cValueTrueKeyword_5_1_0_0; }

		//'false'
		public Keyword getValueFalseKeyword_5_1_0_1() { return cValueFalseKeyword_5_1_0_1; }
	}

	/**
	 * Finder for a reference to a member, with optional arguments. For lib.Base(size = 4, mode =
	 * 2), the object assignment at index 1 holds a cross-reference whose QualifiedName text
	 * lib.Base links to an EHxSMember. The optional group at index 2 reads two parameters: the
	 * first through the assignment at 2_1_0, the second through the repeated group at 2_1_1. Both
	 * go into the same params list, in source order.
	 */
	public class EHxSReferenceElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSReference");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSReferenceAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cObjectAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The cross-reference keeps its target type at index 0 and the QualifiedName call at index
		 * 1, which is the element read here.
		 */
		private final CrossReference cObjectEHxSMemberCrossReference_1_0 = (CrossReference)cObjectAssignment_1.eContents().get(0);
		private final RuleCall cObjectEHxSMemberQualifiedNameParserRuleCall_1_0_1 = (RuleCall)cObjectEHxSMemberCrossReference_1_0.eContents().get(1);
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cLeftParenthesisKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		/**
		 * The inner group is not optional, so once '(' is present at least one parameter must
		 * follow. lib.Base() does not fit, while lib.Base with no parentheses does and leaves
		 * params empty.
		 */
		private final Group cGroup_2_1 = (Group)cGroup_2.eContents().get(1);
		private final Assignment cParamsAssignment_2_1_0 = (Assignment)cGroup_2_1.eContents().get(0);
		private final RuleCall cParamsEHxSParameterParserRuleCall_2_1_0_0 = (RuleCall)cParamsAssignment_2_1_0.eContents().get(0);
		private final Group cGroup_2_1_1 = (Group)cGroup_2_1.eContents().get(1);
		private final Keyword cCommaKeyword_2_1_1_0 = (Keyword)cGroup_2_1_1.eContents().get(0);
		private final Assignment cParamsAssignment_2_1_1_1 = (Assignment)cGroup_2_1_1.eContents().get(1);
		private final RuleCall cParamsEHxSParameterParserRuleCall_2_1_1_1_0 = (RuleCall)cParamsAssignment_2_1_1_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_2_2 = (Keyword)cGroup_2.eContents().get(2);
		
		//EHxSReference:
		//	{EHxSReference} object=[EHxSMember|QualifiedName] ('(' (params+=EHxSParameter (',' params+=EHxSParameter)*)
		//	')')?;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSReference} object=[EHxSMember|QualifiedName] ('(' (params+=EHxSParameter (',' params+=EHxSParameter)*) ')')?
		public Group getGroup() { return cGroup; }

		//{EHxSReference}
		public Action getEHxSReferenceAction_0() { return cEHxSReferenceAction_0; }

		//object=[EHxSMember|QualifiedName]
		public Assignment getObjectAssignment_1() { return cObjectAssignment_1; }

		//[EHxSMember|QualifiedName]
		public CrossReference getObjectEHxSMemberCrossReference_1_0() { return cObjectEHxSMemberCrossReference_1_0; }

		//QualifiedName
		public RuleCall getObjectEHxSMemberQualifiedNameParserRuleCall_1_0_1() { return cObjectEHxSMemberQualifiedNameParserRuleCall_1_0_1; }

		//('(' (params+=EHxSParameter (',' params+=EHxSParameter)*) ')')?
		public Group getGroup_2() { return cGroup_2; }

		//'('
		public Keyword getLeftParenthesisKeyword_2_0() { return cLeftParenthesisKeyword_2_0; }

		//(params+=EHxSParameter (',' params+=EHxSParameter)*)
		public Group getGroup_2_1() { return cGroup_2_1; }

		//params+=EHxSParameter
		public Assignment getParamsAssignment_2_1_0() { return cParamsAssignment_2_1_0; }

		//EHxSParameter
		public RuleCall getParamsEHxSParameterParserRuleCall_2_1_0_0() { return cParamsEHxSParameterParserRuleCall_2_1_0_0; }

		//(',' params+=EHxSParameter)*
		public Group getGroup_2_1_1() { return cGroup_2_1_1; }

		//','
		public Keyword getCommaKeyword_2_1_1_0() { return cCommaKeyword_2_1_1_0; }

		//params+=EHxSParameter
		public Assignment getParamsAssignment_2_1_1_1() { return cParamsAssignment_2_1_1_1; }

		//EHxSParameter
		public RuleCall getParamsEHxSParameterParserRuleCall_2_1_1_1_0() { return cParamsEHxSParameterParserRuleCall_2_1_1_1_0; }

		//')'
		public Keyword getRightParenthesisKeyword_2_2() { return cRightParenthesisKeyword_2_2; }
	}

	/**
	 * Finder for one named argument. The property at index 1 is a cross-reference linked by a
	 * single ID to an EHxSProperty, so an argument names an existing property instead of declaring
	 * one. Unlike EHxSProperty, this rule has no ';', because arguments are separated by the
	 * commas of the enclosing EHxSReference. In size = 4 the link text is size and the expression
	 * becomes an EHxSIntegerConstant.
	 */
	public class EHxSParameterElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSParameter");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSParameterAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cPropertyAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * As in the other cross-references, index 1 of the cross-reference is the terminal call
		 * that reads the link text.
		 */
		private final CrossReference cPropertyEHxSPropertyCrossReference_1_0 = (CrossReference)cPropertyAssignment_1.eContents().get(0);
		private final RuleCall cPropertyEHxSPropertyIDTerminalRuleCall_1_0_1 = (RuleCall)cPropertyEHxSPropertyCrossReference_1_0.eContents().get(1);
		private final Keyword cEqualsSignKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cExpressionAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cExpressionEHxSExpressionParserRuleCall_3_0 = (RuleCall)cExpressionAssignment_3.eContents().get(0);
		
		//EHxSParameter:
		//	{EHxSParameter} property=[EHxSProperty|ID] '=' expression=EHxSExpression;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSParameter} property=[EHxSProperty|ID] '=' expression=EHxSExpression
		public Group getGroup() { return cGroup; }

		//{EHxSParameter}
		public Action getEHxSParameterAction_0() { return cEHxSParameterAction_0; }

		//property=[EHxSProperty|ID]
		public Assignment getPropertyAssignment_1() { return cPropertyAssignment_1; }

		//[EHxSProperty|ID]
		public CrossReference getPropertyEHxSPropertyCrossReference_1_0() { return cPropertyEHxSPropertyCrossReference_1_0; }

		//ID
		public RuleCall getPropertyEHxSPropertyIDTerminalRuleCall_1_0_1() { return cPropertyEHxSPropertyIDTerminalRuleCall_1_0_1; }

		//'='
		public Keyword getEqualsSignKeyword_2() { return cEqualsSignKeyword_2; }

		//expression=EHxSExpression
		public Assignment getExpressionAssignment_3() { return cExpressionAssignment_3; }

		//EHxSExpression
		public RuleCall getExpressionEHxSExpressionParserRuleCall_3_0() { return cExpressionEHxSExpressionParserRuleCall_3_0; }
	}

	/**
	 * Finder for a bracketed list. For [1, 2, 3], the first item comes from the assignment at 2_0
	 * and the other two from two passes through the repeated group at 2_1, giving three items in
	 * order. The whole item group at index 2 is optional, so [] yields an empty list. A trailing
	 * comma, as in [1, ], does not fit, because every comma must be followed by an expression.
	 */
	public class EHxSListElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSList");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The action creates the list before '[', so [] still produces an EHxSList object.
		 */
		private final Action cEHxSListAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1 = (Keyword)cGroup.eContents().get(1);
		/**
		 * Group 2 wraps both the first item and the repeated comma group, so skipping it skips all
		 * items at once.
		 */
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Assignment cItemsAssignment_2_0 = (Assignment)cGroup_2.eContents().get(0);
		private final RuleCall cItemsEHxSExpressionParserRuleCall_2_0_0 = (RuleCall)cItemsAssignment_2_0.eContents().get(0);
		private final Group cGroup_2_1 = (Group)cGroup_2.eContents().get(1);
		private final Keyword cCommaKeyword_2_1_0 = (Keyword)cGroup_2_1.eContents().get(0);
		private final Assignment cItemsAssignment_2_1_1 = (Assignment)cGroup_2_1.eContents().get(1);
		private final RuleCall cItemsEHxSExpressionParserRuleCall_2_1_1_0 = (RuleCall)cItemsAssignment_2_1_1.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//EHxSList:
		//	{EHxSList} '[' (items+=EHxSExpression (',' items+=EHxSExpression)*)? ']';
		@Override public ParserRule getRule() { return rule; }

		//{EHxSList} '[' (items+=EHxSExpression (',' items+=EHxSExpression)*)? ']'
		public Group getGroup() { return cGroup; }

		//{EHxSList}
		public Action getEHxSListAction_0() { return cEHxSListAction_0; }

		//'['
		public Keyword getLeftSquareBracketKeyword_1() { return cLeftSquareBracketKeyword_1; }

		//(items+=EHxSExpression (',' items+=EHxSExpression)*)?
		public Group getGroup_2() { return cGroup_2; }

		//items+=EHxSExpression
		public Assignment getItemsAssignment_2_0() { return cItemsAssignment_2_0; }

		//EHxSExpression
		public RuleCall getItemsEHxSExpressionParserRuleCall_2_0_0() { return cItemsEHxSExpressionParserRuleCall_2_0_0; }

		//(',' items+=EHxSExpression)*
		public Group getGroup_2_1() { return cGroup_2_1; }

		//','
		public Keyword getCommaKeyword_2_1_0() { return cCommaKeyword_2_1_0; }

		//items+=EHxSExpression
		public Assignment getItemsAssignment_2_1_1() { return cItemsAssignment_2_1_1; }

		//EHxSExpression
		public RuleCall getItemsEHxSExpressionParserRuleCall_2_1_1_0() { return cItemsEHxSExpressionParserRuleCall_2_1_1_0; }

		//']'
		public Keyword getRightSquareBracketKeyword_3() { return cRightSquareBracketKeyword_3; }
	}

	/**
	 * Finder for a braced map of key and value pairs, built like the list finder but with
	 * EHxSDictionaryItem entries and curly brackets. { 1 : true, 2 : false } yields two items in
	 * order. { } yields a dictionary with no items, because the item group at index 2 is optional
	 * and the action at index 0 still creates the object.
	 */
	public class EHxSDictionaryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSDictionary");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSDictionaryAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Assignment cItemsAssignment_2_0 = (Assignment)cGroup_2.eContents().get(0);
		private final RuleCall cItemsEHxSDictionaryItemParserRuleCall_2_0_0 = (RuleCall)cItemsAssignment_2_0.eContents().get(0);
		private final Group cGroup_2_1 = (Group)cGroup_2.eContents().get(1);
		private final Keyword cCommaKeyword_2_1_0 = (Keyword)cGroup_2_1.eContents().get(0);
		private final Assignment cItemsAssignment_2_1_1 = (Assignment)cGroup_2_1.eContents().get(1);
		private final RuleCall cItemsEHxSDictionaryItemParserRuleCall_2_1_1_0 = (RuleCall)cItemsAssignment_2_1_1.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//EHxSDictionary:
		//	{EHxSDictionary} '{' (items+=EHxSDictionaryItem (',' items+=EHxSDictionaryItem)*)? '}';
		@Override public ParserRule getRule() { return rule; }

		//{EHxSDictionary} '{' (items+=EHxSDictionaryItem (',' items+=EHxSDictionaryItem)*)? '}'
		public Group getGroup() { return cGroup; }

		//{EHxSDictionary}
		public Action getEHxSDictionaryAction_0() { return cEHxSDictionaryAction_0; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_1() { return cLeftCurlyBracketKeyword_1; }

		//(items+=EHxSDictionaryItem (',' items+=EHxSDictionaryItem)*)?
		public Group getGroup_2() { return cGroup_2; }

		//items+=EHxSDictionaryItem
		public Assignment getItemsAssignment_2_0() { return cItemsAssignment_2_0; }

		//EHxSDictionaryItem
		public RuleCall getItemsEHxSDictionaryItemParserRuleCall_2_0_0() { return cItemsEHxSDictionaryItemParserRuleCall_2_0_0; }

		//(',' items+=EHxSDictionaryItem)*
		public Group getGroup_2_1() { return cGroup_2_1; }

		//','
		public Keyword getCommaKeyword_2_1_0() { return cCommaKeyword_2_1_0; }

		//items+=EHxSDictionaryItem
		public Assignment getItemsAssignment_2_1_1() { return cItemsAssignment_2_1_1; }

		//EHxSDictionaryItem
		public RuleCall getItemsEHxSDictionaryItemParserRuleCall_2_1_1_0() { return cItemsEHxSDictionaryItemParserRuleCall_2_1_1_0; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_3() { return cRightCurlyBracketKeyword_3; }
	}

	/**
	 * Finder for one map entry: the key at index 0, ':' at 1 and the value at 2. The key comes
	 * from EHxSTerminal, so only literals and rich strings can be keys. The value may be any
	 * expression, including a list, a reference or a nested dictionary.
	 */
	public class EHxSDictionaryItemElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSDictionaryItem");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cKeyAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final RuleCall cKeyEHxSTerminalParserRuleCall_0_0 = (RuleCall)cKeyAssignment_0.eContents().get(0);
		private final Keyword cColonKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cValueAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cValueEHxSExpressionParserRuleCall_2_0 = (RuleCall)cValueAssignment_2.eContents().get(0);
		
		//EHxSDictionaryItem:
		//	key=EHxSTerminal ':' value=EHxSExpression;
		@Override public ParserRule getRule() { return rule; }

		//key=EHxSTerminal ':' value=EHxSExpression
		public Group getGroup() { return cGroup; }

		//key=EHxSTerminal
		public Assignment getKeyAssignment_0() { return cKeyAssignment_0; }

		//EHxSTerminal
		public RuleCall getKeyEHxSTerminalParserRuleCall_0_0() { return cKeyEHxSTerminalParserRuleCall_0_0; }

		//':'
		public Keyword getColonKeyword_1() { return cColonKeyword_1; }

		//value=EHxSExpression
		public Assignment getValueAssignment_2() { return cValueAssignment_2; }

		//EHxSExpression
		public RuleCall getValueEHxSExpressionParserRuleCall_2_0() { return cValueEHxSExpressionParserRuleCall_2_0; }
	}

	/**
	 * Finder for an annotation. The '@' at index 1 and 'generator' at index 2 are separate
	 * keywords, so generator is the only annotation name this rule accepts. The parenthesized
	 * group at index 3 is optional, but its inner group is not, so once '(' is present at least
	 * one STRING must follow. Further strings come from the repeated group at 3_1_1 and go into
	 * the same params list.
	 */
	public class EHxSAnnotationElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSAnnotation");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The action creates the annotation before '@', so an annotation without arguments still
		 * produces an object, with an empty params list.
		 */
		private final Action cEHxSAnnotationAction_0 = (Action)cGroup.eContents().get(0);
		private final Keyword cCommercialAtKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Keyword cGeneratorKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Keyword cLeftParenthesisKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		private final Group cGroup_3_1 = (Group)cGroup_3.eContents().get(1);
		private final Assignment cParamsAssignment_3_1_0 = (Assignment)cGroup_3_1.eContents().get(0);
		private final RuleCall cParamsSTRINGTerminalRuleCall_3_1_0_0 = (RuleCall)cParamsAssignment_3_1_0.eContents().get(0);
		private final Group cGroup_3_1_1 = (Group)cGroup_3_1.eContents().get(1);
		private final Keyword cCommaKeyword_3_1_1_0 = (Keyword)cGroup_3_1_1.eContents().get(0);
		private final Assignment cParamsAssignment_3_1_1_1 = (Assignment)cGroup_3_1_1.eContents().get(1);
		private final RuleCall cParamsSTRINGTerminalRuleCall_3_1_1_1_0 = (RuleCall)cParamsAssignment_3_1_1_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_3_2 = (Keyword)cGroup_3.eContents().get(2);
		
		//EHxSAnnotation:
		//	{EHxSAnnotation} '@' 'generator' ('(' (params+=STRING (',' params+=STRING)*) ')')?;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSAnnotation} '@' 'generator' ('(' (params+=STRING (',' params+=STRING)*) ')')?
		public Group getGroup() { return cGroup; }

		//{EHxSAnnotation}
		public Action getEHxSAnnotationAction_0() { return cEHxSAnnotationAction_0; }

		//'@'
		public Keyword getCommercialAtKeyword_1() { return cCommercialAtKeyword_1; }

		//'generator'
		public Keyword getGeneratorKeyword_2() { return cGeneratorKeyword_2; }

		//('(' (params+=STRING (',' params+=STRING)*) ')')?
		public Group getGroup_3() { return cGroup_3; }

		//'('
		public Keyword getLeftParenthesisKeyword_3_0() { return cLeftParenthesisKeyword_3_0; }

		//(params+=STRING (',' params+=STRING)*)
		public Group getGroup_3_1() { return cGroup_3_1; }

		//params+=STRING
		public Assignment getParamsAssignment_3_1_0() { return cParamsAssignment_3_1_0; }

		//STRING
		public RuleCall getParamsSTRINGTerminalRuleCall_3_1_0_0() { return cParamsSTRINGTerminalRuleCall_3_1_0_0; }

		//(',' params+=STRING)*
		public Group getGroup_3_1_1() { return cGroup_3_1_1; }

		//','
		public Keyword getCommaKeyword_3_1_1_0() { return cCommaKeyword_3_1_1_0; }

		//params+=STRING
		public Assignment getParamsAssignment_3_1_1_1() { return cParamsAssignment_3_1_1_1; }

		//STRING
		public RuleCall getParamsSTRINGTerminalRuleCall_3_1_1_1_0() { return cParamsSTRINGTerminalRuleCall_3_1_1_1_0; }

		//')'
		public Keyword getRightParenthesisKeyword_3_2() { return cRightParenthesisKeyword_3_2; }
	}

	/**
	 * Finder for a rich string, which takes one of two shapes chosen by the alternatives at index
	 * 1. The first is a single literal. The second is a start literal, a reference, any number of
	 * in-between literal and reference pairs, and an end literal. Every part goes into the one
	 * expressions list in source order, so a rich string with n references has 2n + 1 entries.
	 * With three references the list reads start, ref, inbetween, ref, inbetween, ref, end: seven
	 * entries.
	 */
	public class EHxSRichStringElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSRichString");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSRichStringAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * The alternatives follow the action, which creates the EHxSRichString object that owns
		 * the expressions list in either shape.
		 */
		private final Alternatives cAlternatives_1 = (Alternatives)cGroup.eContents().get(1);
		private final Assignment cExpressionsAssignment_1_0 = (Assignment)cAlternatives_1.eContents().get(0);
		private final RuleCall cExpressionsEHxSRichStringLiteralParserRuleCall_1_0_0 = (RuleCall)cExpressionsAssignment_1_0.eContents().get(0);
		/**
		 * The second shape's group has four children: the start assignment at 0, the first
		 * reference at 1, the repeated pair group at 2 and the end assignment at 3. Since the
		 * first reference is required, a start literal cannot be followed directly by an end
		 * literal.
		 */
		private final Group cGroup_1_1 = (Group)cAlternatives_1.eContents().get(1);
		private final Assignment cExpressionsAssignment_1_1_0 = (Assignment)cGroup_1_1.eContents().get(0);
		private final RuleCall cExpressionsEHxSRichStringLiteralStartParserRuleCall_1_1_0_0 = (RuleCall)cExpressionsAssignment_1_1_0.eContents().get(0);
		private final Assignment cExpressionsAssignment_1_1_1 = (Assignment)cGroup_1_1.eContents().get(1);
		private final RuleCall cExpressionsEHxSReferenceParserRuleCall_1_1_1_0 = (RuleCall)cExpressionsAssignment_1_1_1.eContents().get(0);
		/**
		 * Each pass through this group adds exactly two entries, an in-between literal and then a
		 * reference, which keeps literals and references alternating in the list.
		 */
		private final Group cGroup_1_1_2 = (Group)cGroup_1_1.eContents().get(2);
		private final Assignment cExpressionsAssignment_1_1_2_0 = (Assignment)cGroup_1_1_2.eContents().get(0);
		private final RuleCall cExpressionsEHxSRichStringLiteralInbetweenParserRuleCall_1_1_2_0_0 = (RuleCall)cExpressionsAssignment_1_1_2_0.eContents().get(0);
		private final Assignment cExpressionsAssignment_1_1_2_1 = (Assignment)cGroup_1_1_2.eContents().get(1);
		private final RuleCall cExpressionsEHxSReferenceParserRuleCall_1_1_2_1_0 = (RuleCall)cExpressionsAssignment_1_1_2_1.eContents().get(0);
		private final Assignment cExpressionsAssignment_1_1_3 = (Assignment)cGroup_1_1.eContents().get(3);
		private final RuleCall cExpressionsEHxSRichStringLiteralEndParserRuleCall_1_1_3_0 = (RuleCall)cExpressionsAssignment_1_1_3.eContents().get(0);
		
		//EHxSRichString:
		//	{EHxSRichString} (expressions+=EHxSRichStringLiteral |
		//	(expressions+=EHxSRichStringLiteralStart expressions+=EHxSReference (expressions+=EHxSRichStringLiteralInbetween
		//	expressions+=EHxSReference)* expressions+=EHxSRichStringLiteralEnd));
		@Override public ParserRule getRule() { return rule; }

		//{EHxSRichString} (expressions+=EHxSRichStringLiteral | (expressions+=EHxSRichStringLiteralStart
		//expressions+=EHxSReference (expressions+=EHxSRichStringLiteralInbetween expressions+=EHxSReference)*
		//expressions+=EHxSRichStringLiteralEnd))
		public Group getGroup() { return cGroup; }

		//{EHxSRichString}
		public Action getEHxSRichStringAction_0() { return cEHxSRichStringAction_0; }

		//expressions+=EHxSRichStringLiteral | (expressions+=EHxSRichStringLiteralStart expressions+=EHxSReference
		//(expressions+=EHxSRichStringLiteralInbetween expressions+=EHxSReference)* expressions+=EHxSRichStringLiteralEnd)
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//expressions+=EHxSRichStringLiteral
		public Assignment getExpressionsAssignment_1_0() { return cExpressionsAssignment_1_0; }

		//EHxSRichStringLiteral
		public RuleCall getExpressionsEHxSRichStringLiteralParserRuleCall_1_0_0() { return cExpressionsEHxSRichStringLiteralParserRuleCall_1_0_0; }

		//(expressions+=EHxSRichStringLiteralStart expressions+=EHxSReference (expressions+=EHxSRichStringLiteralInbetween
		//expressions+=EHxSReference)* expressions+=EHxSRichStringLiteralEnd)
		public Group getGroup_1_1() { return cGroup_1_1; }

		//expressions+=EHxSRichStringLiteralStart
		public Assignment getExpressionsAssignment_1_1_0() { return cExpressionsAssignment_1_1_0; }

		//EHxSRichStringLiteralStart
		public RuleCall getExpressionsEHxSRichStringLiteralStartParserRuleCall_1_1_0_0() { return cExpressionsEHxSRichStringLiteralStartParserRuleCall_1_1_0_0; }

		//expressions+=EHxSReference
		public Assignment getExpressionsAssignment_1_1_1() { return cExpressionsAssignment_1_1_1; }

		//EHxSReference
		public RuleCall getExpressionsEHxSReferenceParserRuleCall_1_1_1_0() { return cExpressionsEHxSReferenceParserRuleCall_1_1_1_0; }

		//(expressions+=EHxSRichStringLiteralInbetween expressions+=EHxSReference)*
		public Group getGroup_1_1_2() { return cGroup_1_1_2; }

		//expressions+=EHxSRichStringLiteralInbetween
		public Assignment getExpressionsAssignment_1_1_2_0() { return cExpressionsAssignment_1_1_2_0; }

		//EHxSRichStringLiteralInbetween
		public RuleCall getExpressionsEHxSRichStringLiteralInbetweenParserRuleCall_1_1_2_0_0() { return cExpressionsEHxSRichStringLiteralInbetweenParserRuleCall_1_1_2_0_0; }

		//expressions+=EHxSReference
		public Assignment getExpressionsAssignment_1_1_2_1() { return cExpressionsAssignment_1_1_2_1; }

		//EHxSReference
		public RuleCall getExpressionsEHxSReferenceParserRuleCall_1_1_2_1_0() { return cExpressionsEHxSReferenceParserRuleCall_1_1_2_1_0; }

		//expressions+=EHxSRichStringLiteralEnd
		public Assignment getExpressionsAssignment_1_1_3() { return cExpressionsAssignment_1_1_3; }

		//EHxSRichStringLiteralEnd
		public RuleCall getExpressionsEHxSRichStringLiteralEndParserRuleCall_1_1_3_0() { return cExpressionsEHxSRichStringLiteralEndParserRuleCall_1_1_3_0; }
	}

	/**
	 * Finder for a rich string without references: the action at index 0 creates the literal, and
	 * the value at index 1 is read with this grammar's RICH_TEXT terminal.
	 */
	public class EHxSRichStringLiteralElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSRichStringLiteral");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSRichStringLiteralAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cValueAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cValueRICH_TEXTTerminalRuleCall_1_0 = (RuleCall)cValueAssignment_1.eContents().get(0);
		
		//EHxSRichStringLiteral:
		//	{EHxSRichStringLiteral} value=RICH_TEXT;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSRichStringLiteral} value=RICH_TEXT
		public Group getGroup() { return cGroup; }

		//{EHxSRichStringLiteral}
		public Action getEHxSRichStringLiteralAction_0() { return cEHxSRichStringLiteralAction_0; }

		//value=RICH_TEXT
		public Assignment getValueAssignment_1() { return cValueAssignment_1; }

		//RICH_TEXT
		public RuleCall getValueRICH_TEXTTerminalRuleCall_1_0() { return cValueRICH_TEXTTerminalRuleCall_1_0; }
	}

	/**
	 * Finder for the opening part of a rich string that contains references; its value is read
	 * with the RICH_TEXT_START terminal. When the second shape matches, this part is always the
	 * first entry of the expressions list.
	 */
	public class EHxSRichStringLiteralStartElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSRichStringLiteralStart");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSRichStringLiteralStartAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cValueAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cValueRICH_TEXT_STARTTerminalRuleCall_1_0 = (RuleCall)cValueAssignment_1.eContents().get(0);
		
		//EHxSRichStringLiteralStart:
		//	{EHxSRichStringLiteralStart} value=RICH_TEXT_START;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSRichStringLiteralStart} value=RICH_TEXT_START
		public Group getGroup() { return cGroup; }

		//{EHxSRichStringLiteralStart}
		public Action getEHxSRichStringLiteralStartAction_0() { return cEHxSRichStringLiteralStartAction_0; }

		//value=RICH_TEXT_START
		public Assignment getValueAssignment_1() { return cValueAssignment_1; }

		//RICH_TEXT_START
		public RuleCall getValueRICH_TEXT_STARTTerminalRuleCall_1_0() { return cValueRICH_TEXT_STARTTerminalRuleCall_1_0; }
	}

	/**
	 * Finder for the literal text between two references, read with RICH_TEXT_INBETWEEN. It occurs
	 * once per reference after the first, so not at all when the rich string holds just one
	 * reference.
	 */
	public class EHxSRichStringLiteralInbetweenElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSRichStringLiteralInbetween");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSRichStringLiteralInbetweenAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cValueAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cValueRICH_TEXT_INBETWEENTerminalRuleCall_1_0 = (RuleCall)cValueAssignment_1.eContents().get(0);
		
		//EHxSRichStringLiteralInbetween:
		//	{EHxSRichStringLiteralInbetween} value=RICH_TEXT_INBETWEEN;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSRichStringLiteralInbetween} value=RICH_TEXT_INBETWEEN
		public Group getGroup() { return cGroup; }

		//{EHxSRichStringLiteralInbetween}
		public Action getEHxSRichStringLiteralInbetweenAction_0() { return cEHxSRichStringLiteralInbetweenAction_0; }

		//value=RICH_TEXT_INBETWEEN
		public Assignment getValueAssignment_1() { return cValueAssignment_1; }

		//RICH_TEXT_INBETWEEN
		public RuleCall getValueRICH_TEXT_INBETWEENTerminalRuleCall_1_0() { return cValueRICH_TEXT_INBETWEENTerminalRuleCall_1_0; }
	}

	/**
	 * Finder for the closing part of a rich string with references, read with RICH_TEXT_END; in
	 * that shape it is always the last entry of the expressions list. The four rich text terminals
	 * are looked up separately in the constructor and returned by the getRICH_TEXT getters.
	 */
	public class EHxSRichStringLiteralEndElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.EHxSRichStringLiteralEnd");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cEHxSRichStringLiteralEndAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cValueAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cValueRICH_TEXT_ENDTerminalRuleCall_1_0 = (RuleCall)cValueAssignment_1.eContents().get(0);
		
		//EHxSRichStringLiteralEnd:
		//	{EHxSRichStringLiteralEnd} value=RICH_TEXT_END;
		@Override public ParserRule getRule() { return rule; }

		//{EHxSRichStringLiteralEnd} value=RICH_TEXT_END
		public Group getGroup() { return cGroup; }

		//{EHxSRichStringLiteralEnd}
		public Action getEHxSRichStringLiteralEndAction_0() { return cEHxSRichStringLiteralEndAction_0; }

		//value=RICH_TEXT_END
		public Assignment getValueAssignment_1() { return cValueAssignment_1; }

		//RICH_TEXT_END
		public RuleCall getValueRICH_TEXT_ENDTerminalRuleCall_1_0() { return cValueRICH_TEXT_ENDTerminalRuleCall_1_0; }
	}

	/**
	 * Finder for a dotted name. The rule makes no assignments, so its result is the matched text,
	 * not a model object. For top.core.reg the first ID is read at index 0 and the group at index
	 * 1 repeats twice, once for .core and once for .reg. ID comes from the common terminals
	 * grammar and is returned by getIDRule.
	 */
	public class QualifiedNameElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.QualifiedName");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cIDTerminalRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * The '.' is a keyword, so each separator is its own token. The group may repeat any
		 * number of times, including zero for a plain ID.
		 */
		private final Keyword cFullStopKeyword_1_0 = (Keyword)cGroup_1.eContents().get(0);
		private final RuleCall cIDTerminalRuleCall_1_1 = (RuleCall)cGroup_1.eContents().get(1);
		
		//QualifiedName:
		//	ID ('.' ID)*;
		@Override public ParserRule getRule() { return rule; }

		//ID ('.' ID)*
		public Group getGroup() { return cGroup; }

		//ID
		public RuleCall getIDTerminalRuleCall_0() { return cIDTerminalRuleCall_0; }

		//('.' ID)*
		public Group getGroup_1() { return cGroup_1; }

		//'.'
		public Keyword getFullStopKeyword_1_0() { return cFullStopKeyword_1_0; }

		//ID
		public RuleCall getIDTerminalRuleCall_1_1() { return cIDTerminalRuleCall_1_1; }
	}

	/**
	 * Finder for an import target. The '.*' is a single keyword at index 1, so the wildcard is
	 * required: lib.* and top.core.* fit, but lib and lib.x do not. The dotted prefix is read
	 * through QualifiedName at index 0.
	 */
	public class QualifiedNameWithWildcardElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.QualifiedNameWithWildcard");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The prefix is a call to the QualifiedName rule, not a copy of its elements, so a change
		 * to QualifiedName also changes which imports are accepted.
		 */
		private final RuleCall cQualifiedNameParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Keyword cFullStopAsteriskKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		//QualifiedNameWithWildcard:
		//	QualifiedName '.*';
		@Override public ParserRule getRule() { return rule; }

		//QualifiedName '.*'
		public Group getGroup() { return cGroup; }

		//QualifiedName
		public RuleCall getQualifiedNameParserRuleCall_0() { return cQualifiedNameParserRuleCall_0; }

		//'.*'
		public Keyword getFullStopAsteriskKeyword_1() { return cFullStopAsteriskKeyword_1; }
	}

	
	/**
	 * One finder per parser rule, 36 in all. Each is created once in the constructor and returned
	 * unchanged by its getXAccess getter.
	 */
	private final EHxSModelElements pEHxSModel;
	private final EHxSImportElements pEHxSImport;
	private final EHxSNamespaceElements pEHxSNamespace;
	private final EHxSMemberElements pEHxSMember;
	private final EHxSObjectElements pEHxSObject;
	private final EHxSBlockMemberElements pEHxSBlockMember;
	private final EHxSRegisterMemberElements pEHxSRegisterMember;
	private final EHxSInterfaceElements pEHxSInterface;
	private final EHxSBlockElements pEHxSBlock;
	private final EHxSRegisterElements pEHxSRegister;
	private final EHxSDelegateElements pEHxSDelegate;
	private final EHxSDataElements pEHxSData;
	private final EHxSEnumElements pEHxSEnum;
	private final EHxSReservedElements pEHxSReserved;
	private final EHxSValueElements pEHxSValue;
	private final EHxSResetElements pEHxSReset;
	private final EHxSSelectElements pEHxSSelect;
	private final EHxSPlainObjectElements pEHxSPlainObject;
	private final EHxSObjectDescriptionElements pEHxSObjectDescription;
	private final EHxSBodyElements pEHxSBody;
	private final EHxSPropertyElements pEHxSProperty;
	private final EHxSExpressionElements pEHxSExpression;
	private final EHxSTerminalElements pEHxSTerminal;
	private final EHxSReferenceElements pEHxSReference;
	private final EHxSParameterElements pEHxSParameter;
	private final EHxSListElements pEHxSList;
	private final EHxSDictionaryElements pEHxSDictionary;
	private final EHxSDictionaryItemElements pEHxSDictionaryItem;
	private final EHxSAnnotationElements pEHxSAnnotation;
	private final EHxSRichStringElements pEHxSRichString;
	private final EHxSRichStringLiteralElements pEHxSRichStringLiteral;
	private final EHxSRichStringLiteralStartElements pEHxSRichStringLiteralStart;
	private final EHxSRichStringLiteralInbetweenElements pEHxSRichStringLiteralInbetween;
	private final EHxSRichStringLiteralEndElements pEHxSRichStringLiteralEnd;
	private final QualifiedNameElements pQualifiedName;
	private final QualifiedNameWithWildcardElements pQualifiedNameWithWildcard;
	
	/**
	 * Terminal rules defined in this grammar itself, found by name in the constructor after the
	 * finders. The common terminals ID, INT, the two comment rules, WS and ANY_OTHER are not
	 * stored here; they are reached through gaTerminals.
	 */
	private final TerminalRule tBITS;
	private final TerminalRule tHEX;
	private final TerminalRule tSTRING;
	private final TerminalRule tRICH_TEXT;
	private final TerminalRule tRICH_TEXT_START;
	private final TerminalRule tRICH_TEXT_INBETWEEN;
	private final TerminalRule tRICH_TEXT_END;
	
	/**
	 * The grammar found by internalFindGrammar; every finder reads it through getGrammar() while
	 * it is being built.
	 */
	private final Grammar grammar;

	/**
	 * Access object for the common terminals grammar. It serves getTerminalsGrammarAccess and the
	 * delegating terminal getters at the end of this class.
	 */
	private final TerminalsGrammarAccess gaTerminals;

	/**
	 * Guice supplies the grammar provider and the common terminals access when it creates the
	 * single instance.
	 */
	@Inject
	public HxSGrammarAccess(GrammarProvider grammarProvider,
		TerminalsGrammarAccess gaTerminals) {
		// This assignment must come first: every finder built below, and every terminal lookup,
		// calls getGrammar() and so reads this field. Moved below the finders, the assignment
		// would leave all of them looking up rules in a null grammar.
		this.grammar = internalFindGrammar(grammarProvider);
		this.gaTerminals = gaTerminals;
		// The finders are inner classes, so each is tied to this instance and reads its grammar.
		// No finder uses another finder, so their relative order here does not matter, as long as
		// all of them come after the grammar assignment.
		this.pEHxSModel = new EHxSModelElements();
		this.pEHxSImport = new EHxSImportElements();
		this.pEHxSNamespace = new EHxSNamespaceElements();
		this.pEHxSMember = new EHxSMemberElements();
		this.pEHxSObject = new EHxSObjectElements();
		this.pEHxSBlockMember = new EHxSBlockMemberElements();
		this.pEHxSRegisterMember = new EHxSRegisterMemberElements();
		this.pEHxSInterface = new EHxSInterfaceElements();
		this.pEHxSBlock = new EHxSBlockElements();
		this.pEHxSRegister = new EHxSRegisterElements();
		this.pEHxSDelegate = new EHxSDelegateElements();
		this.pEHxSData = new EHxSDataElements();
		this.pEHxSEnum = new EHxSEnumElements();
		this.pEHxSReserved = new EHxSReservedElements();
		this.pEHxSValue = new EHxSValueElements();
		this.pEHxSReset = new EHxSResetElements();
		this.pEHxSSelect = new EHxSSelectElements();
		this.pEHxSPlainObject = new EHxSPlainObjectElements();
		this.pEHxSObjectDescription = new EHxSObjectDescriptionElements();
		this.pEHxSBody = new EHxSBodyElements();
		this.pEHxSProperty = new EHxSPropertyElements();
		this.pEHxSExpression = new EHxSExpressionElements();
		this.pEHxSTerminal = new EHxSTerminalElements();
		this.pEHxSReference = new EHxSReferenceElements();
		this.pEHxSParameter = new EHxSParameterElements();
		this.pEHxSList = new EHxSListElements();
		this.pEHxSDictionary = new EHxSDictionaryElements();
		this.pEHxSDictionaryItem = new EHxSDictionaryItemElements();
		this.pEHxSAnnotation = new EHxSAnnotationElements();
		this.pEHxSRichString = new EHxSRichStringElements();
		this.pEHxSRichStringLiteral = new EHxSRichStringLiteralElements();
		this.pEHxSRichStringLiteralStart = new EHxSRichStringLiteralStartElements();
		this.pEHxSRichStringLiteralInbetween = new EHxSRichStringLiteralInbetweenElements();
		this.pEHxSRichStringLiteralEnd = new EHxSRichStringLiteralEndElements();
		this.pQualifiedName = new QualifiedNameElements();
		this.pQualifiedNameWithWildcard = new QualifiedNameWithWildcardElements();
		
		
		// Each terminal is looked up by its qualified name in this grammar and cast to
		// TerminalRule. The name must belong to a terminal rule, or the cast throws during
		// construction.
		this.tBITS = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.BITS");	
		this.tHEX = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.HEX");	
		this.tSTRING = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.STRING");	
		this.tRICH_TEXT = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.RICH_TEXT");	
		this.tRICH_TEXT_START = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.RICH_TEXT_START");	
		this.tRICH_TEXT_INBETWEEN = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.RICH_TEXT_INBETWEEN");	
		this.tRICH_TEXT_END = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.gardarix.hxs.HxS.RICH_TEXT_END");
	}

	/**
	 * Starts at the grammar the provider returns and follows the chain of used grammars until it
	 * finds one named com.gardarix.hxs.HxS. At each level only the first used grammar is
	 * followed, so a match reachable only through a second used grammar is never found. The result
	 * is null when the chain ends without a match.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		// The provider receives this instance, and the search starts from the grammar it returns.
		Grammar grammar = grammarProvider.getGrammar(this);
		while (grammar != null) {
			if ("com.gardarix.hxs.HxS".equals(grammar.getName())) {
				return grammar;
			}
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				grammar = grammars.iterator().next();
			} else {
				return null;
			}
		}
		// The loop ends only when grammar is null, so this line always returns null. That happens
		// when the provider returned no grammar or when a used-grammar entry that was followed is
		// null.
		return grammar;
	}

	/**
	 * Returns the grammar fixed in the constructor, which all finder rule lookups depend on. It is
	 * null if internalFindGrammar found no match.
	 */
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
	

	/**
	 * Gives callers the rules of the common terminals grammar directly; it is the same object that
	 * the ID, INT and comment getters below delegate to.
	 */
	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	/**
	 * Each getXAccess method returns the shared finder built in the constructor, and each getXRule
	 * method returns that finder's rule, so both give the same objects on every call.
	 */
	public EHxSModelElements getEHxSModelAccess() {
		return pEHxSModel;
	}
	
	/**
	 * Returns the rule found for com.gardarix.hxs.HxS.EHxSModel, by way of getEHxSModelAccess,
	 * with no second lookup.
	 */
	public ParserRule getEHxSModelRule() {
		return getEHxSModelAccess().getRule();
	}

	public EHxSImportElements getEHxSImportAccess() {
		return pEHxSImport;
	}
	
	public ParserRule getEHxSImportRule() {
		return getEHxSImportAccess().getRule();
	}

	public EHxSNamespaceElements getEHxSNamespaceAccess() {
		return pEHxSNamespace;
	}
	
	public ParserRule getEHxSNamespaceRule() {
		return getEHxSNamespaceAccess().getRule();
	}

	public EHxSMemberElements getEHxSMemberAccess() {
		return pEHxSMember;
	}
	
	public ParserRule getEHxSMemberRule() {
		return getEHxSMemberAccess().getRule();
	}

	public EHxSObjectElements getEHxSObjectAccess() {
		return pEHxSObject;
	}
	
	public ParserRule getEHxSObjectRule() {
		return getEHxSObjectAccess().getRule();
	}

	public EHxSBlockMemberElements getEHxSBlockMemberAccess() {
		return pEHxSBlockMember;
	}
	
	public ParserRule getEHxSBlockMemberRule() {
		return getEHxSBlockMemberAccess().getRule();
	}

	public EHxSRegisterMemberElements getEHxSRegisterMemberAccess() {
		return pEHxSRegisterMember;
	}
	
	public ParserRule getEHxSRegisterMemberRule() {
		return getEHxSRegisterMemberAccess().getRule();
	}

	public EHxSInterfaceElements getEHxSInterfaceAccess() {
		return pEHxSInterface;
	}
	
	public ParserRule getEHxSInterfaceRule() {
		return getEHxSInterfaceAccess().getRule();
	}

	public EHxSBlockElements getEHxSBlockAccess() {
		return pEHxSBlock;
	}
	
	public ParserRule getEHxSBlockRule() {
		return getEHxSBlockAccess().getRule();
	}

	public EHxSRegisterElements getEHxSRegisterAccess() {
		return pEHxSRegister;
	}
	
	public ParserRule getEHxSRegisterRule() {
		return getEHxSRegisterAccess().getRule();
	}

	public EHxSDelegateElements getEHxSDelegateAccess() {
		return pEHxSDelegate;
	}
	
	public ParserRule getEHxSDelegateRule() {
		return getEHxSDelegateAccess().getRule();
	}

	public EHxSDataElements getEHxSDataAccess() {
		return pEHxSData;
	}
	
	public ParserRule getEHxSDataRule() {
		return getEHxSDataAccess().getRule();
	}

	public EHxSEnumElements getEHxSEnumAccess() {
		return pEHxSEnum;
	}
	
	public ParserRule getEHxSEnumRule() {
		return getEHxSEnumAccess().getRule();
	}

	public EHxSReservedElements getEHxSReservedAccess() {
		return pEHxSReserved;
	}
	
	public ParserRule getEHxSReservedRule() {
		return getEHxSReservedAccess().getRule();
	}

	public EHxSValueElements getEHxSValueAccess() {
		return pEHxSValue;
	}
	
	public ParserRule getEHxSValueRule() {
		return getEHxSValueAccess().getRule();
	}

	public EHxSResetElements getEHxSResetAccess() {
		return pEHxSReset;
	}
	
	public ParserRule getEHxSResetRule() {
		return getEHxSResetAccess().getRule();
	}

	public EHxSSelectElements getEHxSSelectAccess() {
		return pEHxSSelect;
	}
	
	public ParserRule getEHxSSelectRule() {
		return getEHxSSelectAccess().getRule();
	}

	public EHxSPlainObjectElements getEHxSPlainObjectAccess() {
		return pEHxSPlainObject;
	}
	
	public ParserRule getEHxSPlainObjectRule() {
		return getEHxSPlainObjectAccess().getRule();
	}

	/**
	 * The rule returned here is the one whose finder reads its body at index 0 instead of 1.
	 */
	public EHxSObjectDescriptionElements getEHxSObjectDescriptionAccess() {
		return pEHxSObjectDescription;
	}
	
	public ParserRule getEHxSObjectDescriptionRule() {
		return getEHxSObjectDescriptionAccess().getRule();
	}

	public EHxSBodyElements getEHxSBodyAccess() {
		return pEHxSBody;
	}
	
	public ParserRule getEHxSBodyRule() {
		return getEHxSBodyAccess().getRule();
	}

	public EHxSPropertyElements getEHxSPropertyAccess() {
		return pEHxSProperty;
	}
	
	public ParserRule getEHxSPropertyRule() {
		return getEHxSPropertyAccess().getRule();
	}

	public EHxSExpressionElements getEHxSExpressionAccess() {
		return pEHxSExpression;
	}
	
	public ParserRule getEHxSExpressionRule() {
		return getEHxSExpressionAccess().getRule();
	}

	public EHxSTerminalElements getEHxSTerminalAccess() {
		return pEHxSTerminal;
	}
	
	public ParserRule getEHxSTerminalRule() {
		return getEHxSTerminalAccess().getRule();
	}

	/**
	 * The rule returned here is called in three places: as choice 2 of EHxSExpression and in both
	 * reference slots of the rich string rule.
	 */
	public EHxSReferenceElements getEHxSReferenceAccess() {
		return pEHxSReference;
	}
	
	public ParserRule getEHxSReferenceRule() {
		return getEHxSReferenceAccess().getRule();
	}

	public EHxSParameterElements getEHxSParameterAccess() {
		return pEHxSParameter;
	}
	
	public ParserRule getEHxSParameterRule() {
		return getEHxSParameterAccess().getRule();
	}

	public EHxSListElements getEHxSListAccess() {
		return pEHxSList;
	}
	
	public ParserRule getEHxSListRule() {
		return getEHxSListAccess().getRule();
	}

	public EHxSDictionaryElements getEHxSDictionaryAccess() {
		return pEHxSDictionary;
	}
	
	public ParserRule getEHxSDictionaryRule() {
		return getEHxSDictionaryAccess().getRule();
	}

	public EHxSDictionaryItemElements getEHxSDictionaryItemAccess() {
		return pEHxSDictionaryItem;
	}
	
	public ParserRule getEHxSDictionaryItemRule() {
		return getEHxSDictionaryItemAccess().getRule();
	}

	public EHxSAnnotationElements getEHxSAnnotationAccess() {
		return pEHxSAnnotation;
	}
	
	public ParserRule getEHxSAnnotationRule() {
		return getEHxSAnnotationAccess().getRule();
	}

	public EHxSRichStringElements getEHxSRichStringAccess() {
		return pEHxSRichString;
	}
	
	public ParserRule getEHxSRichStringRule() {
		return getEHxSRichStringAccess().getRule();
	}

	public EHxSRichStringLiteralElements getEHxSRichStringLiteralAccess() {
		return pEHxSRichStringLiteral;
	}
	
	public ParserRule getEHxSRichStringLiteralRule() {
		return getEHxSRichStringLiteralAccess().getRule();
	}

	public EHxSRichStringLiteralStartElements getEHxSRichStringLiteralStartAccess() {
		return pEHxSRichStringLiteralStart;
	}
	
	public ParserRule getEHxSRichStringLiteralStartRule() {
		return getEHxSRichStringLiteralStartAccess().getRule();
	}

	public EHxSRichStringLiteralInbetweenElements getEHxSRichStringLiteralInbetweenAccess() {
		return pEHxSRichStringLiteralInbetween;
	}
	
	public ParserRule getEHxSRichStringLiteralInbetweenRule() {
		return getEHxSRichStringLiteralInbetweenAccess().getRule();
	}

	public EHxSRichStringLiteralEndElements getEHxSRichStringLiteralEndAccess() {
		return pEHxSRichStringLiteralEnd;
	}
	
	public ParserRule getEHxSRichStringLiteralEndRule() {
		return getEHxSRichStringLiteralEndAccess().getRule();
	}

	public QualifiedNameElements getQualifiedNameAccess() {
		return pQualifiedName;
	}
	
	public ParserRule getQualifiedNameRule() {
		return getQualifiedNameAccess().getRule();
	}

	public QualifiedNameWithWildcardElements getQualifiedNameWithWildcardAccess() {
		return pQualifiedNameWithWildcard;
	}
	
	public ParserRule getQualifiedNameWithWildcardRule() {
		return getQualifiedNameWithWildcardAccess().getRule();
	}

	/**
	 * Returns this grammar's BITS terminal, which EHxSBinaryConstant values are read with.
	 */
	public TerminalRule getBITSRule() {
		return tBITS;
	} 

	/**
	 * Returns this grammar's HEX terminal, which EHxSHexConstant values are read with.
	 */
	public TerminalRule getHEXRule() {
		return tHEX;
	} 

	/**
	 * Returns the STRING terminal defined in this grammar and found in the constructor, not the
	 * one reached through gaTerminals. String constants and annotation arguments are read with it.
	 */
	public TerminalRule getSTRINGRule() {
		return tSTRING;
	} 

	/**
	 * The four rich text getters return terminals found by name in this grammar; each is used by
	 * exactly one of the rich string literal rules.
	 */
	public TerminalRule getRICH_TEXTRule() {
		return tRICH_TEXT;
	} 

	public TerminalRule getRICH_TEXT_STARTRule() {
		return tRICH_TEXT_START;
	} 

	public TerminalRule getRICH_TEXT_INBETWEENRule() {
		return tRICH_TEXT_INBETWEEN;
	} 

	public TerminalRule getRICH_TEXT_ENDRule() {
		return tRICH_TEXT_END;
	} 

	//terminal ID:
	//	'^'? ('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '_' | '0'..'9')*;
	public TerminalRule getIDRule() {
		// Delegates to the common terminals grammar. Property names, object names, base links,
		// parameter links and every part of a dotted name are read with this ID rule.
		return gaTerminals.getIDRule();
	} 

	//terminal INT returns ecore::EInt: 
	//	'0'..'9'+;
	public TerminalRule getINTRule() {
		// Also delegated: EHxSIntegerConstant values are read with this INT rule, whose result
		// type is EInt according to the definition above.
		return gaTerminals.getINTRule();
	} 

	//terminal ML_COMMENT:
	//	'/ *'->'* /';
	public TerminalRule getML_COMMENTRule() {
		// No parser rule in this class calls the comment, whitespace or ANY_OTHER terminals; these
		// getters pass them through from the common terminals grammar.
		return gaTerminals.getML_COMMENTRule();
	} 

	//terminal SL_COMMENT:
	//	'//' !('\n' | '\r')* ('\r'? '\n')?;
	public TerminalRule getSL_COMMENTRule() {
		return gaTerminals.getSL_COMMENTRule();
	} 

	//terminal WS:
	//	(' ' | '\t' | '\r' | '\n')+;
	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	} 

	//terminal ANY_OTHER:
	//	.;
	public TerminalRule getANY_OTHERRule() {
		// ANY_OTHER matches a single character of any kind, per the definition above. Like the
		// other delegates, this getter returns whatever gaTerminals returns for it.
		return gaTerminals.getANY_OTHERRule();
	} 
}
