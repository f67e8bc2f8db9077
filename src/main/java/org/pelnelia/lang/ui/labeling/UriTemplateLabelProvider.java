/*
 * Labels URI template model objects with the default Xtext rules, falling back to the injected EMF
 * label provider.
 */
package org.pelnelia.lang.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

public class UriTemplateLabelProvider extends DefaultEObjectLabelProvider {

	@Inject
	public UriTemplateLabelProvider(final AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}
}
