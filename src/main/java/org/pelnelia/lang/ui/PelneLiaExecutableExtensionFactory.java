package org.pelnelia.lang.ui;

import com.google.inject.Injector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.pelnelia.lang.ui.internal.LangActivator;
import org.osgi.framework.Bundle;

/**
 * Used for creating executable extensions (UI classes like wizards, handlers).
 */
public class PelneLiaExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {
  /**
   * Resolves the UI bundle by its symbolic name; Platform.getBundle gives null if that bundle is
   * not resolved.
   */
  @Override
  protected Bundle getBundle() {
    return Platform.getBundle(LangActivator.PLUGIN_ID);
  }
  
  @Override
  protected Injector getInjector() {
    // Null when no activator instance exists yet. The id selects this language's injector.
    LangActivator activator = LangActivator.getInstance();
    return activator != null ? activator.getInjector(LangActivator.ORG_PELNELIA_LANG_PELNELIA) : null;
  }
}
