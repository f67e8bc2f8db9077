/*
 * Checks by reflection that the Regex proposal provider has a completion method for each
 * assignment and each rule of the grammar. For each assignment, the method named from its rule and
 * feature is invoked on a recording provider, and the rule calls it asks to complete must equal,
 * in order, those nested in the assignment. For rules, a matching complete_ method only has to
 * exist.
 */
package org.pelnelia.lang.ui.contentassist;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.AbstractRule;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.ICompletionProposalAcceptor;
import org.eclipse.xtext.util.Strings;
import org.junit.Test;
import org.pelnelia.lang.RegexStandaloneSetup;
import org.pelnelia.lang.services.RegexGrammarAccess;

/**
 * Content assist dispatches by method name to the tracked AbstractRegexProposalProvider: each assignment
 * and rule of the Regex grammar has its method there, and each method completes the rule calls that
 * the assignment holds.
 */
public class RegexProposalProviderTest {

	@Test
	public void everyAssignmentAndRuleOfTheGrammarIsServed() throws Exception {
		List<String> completed = new ArrayList<>();
		// completeRuleCall records the called rule's name instead of proposing and ignores context
		// and acceptor, which lets the test pass null for them and for the model.
		RegexProposalProvider provider = new RegexProposalProvider() {
			@Override
			public void completeRuleCall(RuleCall ruleCall, ContentAssistContext context, ICompletionProposalAcceptor acceptor) {
				completed.add(ruleCall.getRule().getName());
			}
		};
		RegexGrammarAccess grammar = new RegexStandaloneSetup().createInjectorAndDoEMFRegistration().getInstance(RegexGrammarAccess.class);
		for (Assignment assignment : GrammarUtil.containedAssignments(grammar.getGrammar())) {
			// For a rule RegexTerm with feature length this builds completeRegexTerm_Length.
			String method = "complete" + GrammarUtil.containingRule(assignment).getName() + "_" + Strings.toFirstUpper(assignment.getFeature());
			completed.clear();
			// getMethod also finds inherited public methods and throws NoSuchMethodException when
			// none matches, which fails the test.
			RegexProposalProvider.class.getMethod(method, EObject.class, Assignment.class, ContentAssistContext.class, ICompletionProposalAcceptor.class)
					.invoke(provider, null, assignment, null, null);
			List<String> expected = new ArrayList<>();
			for (RuleCall call : EcoreUtil2.eAllOfType(assignment, RuleCall.class)) {
				expected.add(call.getRule().getName());
			}
			assertEquals(method, expected, completed);
		}
		for (AbstractRule rule : grammar.getGrammar().getRules()) {
			// Only existence is checked here; the method is never invoked.
			RegexProposalProvider.class.getMethod("complete_" + rule.getName(), EObject.class, RuleCall.class, ContentAssistContext.class, ICompletionProposalAcceptor.class);
		}
	}
}
