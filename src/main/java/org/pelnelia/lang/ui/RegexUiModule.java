/*
 * Concrete UI module that passes the plugin to AbstractRegexUiModule and adds no bindings.
 */
package org.pelnelia.lang.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

@SuppressWarnings("all")
public class RegexUiModule extends AbstractRegexUiModule {
  public RegexUiModule(final AbstractUIPlugin plugin) {
    super(plugin);
  }
}
