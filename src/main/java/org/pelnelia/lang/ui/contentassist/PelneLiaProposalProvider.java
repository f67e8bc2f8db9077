package org.pelnelia.lang.ui.contentassist;

/**
 * Adds nothing, so PelneLia completion is exactly the inherited behaviour.
 */
public class PelneLiaProposalProvider extends AbstractPelneLiaProposalProvider {
}
