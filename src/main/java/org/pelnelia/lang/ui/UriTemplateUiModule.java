/*
 * Concrete UI module that passes the plugin to AbstractUriTemplateUiModule and keeps its bindings
 * unchanged.
 */
package org.pelnelia.lang.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

@SuppressWarnings("all")
public class UriTemplateUiModule extends AbstractUriTemplateUiModule {
  public UriTemplateUiModule(final AbstractUIPlugin plugin) {
    super(plugin);
  }
}
