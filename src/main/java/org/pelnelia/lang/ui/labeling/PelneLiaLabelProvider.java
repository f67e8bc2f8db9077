/*
 * Labels PelneLia model objects with the default Xtext rules, falling back to the injected EMF
 * adapter-factory label provider.
 */
package org.pelnelia.lang.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

/**
 * Provides labels for a EObjects.
 */
public class PelneLiaLabelProvider extends DefaultEObjectLabelProvider {

	@Inject
	public PelneLiaLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}
}
