/*
 * Acts as the bundle activator for the UI plugin and builds and caches one Guice injector per
 * language id. start publishes the running instance through a static field, and stop clears both
 * the cache and that field, so getInstance returns null outside the bundle's active period.
 * getInjector creates an injector on the first request for a language by mixing that language's
 * runtime module, the shared-state module and its UI module, and reuses it on later requests.
 */
package org.pelnelia.lang.ui.internal;

import com.google.common.collect.Maps;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.util.Collections;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.ui.shared.SharedStateModule;
import org.eclipse.xtext.util.Modules2;
import org.pelnelia.lang.PelneLiaRuntimeModule;
import org.pelnelia.lang.RegexRuntimeModule;
import org.pelnelia.lang.UriTemplateRuntimeModule;
import org.pelnelia.lang.ui.PelneLiaUiModule;
import org.pelnelia.lang.ui.RegexUiModule;
import org.pelnelia.lang.ui.UriTemplateUiModule;
import org.osgi.framework.BundleContext;

@SuppressWarnings("all")
public class LangActivator extends AbstractUIPlugin {
  public static final String PLUGIN_ID = "org.pelnelia.lang.ui";
  
  /**
   * These are the language ids that getInjector accepts; any other string fails creation with an
   * IllegalArgumentException wrapped in a RuntimeException.
   */
  public static final String ORG_PELNELIA_LANG_PELNELIA = "org.pelnelia.lang.PelneLia";
  
  public static final String ORG_PELNELIA_LANG_URITEMPLATE = "org.pelnelia.lang.UriTemplate";
  
  public static final String ORG_PELNELIA_LANG_REGEX = "org.pelnelia.lang.Regex";
  
  private static final Logger logger = Logger.getLogger(LangActivator.class);
  
  private static LangActivator INSTANCE;
  
  /**
   * The map is synchronized, but getInjector still locks it explicitly so that the get-then-put
   * for a language is atomic and two callers never build two injectors for the same id.
   */
  private Map<String,Injector> injectors = Collections.synchronizedMap(Maps.<String, Injector>newHashMapWithExpectedSize(1));
  
  @Override
  public void start(final BundleContext context) throws Exception {
    super.start(context);
    LangActivator.INSTANCE = this;
  }
  
  @Override
  public void stop(final BundleContext context) throws Exception {
    // Dropping the cached injectors here releases them once the bundle stops.
    this.injectors.clear();
    LangActivator.INSTANCE = null;
    super.stop(context);
  }
  
  public static LangActivator getInstance() {
    return LangActivator.INSTANCE;
  }
  
  public Injector getInjector(final String language) {
    synchronized (this.injectors) {
      Injector injector = this.injectors.get(language);
      if (injector == null) {
        // If creation throws, nothing is put in the map, so the next call for that language tries
        // again.
        this.injectors.put(language, injector = createInjector(language));
      }
      return injector;
    }
  }
  
  protected Injector createInjector(final String language) {
    try {
      Module runtimeModule = getRuntimeModule(language);
      Module sharedStateModule = getSharedStateModule();
      Module uiModule = getUiModule(language);
      // Modules2.mixin lets later modules override bindings of earlier ones, so UI bindings win
      // over runtime bindings of the same type.
      return Guice.createInjector(Modules2.mixin(runtimeModule, sharedStateModule, uiModule));
    } catch (Exception e) {
      // The failure is logged before rethrowing so the cause is recorded even if the caller
      // swallows the RuntimeException.
      LangActivator.logger.error("Failed to create injector for " + language);
      LangActivator.logger.error(e.getMessage(), e);
      throw new RuntimeException("Failed to create injector for " + language, e);
    }
  }
  
  protected Module getRuntimeModule(final String grammar) {
    if (ORG_PELNELIA_LANG_PELNELIA.equals(grammar)) {
      return new PelneLiaRuntimeModule();
    }
    if (ORG_PELNELIA_LANG_URITEMPLATE.equals(grammar)) {
      return new UriTemplateRuntimeModule();
    }
    if (ORG_PELNELIA_LANG_REGEX.equals(grammar)) {
      return new RegexRuntimeModule();
    }
    throw new IllegalArgumentException(grammar);
  }
  
  /**
   * This must accept the same ids as getRuntimeModule, because createInjector needs both modules
   * for a language.
   */
  protected Module getUiModule(final String grammar) {
    if (ORG_PELNELIA_LANG_PELNELIA.equals(grammar)) {
      return new PelneLiaUiModule(this);
    }
    if (ORG_PELNELIA_LANG_URITEMPLATE.equals(grammar)) {
      return new UriTemplateUiModule(this);
    }
    if (ORG_PELNELIA_LANG_REGEX.equals(grammar)) {
      return new RegexUiModule(this);
    }
    throw new IllegalArgumentException(grammar);
  }
  
  protected Module getSharedStateModule() {
    return new SharedStateModule();
  }
}
