package org.pelnelia.lang.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for IEObjectDescriptions and IResourceDescriptions.
 * 
 * see org.eclipse.xtext.ui.label.IDescriptionLabelProvider
 */
public class UriTemplateDescriptionLabelProvider extends DefaultDescriptionLabelProvider {
}
