/*
 * Wires the HxS language into Xtext's Guice injection: each bind method names the class Guice uses
 * for an interface, each configure method adds bindings by hand, and the provide method supplies a
 * lexer provider. DefaultRuntimeModule.configure finds these methods reflectively and calls them,
 * so they run only inside configure, after the properties field has been set. The HxS parser,
 * lexer, serializer sequencers, grammar access, validator, scope provider and formatter are
 * combined here with stock Xtext services for naming, indexing and container visibility, and both
 * indexes work on the contents of the current resource set.
 */
package com.gardarix.hxs;

import com.gardarix.hxs.formatting2.HxSFormatter;
import com.gardarix.hxs.parser.antlr.HxSAntlrTokenFileProvider;
import com.gardarix.hxs.parser.antlr.HxSParser;
import com.gardarix.hxs.parser.antlr.internal.InternalHxSLexer;
import com.gardarix.hxs.scoping.HxSScopeProvider;
import com.gardarix.hxs.serializer.HxSSemanticSequencer;
import com.gardarix.hxs.serializer.HxSSyntacticSequencer;
import com.gardarix.hxs.services.HxSGrammarAccess;
import com.gardarix.hxs.validation.HxSConfigurableIssueCodesProvider;
import com.gardarix.hxs.validation.HxSValidator;
import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import java.util.Properties;

import org.eclipse.xtext.Constants;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.formatting2.FormatterPreferenceValuesProvider;
import org.eclipse.xtext.formatting2.FormatterPreferences;
import org.eclipse.xtext.formatting2.IFormatter2;
import org.eclipse.xtext.naming.DefaultDeclarativeQualifiedNameProvider;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.parser.IParser;
import org.eclipse.xtext.parser.ITokenToStringConverter;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.AntlrTokenToStringConverter;
import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.parser.antlr.LexerBindings;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.preferences.IPreferenceValuesProvider;
import org.eclipse.xtext.resource.IContainer;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.resource.containers.ResourceSetBasedAllContainersStateProvider;
import org.eclipse.xtext.resource.containers.StateBasedContainerManager;
import org.eclipse.xtext.resource.impl.ResourceDescriptionsProvider;
import org.eclipse.xtext.resource.impl.ResourceSetBasedResourceDescriptions;
import org.eclipse.xtext.scoping.IGlobalScopeProvider;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.IgnoreCaseLinking;
import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;
import org.eclipse.xtext.scoping.impl.DefaultGlobalScopeProvider;
import org.eclipse.xtext.scoping.impl.ImportedNamespaceAwareLocalScopeProvider;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.serializer.impl.Serializer;
import org.eclipse.xtext.serializer.sequencer.ISemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ISyntacticSequencer;
import org.eclipse.xtext.service.DefaultRuntimeModule;
import org.eclipse.xtext.service.SingletonBinding;
import org.eclipse.xtext.validation.ConfigurableIssueCodesProvider;

public abstract class AbstractHxSRuntimeModule extends DefaultRuntimeModule {

	/**
	 * Holds the properties read from the language's properties file, or null when none were bound;
	 * configureFileExtensions reads it later.
	 */
	protected Properties properties = null;

	@Override
	public void configure(Binder binder) {
		// Must come before super.configure, because that call runs configureFileExtensions, which
		// reads this field to decide whether to bind a default.
		properties = tryBindProperties(binder, "com/gardarix/hxs/HxS.properties");
		super.configure(binder);
	}

	public void configureLanguageName(Binder binder) {
		binder.bind(String.class).annotatedWith(Names.named(Constants.LANGUAGE_NAME)).toInstance("com.gardarix.hxs.HxS");
	}

	public void configureFileExtensions(Binder binder) {
		// Binds the default extension only when the properties do not already supply one, because
		// Guice rejects a module that binds the same named String twice. A properties file with a
		// file extensions entry leaves this method binding nothing.
		if (properties == null || properties.getProperty(Constants.FILE_EXTENSIONS) == null)
			binder.bind(String.class).annotatedWith(Names.named(Constants.FILE_EXTENSIONS)).toInstance("hxs");
	}

	/**
	 * getClass is the concrete subclass, so the bound loader is the one that loaded that subclass,
	 * not necessarily this abstract class's.
	 */
	public ClassLoader bindClassLoaderToInstance() {
		return getClass().getClassLoader();
	}

	public Class<? extends IGrammarAccess> bindIGrammarAccess() {
		return HxSGrammarAccess.class;
	}

	public Class<? extends ISemanticSequencer> bindISemanticSequencer() {
		return HxSSemanticSequencer.class;
	}

	public Class<? extends ISyntacticSequencer> bindISyntacticSequencer() {
		return HxSSyntacticSequencer.class;
	}

	public Class<? extends ISerializer> bindISerializer() {
		return Serializer.class;
	}

	public Class<? extends IParser> bindIParser() {
		return HxSParser.class;
	}

	public Class<? extends ITokenToStringConverter> bindITokenToStringConverter() {
		return AntlrTokenToStringConverter.class;
	}

	public Class<? extends IAntlrTokenFileProvider> bindIAntlrTokenFileProvider() {
		return HxSAntlrTokenFileProvider.class;
	}

	public Class<? extends Lexer> bindLexer() {
		return InternalHxSLexer.class;
	}

	public Class<? extends ITokenDefProvider> bindITokenDefProvider() {
		return AntlrTokenDefProvider.class;
	}

	public Provider<? extends InternalHxSLexer> provideInternalHxSLexer() {
		// Each get creates a new lexer instance, because a lexer keeps state for the input it is
		// reading and cannot be shared between parses.
		return LexerProvider.create(InternalHxSLexer.class);
	}

	public void configureRuntimeLexer(Binder binder) {
		// The lexer under the runtime name is the one used for parsing; it is the same generated
		// lexer class as the unnamed binding.
		binder.bind(Lexer.class)
			.annotatedWith(Names.named(LexerBindings.RUNTIME))
			.to(InternalHxSLexer.class);
	}

	/**
	 * Eager singleton: there is one validator instance, and it is created when the injector is
	 * built rather than on the first validation.
	 */
	@SingletonBinding(eager=true)
	public Class<? extends HxSValidator> bindHxSValidator() {
		return HxSValidator.class;
	}

	public Class<? extends ConfigurableIssueCodesProvider> bindConfigurableIssueCodesProvider() {
		return HxSConfigurableIssueCodesProvider.class;
	}

	public Class<? extends IScopeProvider> bindIScopeProvider() {
		return HxSScopeProvider.class;
	}

	public void configureIScopeProviderDelegate(Binder binder) {
		// Supplies the delegate that a declarative scope provider falls back to for references
		// that have no specific scope method; this delegate resolves names through imported
		// namespaces.
		binder.bind(IScopeProvider.class).annotatedWith(Names.named(AbstractDeclarativeScopeProvider.NAMED_DELEGATE)).to(ImportedNamespaceAwareLocalScopeProvider.class);
	}

	public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
		return DefaultGlobalScopeProvider.class;
	}

	public void configureIgnoreCaseLinking(Binder binder) {
		// Cross-reference names are matched case-sensitively, so a reference to reg does not link
		// to an element named Reg.
		binder.bindConstant().annotatedWith(IgnoreCaseLinking.class).to(false);
	}

	public Class<? extends IQualifiedNameProvider> bindIQualifiedNameProvider() {
		return DefaultDeclarativeQualifiedNameProvider.class;
	}

	public Class<? extends IContainer.Manager> bindIContainer$Manager() {
		// Visible containers come from the resource-set based state provider below, so visibility
		// follows what is loaded in the current resource set.
		return StateBasedContainerManager.class;
	}

	public Class<? extends IAllContainersState.Provider> bindIAllContainersState$Provider() {
		return ResourceSetBasedAllContainersStateProvider.class;
	}

	public void configureIResourceDescriptions(Binder binder) {
		// The global index is the set of resources in the current resource set, so linking sees
		// nothing outside it.
		binder.bind(IResourceDescriptions.class).to(ResourceSetBasedResourceDescriptions.class);
	}

	public void configureIResourceDescriptionsPersisted(Binder binder) {
		// The persisted index is bound to the same resource-set view, so there is no separate
		// stored index at runtime.
		binder.bind(IResourceDescriptions.class).annotatedWith(Names.named(ResourceDescriptionsProvider.PERSISTED_DESCRIPTIONS)).to(ResourceSetBasedResourceDescriptions.class);
	}

	public Class<? extends IFormatter2> bindIFormatter2() {
		return HxSFormatter.class;
	}

	public void configureFormatterPreferences(Binder binder) {
		// Formatter settings come from the preference values provider bound under the
		// FormatterPreferences qualifier.
		binder.bind(IPreferenceValuesProvider.class).annotatedWith(FormatterPreferences.class).to(FormatterPreferenceValuesProvider.class);
	}

}
