/*
 * Exercises the HxS formatter and serializer. One test formats the node model of regmap.hxs, which
 * holds rich strings with references, and collects any exception through the request's handler so
 * none escapes. The other builds a Name property whose string holds both kinds of quote and
 * serializes it with formatting. It then parses the output again to check that the value survives
 * the round trip.
 */
package com.gardarix.hxs.formatting2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.HxSTestFiles;
import com.gardarix.hxs.hxS.EHxSModel;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSStringConstant;
import com.gardarix.hxs.hxS.HxSFactory;
import com.google.inject.Injector;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.formatting2.FormatterRequest;
import org.eclipse.xtext.formatting2.IFormatter2;
import org.eclipse.xtext.formatting2.regionaccess.TextRegionAccessBuilder;
import org.eclipse.xtext.resource.SaveOptions;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.serializer.ISerializer;
import org.junit.Test;

public class HxSFormatterTest {
	private final Injector injector = HxSTestFiles.createInjector();

	@Test
	public void formatsRichStringsWithReferencesWithoutError() {
		final XtextResource resource = (XtextResource) HxSTestFiles.load(injector, "regmap.hxs");
		final FormatterRequest request = injector.getInstance(FormatterRequest.class);
		// The region access is built from the parsed resource's node model, so the formatter works
		// on the text as it was loaded.
		request.setTextRegionAccess(injector.getInstance(TextRegionAccessBuilder.class).forNodeModel(resource).create());
		final List<Exception> problems = new ArrayList<>();
		// Exceptions raised while formatting go into this list, and the test passes only when the
		// list stays empty.
		request.setExceptionHandler(problems::add);

		injector.getInstance(IFormatter2.class).format(request);

		assertEquals(Collections.emptyList(), problems);
	}

	@Test
	public void serializesNewStringValuesInSingleQuotes() throws Exception {
		final ResourceSet resourceSet = injector.getInstance(ResourceSet.class);
		final Resource resource = resourceSet.createResource(URI.createURI("a.hxs"));
		// The text is loaded from a stream, so no file is needed; null options keep the defaults.
		resource.load(new ByteArrayInputStream("namespace N { register R { } }".getBytes(StandardCharsets.UTF_8)), null);
		final EHxSModel model = (EHxSModel) resource.getContents().get(0);
		final EHxSStringConstant value = HxSFactory.eINSTANCE.createEHxSStringConstant();
		value.setValue("it's \"R\"");
		final EHxSProperty property = HxSFactory.eINSTANCE.createEHxSProperty();
		property.setName("Name");
		property.setExpression(value);
		// The property is added to R's body in the model alone, so the serializer must produce its
		// text with no source text to copy.
		HxSTestFiles.find(resource, "R").getBody().getMembers().add(property);

		final String text = injector.getInstance(ISerializer.class).serialize(model, SaveOptions.newBuilder().format().getOptions());

		// The expected output uses single quotes, with a backslash before the apostrophe and
		// before each double quote.
		assertTrue(text, text.contains("Name = 'it\\'s \\\"R\\\"';"));
		final Resource reparsed = resourceSet.createResource(URI.createURI("b.hxs"));
		reparsed.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		final EHxSObject register = HxSTestFiles.find(reparsed, "R");
		// After parsing again, the first member of R's body must hold the original unescaped
		// string.
		assertEquals("it's \"R\"", ((EHxSStringConstant) ((EHxSProperty) register.getBody().getMembers().get(0)).getExpression()).getValue());
	}
}
