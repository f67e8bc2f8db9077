/*
 * Concrete regex content-assist provider that adds nothing, so only the inherited hooks apply.
 */
package org.pelnelia.lang.ui.contentassist;

public class RegexProposalProvider extends AbstractRegexProposalProvider {

}
