/*
 * Supplies content-assist hooks for the regex grammar, which a concrete provider can override. The
 * Java-based base class looks up complete<Rule>_<Feature> methods for the assignment being
 * completed and complete_<Rule> methods for each rule call, so these names must match the grammar
 * exactly. Assignment hooks whose terminal is a rule call pass that rule call to completeRuleCall,
 * which leads on to the matching complete_<Rule> hook. The remaining assignment hooks, and every
 * complete_<Rule> hook here, add no proposals.
 */
package org.pelnelia.lang.ui.contentassist;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.ui.editor.contentassist.AbstractJavaBasedContentProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.ICompletionProposalAcceptor;

public abstract class AbstractRegexProposalProvider extends AbstractJavaBasedContentProposalProvider {

	/**
	 * The cast holds only while this feature is assigned from a single rule call; if the grammar
	 * assigns a keyword or a group instead, this throws ClassCastException, so keep these hooks in
	 * step with the grammar.
	 */
	public void completeRegexDisjunction_Alternatives(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}
	
	/**
	 * Terms uses the same delegation, so each term position is completed as whatever rule its rule
	 * call names.
	 */
	public void completeRegexConcatenation_Terms(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}
	
	public void completeRegexTerm_Op(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}
	
	/**
	 * Length, Range and MaximumLength, like the other empty hooks below, offer nothing at their
	 * positions until a subclass overrides them.
	 */
	public void completeRegexTerm_Length(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		
	}
	
	public void completeRegexTerm_Range(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		
	}
	
	public void completeRegexTerm_MaximumLength(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		
	}
	
	public void completeRegexAtom_Op(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		
	}
	
	public void completeRegexAtom_Character(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		
	}
	
	public void completeRegexAtom_EscapedCharacter(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		
	}
	
	public void completeRegexAtom_Complement(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		
	}
	
	/**
	 * The Elements terminal is an Alternatives whose first two entries are both rule calls, and
	 * each is completed in turn so proposals from both branches reach the acceptor. Only indices 0
	 * and 1 are read: a third branch would get no proposals, and fewer than two entries would
	 * throw IndexOutOfBoundsException.
	 */
	public void completeRegexAtom_Elements(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		completeRuleCall((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(0), context, acceptor);
		// The second branch repeats the same Alternatives lookup; its proposals are added after
		// those of the first branch.
		completeRuleCall((RuleCall) ((Alternatives) assignment.getTerminal()).getElements().get(1), context, acceptor);
	}
	
	/**
	 * The nested Regex feature is completed through its rule call, like the other single-rule-call
	 * assignments.
	 */
	public void completeRegexAtom_Regex(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}
	
	/**
	 * The Left and Right bounds of a character-set range are completed by the same delegation,
	 * each through its own rule call.
	 */
	public void completeRegexCharacterSetRange_Left(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}
	
	public void completeRegexCharacterSetRange_Right(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}
	
	public void completeRegexCharacterSetAtom_Character(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		
	}
	
	public void completeRegexCharacterSetAtom_Escaped(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		
	}
	
	/**
	 * Metacharacter positions delegate to their rule call; the complete_RegexMetaCharacter hook it
	 * reaches is empty here.
	 */
	public void completeRegexMetaCharacterAtom_Metacharacter(EObject model, Assignment assignment, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
		completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}
	
	// Rule Regex
	public void complete_Regex(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
	// Rule RegexDisjunction
	public void complete_RegexDisjunction(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
	// Rule RegexConcatenation
	public void complete_RegexConcatenation(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
	// Rule RegexTerm
	public void complete_RegexTerm(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
	// Rule RegexOperator
	public void complete_RegexOperator(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
	// Rule RegexAtom
	public void complete_RegexAtom(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
	// Rule RegexCharacterSetRange
	public void complete_RegexCharacterSetRange(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
	// Rule RegexCharacterSetAtom
	public void complete_RegexCharacterSetAtom(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
	// Rule RegexMetaCharacterAtom
	public void complete_RegexMetaCharacterAtom(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
	// Rule RegexMetaCharacter
	public void complete_RegexMetaCharacter(EObject model, RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
		// subclasses may override
	}
	
}
