package com.gardarix.hxs.ui.example;

import com.gardarix.hxs.HxSBaseLibrary;
import com.gardarix.hxs.HxSRuntimeModule;
import com.gardarix.hxs.HxSStandaloneSetupGenerated;
import com.gardarix.hxs.hxS.EHxSModel;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.ui.HxSUiModule;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.documentation.IEObjectDocumentationProvider;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;
import org.eclipse.xtext.util.Modules2;

/**
 * Does the Eclipse host's part for the HxS editor classes: builds the injector from the runtime and
 * UI modules, loads a file with the base library, prints its outline and three hovers.
 * Usage: HxSUiExample FILE.hxs
 */
public class HxSUiExample {

	/** The injector the editor plug-in would create, with the EMF registration of the standalone setup. */
	public static Injector createInjector() {
		return new HxSStandaloneSetupGenerated() {
			@Override
			public Injector createInjector() {
				return Guice.createInjector(Modules2.mixin(new HxSRuntimeModule(), new HxSUiModule()));
			}
		}.createInjectorAndDoEMFRegistration();
	}

	/** Loads the file beside the base library and resolves its references, as the editor's resource set does. */
	public static EHxSModel load(Injector injector, File file) {
		ResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		injector.getInstance(HxSBaseLibrary.class).load(resourceSet);
		Resource resource = resourceSet.getResource(URI.createFileURI(file.getAbsolutePath()), true);
		EcoreUtil.resolveAll(resourceSet);
		return (EHxSModel) resource.getContents().get(0);
	}

	/** The outline root, as the outline page gets it from the bound tree provider. */
	public static IOutlineNode outline(Injector injector, EHxSModel model) {
		return injector.getInstance(DefaultOutlineTreeProvider.class).createRoot(model);
	}

	public static void print(IOutlineNode node, String indent) {
		System.out.println(indent + node.getText());
		for (IOutlineNode child : node.getChildren())
			print(child, indent + "  ");
	}

	public static void main(String[] args) {
		Injector injector = createInjector();
		EHxSModel model = load(injector, new File(args[0]));
		for (IOutlineNode node : outline(injector, model).getChildren())
			print(node, "");

		IEObjectDocumentationProvider hover = injector.getInstance(IEObjectDocumentationProvider.class);
		EHxSReference reference = EcoreUtil2.eAllOfType(model, EHxSReference.class).stream()
				.filter(r -> r.getObject() instanceof EHxSObject).findFirst().orElse(null);
		printHover(hover, "reference", reference);
		printHover(hover, "property", EcoreUtil2.eAllOfType(model, EHxSProperty.class).stream().findFirst().orElse(null));
		printHover(hover, "object", EcoreUtil2.eAllOfType(model, EHxSRegister.class).stream().findFirst().orElse(null));
	}

	private static void printHover(IEObjectDocumentationProvider hover, String kind, EObject element) {
		if (element == null)
			return;
		String name = element instanceof EHxSReference ? ((EHxSReference) element).getObject().getName()
				: element instanceof EHxSProperty ? ((EHxSProperty) element).getName() : ((EHxSObject) element).getName();
		System.out.println("\nhover " + kind + " " + name + ":\n" + hover.getDocumentation(element));
	}
}
