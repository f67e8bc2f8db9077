/*
 * Checks that LangActivator maps each of its three language ids to that language's own runtime and
 * UI module, and that it turns down an id it does not know.
 */
package org.pelnelia.lang.ui.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.pelnelia.lang.PelneLiaRuntimeModule;
import org.pelnelia.lang.RegexRuntimeModule;
import org.pelnelia.lang.UriTemplateRuntimeModule;
import org.pelnelia.lang.ui.PelneLiaUiModule;
import org.pelnelia.lang.ui.RegexUiModule;
import org.pelnelia.lang.ui.UriTemplateUiModule;

public class LangActivatorTest {

	/**
	 * Both loop passes of the unknown-id test use this one activator, so the refusal must hold on
	 * a repeat call too.
	 */
	private final LangActivator activator = new LangActivator();

	@Test
	public void eachLanguageIdGetsItsOwnRuntimeAndUiModule() {
		assertEquals(PelneLiaRuntimeModule.class, activator.getRuntimeModule(LangActivator.ORG_PELNELIA_LANG_PELNELIA).getClass());
		assertEquals(UriTemplateRuntimeModule.class, activator.getRuntimeModule(LangActivator.ORG_PELNELIA_LANG_URITEMPLATE).getClass());
		assertEquals(RegexRuntimeModule.class, activator.getRuntimeModule(LangActivator.ORG_PELNELIA_LANG_REGEX).getClass());
		assertEquals(PelneLiaUiModule.class, activator.getUiModule(LangActivator.ORG_PELNELIA_LANG_PELNELIA).getClass());
		assertEquals(UriTemplateUiModule.class, activator.getUiModule(LangActivator.ORG_PELNELIA_LANG_URITEMPLATE).getClass());
		assertEquals(RegexUiModule.class, activator.getUiModule(LangActivator.ORG_PELNELIA_LANG_REGEX).getClass());
	}

	@Test
	public void anUnknownLanguageIdIsRefusedEveryTime() {
		// The second pass checks that asking again for the same unknown id still fails, not only
		// the first time.
		for (int i = 0; i < 2; i++) {
			try {
				activator.getInjector("org.pelnelia.lang.Unknown");
				fail();
			} catch (RuntimeException e) {
				// The refusal arrives as a RuntimeException wrapping an IllegalArgumentException
				// whose message is the rejected id.
				assertTrue(e.getCause() instanceof IllegalArgumentException);
				assertEquals("org.pelnelia.lang.Unknown", e.getCause().getMessage());
			}
		}
	}
}
