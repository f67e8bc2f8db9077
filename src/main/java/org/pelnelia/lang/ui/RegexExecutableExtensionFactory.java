package org.pelnelia.lang.ui;

import com.google.inject.Injector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.pelnelia.lang.ui.internal.LangActivator;
import org.osgi.framework.Bundle;

/**
 * Used for creating executable extensions (UI classes like wizards, handlers).
 */
public class RegexExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {
  /**
   * Resolves the same UI bundle as the other two language factories.
   */
  @Override
  protected Bundle getBundle() {
    return Platform.getBundle(LangActivator.PLUGIN_ID);
  }
  
  @Override
  protected Injector getInjector() {
    // Null when no activator instance exists yet. The id selects the Regex injector.
    LangActivator activator = LangActivator.getInstance();
    return activator != null ? activator.getInjector(LangActivator.ORG_PELNELIA_LANG_REGEX) : null;
  }
}
