/*
 * Concrete URI template content-assist provider with no additions to its inherited completion
 * hooks.
 */
package org.pelnelia.lang.ui.contentassist;

public class UriTemplateProposalProvider extends AbstractUriTemplateProposalProvider {

}
