package org.pelnelia.lang.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

@SuppressWarnings("all")
public class PelneLiaUiModule extends AbstractPelneLiaUiModule {
  /**
   * UI bindings specific to PelneLia go here, overriding inherited bind methods.
   */
  public PelneLiaUiModule(final AbstractUIPlugin plugin) {
    super(plugin);
  }
}
