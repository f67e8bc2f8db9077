/*
 * Each of the three languages gets an injector from its standalone setup, a shared helper parses a
 * string into a resource of that injector's resource set, and each test then checks the parsed
 * model and the errors list. Good inputs must give no errors and a model matching the assertions,
 * while each bad input must give at least one error.
 */
package org.pelnelia.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.diagnostics.AbstractDiagnostic;
import org.eclipse.xtext.diagnostics.Diagnostic;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.junit.Test;
import org.pelnelia.lang.pelneLia.Element;
import org.pelnelia.lang.regex.RegexAtom;
import org.pelnelia.lang.regex.RegexTerm;
import org.pelnelia.lang.uriTemplate.Variable;

import com.google.inject.Injector;

/** Each language, set up as a standalone runtime, parses good input and reports a mistake. */
public class LanguagesTest {

	/**
	 * The extension of fileName in the URI picks which registered language reads the UTF-8 bytes,
	 * and resolveAll then follows every cross-reference so that linking failures appear in
	 * getErrors next to syntax errors.
	 */
	private static Resource parse(Injector injector, String fileName, String text) throws Exception {
		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		Resource resource = resourceSet.createResource(URI.createURI("test/" + fileName));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), Collections.emptyMap());
		EcoreUtil.resolveAll(resource);
		return resource;
	}

	/**
	 * Returns every object of the type below the first root, in tree order; it needs the resource
	 * to hold at least one root, so call it only on input that parsed.
	 */
	private static <T extends EObject> List<T> all(Resource resource, Class<T> type) {
		return EcoreUtil2.eAllOfType(resource.getContents().get(0), type);
	}

	@Test
	public void pelneLiaResolvesReferencesAndReportsUnresolvedOnes() throws Exception {
		Injector injector = new PelneLiaStandaloneSetup().createInjectorAndDoEMFRegistration();
		Resource good = parse(injector, "good.pelnelia", "element a refers b\nelement b");
		// The errors text is the assertion message, so a failure shows what the parser reported.
		assertTrue(good.getErrors().toString(), good.getErrors().isEmpty());
		Element a = all(good, Element.class).get(0);
		// The reference from a resolves to the element b declared after it, so a forward reference
		// links.
		assertEquals("b", a.getReference().getName());

		// the unresolved reference is what the quick fix offers to mend
		Resource unresolved = parse(injector, "bad.pelnelia", "element a refers nothing");
		assertEquals(1, unresolved.getErrors().size());
		// The single error carries the linking code rather than a syntax code.
		assertEquals(Diagnostic.LINKING_DIAGNOSTIC, ((AbstractDiagnostic) unresolved.getErrors().get(0)).getCode());

		// The element name is missing, which is a syntax error.
		assertFalse(parse(injector, "syntax.pelnelia", "element refers a").getErrors().isEmpty());
	}

	@Test
	public void uriTemplateReadsAllLevelsAndReportsAnUnclosedExpression() throws Exception {
		Injector injector = new UriTemplateStandaloneSetup().createInjectorAndDoEMFRegistration();
		// The template has one expression for each operator, with an explode modifier on seg and a
		// prefix of 2 on lang.
		Resource good = parse(injector, "good.uritemplate",
				"http://example.com/~{user}/{+path}{#frag}{.ext}{/seg*}{;x,y}{?q,lang:2}{&k}\n");
		assertTrue(good.getErrors().toString(), good.getErrors().isEmpty());
		List<Variable> variables = all(good, Variable.class);
		// Comma lists give one Variable per name, in order, ten in all.
		assertEquals("[user, path, frag, ext, seg, x, y, q, lang, k]",
				variables.stream().map(Variable::getName).collect(Collectors.toList()).toString());
		// Index 4 is seg, which carries the star; index 8 is lang, whose :2 gives the prefix 2.
		assertTrue(variables.get(4).isExplode());
		assertEquals(2, variables.get(8).getPrefix());

		assertFalse(parse(injector, "bad.uritemplate", "http://example.com/{user").getErrors().isEmpty());
	}

	@Test
	public void regexReadsOrdinaryExpressionsAndReportsAnUnclosedClass() throws Exception {
		Injector injector = new RegexStandaloneSetup().createInjectorAndDoEMFRegistration();
		Resource good = parse(injector, "good.regex", "[^a-z0-9]+\\d{2,5}(foo|bar)*\\.x{3}y{1,} |.?\\s");
		assertTrue(good.getErrors().toString(), good.getErrors().isEmpty());
		List<RegexTerm> quantified = all(good, RegexTerm.class).stream()
				.filter(t -> !(t instanceof RegexAtom)).collect(Collectors.toList());
		assertEquals(6, quantified.size());
		// Index 1 is the second term that is not a plain atom, which these assertions tie to
		// {2,5}.
		RegexTerm range = quantified.get(1);
		assertEquals("[2]", range.getLength().toString());
		assertTrue(range.isRange());
		assertEquals("[5]", range.getMaximumLength().toString());

		assertFalse(parse(injector, "bad.regex", "[abc").getErrors().isEmpty());
	}
}
