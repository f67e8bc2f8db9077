/*
 * Configures Guice for the UriTemplate language's Eclipse editor on top of DefaultUiModule.
 * Methods named bind return the implementation class for the interface in their return type,
 * provide methods return a Provider, and configure methods register bindings on the Binder
 * directly, usually under a name the consuming service looks up. The inherited module finds these
 * methods by their prefix, so no call order is needed. Two bindings to the same type must differ
 * by name or annotation, or Guice rejects the module.
 */
package org.pelnelia.lang.ui;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import org.eclipse.compare.IViewerCreator;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.builder.BuilderParticipant;
import org.eclipse.xtext.builder.EclipseOutputConfigurationProvider;
import org.eclipse.xtext.builder.IXtextBuilderParticipant;
import org.eclipse.xtext.builder.builderState.IBuilderState;
import org.eclipse.xtext.builder.clustering.CurrentDescriptions;
import org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource;
import org.eclipse.xtext.builder.nature.NatureAddingEditorCallback;
import org.eclipse.xtext.builder.preferences.BuilderPreferenceAccess;
import org.eclipse.xtext.generator.IContextualOutputConfigurationProvider;
import org.eclipse.xtext.ide.LexerIdeBindings;
import org.eclipse.xtext.ide.editor.contentassist.antlr.IContentAssistParser;
import org.eclipse.xtext.ide.editor.contentassist.antlr.internal.Lexer;
import org.eclipse.xtext.ide.editor.partialEditing.IPartialEditingContentAssistParser;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.resource.impl.ResourceDescriptionsProvider;
import org.eclipse.xtext.service.SingletonBinding;
import org.eclipse.xtext.ui.DefaultUiModule;
import org.eclipse.xtext.ui.codetemplates.ui.AccessibleCodetemplatesActivator;
import org.eclipse.xtext.ui.codetemplates.ui.partialEditing.IPartialEditingContentAssistContextFactory;
import org.eclipse.xtext.ui.codetemplates.ui.partialEditing.PartialEditingContentAssistContextFactory;
import org.eclipse.xtext.ui.codetemplates.ui.preferences.AdvancedTemplatesPreferencePage;
import org.eclipse.xtext.ui.codetemplates.ui.preferences.TemplatesLanguageConfiguration;
import org.eclipse.xtext.ui.codetemplates.ui.registry.LanguageRegistrar;
import org.eclipse.xtext.ui.codetemplates.ui.registry.LanguageRegistry;
import org.eclipse.xtext.ui.compare.DefaultViewerCreator;
import org.eclipse.xtext.ui.editor.DocumentBasedDirtyResource;
import org.eclipse.xtext.ui.editor.IXtextEditorCallback;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.FQNPrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.IContentProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.IProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.PrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.antlr.AntlrProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.antlr.DelegatingContentAssistContextFactory;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.outline.impl.IOutlineTreeStructureProvider;
import org.eclipse.xtext.ui.editor.preferences.IPreferenceStoreInitializer;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.editor.templates.XtextTemplatePreferencePage;
import org.eclipse.xtext.ui.refactoring.IDependentElementsCalculator;
import org.eclipse.xtext.ui.refactoring.IReferenceUpdater;
import org.eclipse.xtext.ui.refactoring.IRenameRefactoringProvider;
import org.eclipse.xtext.ui.refactoring.IRenameStrategy;
import org.eclipse.xtext.ui.refactoring.impl.DefaultDependentElementsCalculator;
import org.eclipse.xtext.ui.refactoring.impl.DefaultReferenceUpdater;
import org.eclipse.xtext.ui.refactoring.impl.DefaultRenameRefactoringProvider;
import org.eclipse.xtext.ui.refactoring.impl.DefaultRenameStrategy;
import org.eclipse.xtext.ui.refactoring.ui.DefaultRenameSupport;
import org.eclipse.xtext.ui.refactoring.ui.IRenameSupport;
import org.eclipse.xtext.ui.refactoring.ui.RefactoringPreferences;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.ui.shared.Access;
import org.pelnelia.lang.ide.contentassist.antlr.PartialUriTemplateContentAssistParser;
import org.pelnelia.lang.ide.contentassist.antlr.UriTemplateParser;
import org.pelnelia.lang.ide.contentassist.antlr.internal.InternalUriTemplateLexer;
import org.pelnelia.lang.ui.contentassist.UriTemplateProposalProvider;
import org.pelnelia.lang.ui.labeling.UriTemplateDescriptionLabelProvider;
import org.pelnelia.lang.ui.labeling.UriTemplateLabelProvider;
import org.pelnelia.lang.ui.outline.UriTemplateOutlineTreeProvider;
import org.pelnelia.lang.ui.quickfix.UriTemplateQuickfixProvider;

@SuppressWarnings("all")
public abstract class AbstractUriTemplateUiModule extends DefaultUiModule {
  /**
   * Hands the UI plugin to DefaultUiModule unchanged; the concrete UriTemplateUiModule passes its
   * plugin through here.
   */
  public AbstractUriTemplateUiModule(final AbstractUIPlugin plugin) {
    super(plugin);
  }

  /**
   * Delegates to the shared Xtext injector, so which resources can see each other follows the Java
   * projects' classpaths rather than a state kept by this language.
   */
  public Provider<? extends IAllContainersState> provideIAllContainersState() {
    return Access.getJavaProjectsState();
  }

  public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
    return AntlrProposalConflictHelper.class;
  }

  /**
   * Content assist gets the lexer from the ide package, a different class from the parser lexer
   * bound for highlighting below; the CONTENT_ASSIST name keeps the two Lexer bindings apart.
   */
  public void configureContentAssistLexer(final Binder binder) {
    binder.bind(Lexer.class).annotatedWith(Names.named(LexerIdeBindings.CONTENT_ASSIST)).to(InternalUriTemplateLexer.class);
  }

  /**
   * The name is the constant the consumer looks up. Under any other name the binding is created
   * but never injected.
   */
  public void configureHighlightingLexer(final Binder binder) {
    // Both lexer classes are called InternalUriTemplateLexer, so the runtime parser's lexer and
    // its Lexer base type are written out in full to avoid the imported content-assist ones.
    binder.bind(org.eclipse.xtext.parser.antlr.Lexer.class).annotatedWith(Names.named(LexerIdeBindings.HIGHLIGHTING)).to(org.pelnelia.lang.parser.antlr.internal.InternalUriTemplateLexer.class);
  }

  public void configureHighlightingTokenDefProvider(final Binder binder) {
    // Keyed by the same HIGHLIGHTING name as the lexer above, so a consumer asking by that name
    // gets the token definitions that pair with it.
    binder.bind(ITokenDefProvider.class).annotatedWith(Names.named(LexerIdeBindings.HIGHLIGHTING)).to(AntlrTokenDefProvider.class);
  }

  /**
   * The $ stands for the nested type ContentAssistContext.Factory; the binding key comes from the
   * return type, so the method name itself is only convention.
   */
  public Class<? extends ContentAssistContext.Factory> bindContentAssistContext$Factory() {
    return DelegatingContentAssistContextFactory.class;
  }

  public Class<? extends IContentAssistParser> bindIContentAssistParser() {
    // The content-assist parser from the ide package, the counterpart of the content-assist lexer
    // bound above.
    return UriTemplateParser.class;
  }

  public void configureContentAssistLexerProvider(final Binder binder) {
    // Binds the content-assist lexer class itself to LexerProvider, which builds a new instance on
    // each request, so separate proposal computations do not share one lexer's state.
    binder.bind(InternalUriTemplateLexer.class).toProvider(LexerProvider.create(InternalUriTemplateLexer.class));
  }

  public Class<? extends PrefixMatcher> bindPrefixMatcher() {
    // Lets a typed prefix match the last segment of a qualified name as well as the whole name,
    // e.g. Bar matches foo.Bar.
    return FQNPrefixMatcher.class;
  }

  public Class<? extends IDependentElementsCalculator> bindIDependentElementsCalculator() {
    return DefaultDependentElementsCalculator.class;
  }

  public void configureIResourceDescriptionsBuilderScope(final Binder binder) {
    // During a build, lookups under NAMED_BUILDER_SCOPE see the descriptions of the resource set
    // being built instead of the persisted index.
    binder.bind(IResourceDescriptions.class).annotatedWith(Names.named(ResourceDescriptionsProvider.NAMED_BUILDER_SCOPE)).to(CurrentDescriptions.ResourceSetAware.class);
  }

  public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
    // Opening an editor on a file in a project without the Xtext nature offers to add it, so the
    // builder runs for that project.
    return NatureAddingEditorCallback.class;
  }

  public Class<? extends IContextualOutputConfigurationProvider> bindIContextualOutputConfigurationProvider() {
    return EclipseOutputConfigurationProvider.class;
  }

  public void configureIResourceDescriptionsPersisted(final Binder binder) {
    // The same IResourceDescriptions type is bound a second time, here to the builder's persisted
    // state; only the PERSISTED_DESCRIPTIONS name keeps it apart from the builder-scope binding.
    binder.bind(IResourceDescriptions.class).annotatedWith(Names.named(ResourceDescriptionsProvider.PERSISTED_DESCRIPTIONS)).to(IBuilderState.class);
  }

  public Class<? extends DocumentBasedDirtyResource> bindDocumentBasedDirtyResource() {
    return PersistentDataAwareDirtyResource.class;
  }

  public Class<? extends IXtextBuilderParticipant> bindIXtextBuilderParticipant() {
    // BuilderParticipant is the build hook that runs code generation for changed resources.
    return BuilderParticipant.class;
  }

  /**
   * The ToInstance suffix binds the returned object itself, so the workspace root is fetched once
   * while the module is configured and the workspace must already exist then.
   */
  public IWorkspaceRoot bindIWorkspaceRootToInstance() {
    return ResourcesPlugin.getWorkspace().getRoot();
  }

  public void configureBuilderPreferenceStoreInitializer(final Binder binder) {
    // This and configureIPreferenceStoreInitializer bind the same IPreferenceStoreInitializer
    // type; the two different names are what keep Guice from rejecting a duplicate binding.
    binder.bind(IPreferenceStoreInitializer.class).annotatedWith(Names.named("builderPreferenceInitializer")).to(BuilderPreferenceAccess.Initializer.class);
  }

  public Class<? extends ILabelProvider> bindILabelProvider() {
    // The unannotated label provider is the general one; the
    // ResourceServiceDescriptionLabelProvider-annotated binding below labels index descriptions
    // instead.
    return UriTemplateLabelProvider.class;
  }

  public void configureResourceUIServiceLabelProvider(final Binder binder) {
    binder.bind(ILabelProvider.class).annotatedWith(ResourceServiceDescriptionLabelProvider.class).to(UriTemplateDescriptionLabelProvider.class);
  }

  public Class<? extends IOutlineTreeProvider> bindIOutlineTreeProvider() {
    // UriTemplateOutlineTreeProvider is bound for both outline interfaces, so it must implement
    // each of them.
    return UriTemplateOutlineTreeProvider.class;
  }

  public Class<? extends IOutlineTreeStructureProvider> bindIOutlineTreeStructureProvider() {
    return UriTemplateOutlineTreeProvider.class;
  }

  public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
    return UriTemplateQuickfixProvider.class;
  }

  public Class<? extends IContentProposalProvider> bindIContentProposalProvider() {
    return UriTemplateProposalProvider.class;
  }

  public void configureIPreferenceStoreInitializer(final Binder binder) {
    binder.bind(IPreferenceStoreInitializer.class).annotatedWith(Names.named("RefactoringPreferences")).to(RefactoringPreferences.Initializer.class);
  }

  public Class<? extends IRenameStrategy> bindIRenameStrategy() {
    // Rename refactoring uses the Xtext defaults for the strategy, reference updating, the
    // refactoring itself and the rename support factory.
    return DefaultRenameStrategy.class;
  }

  public Class<? extends IReferenceUpdater> bindIReferenceUpdater() {
    return DefaultReferenceUpdater.class;
  }

  public Class<? extends IRenameRefactoringProvider> bindIRenameRefactoringProvider() {
    return DefaultRenameRefactoringProvider.class;
  }

  public Class<? extends IRenameSupport.Factory> bindIRenameSupport$Factory() {
    return DefaultRenameSupport.Factory.class;
  }

  public Provider<? extends TemplatesLanguageConfiguration> provideTemplatesLanguageConfiguration() {
    // Template configuration and the language registry come from the code-templates plugin's own
    // activator, so languages registered there share one registry.
    return AccessibleCodetemplatesActivator.getTemplatesLanguageConfigurationProvider();
  }

  public Provider<? extends LanguageRegistry> provideLanguageRegistry() {
    return AccessibleCodetemplatesActivator.getLanguageRegistry();
  }

  /**
   * eager = true creates the registrar as soon as the injector is built instead of on first
   * injection, so its constructor's work happens at start-up.
   */
  @SingletonBinding(eager = true)
  public Class<? extends LanguageRegistrar> bindLanguageRegistrar() {
    return LanguageRegistrar.class;
  }

  public Class<? extends XtextTemplatePreferencePage> bindXtextTemplatePreferencePage() {
    return AdvancedTemplatesPreferencePage.class;
  }

  public Class<? extends IPartialEditingContentAssistParser> bindIPartialEditingContentAssistParser() {
    // Lets content assist parse a fragment of UriTemplate text rather than a whole document, as
    // template editing needs.
    return PartialUriTemplateContentAssistParser.class;
  }

  public Class<? extends IPartialEditingContentAssistContextFactory> bindIPartialEditingContentAssistContextFactory() {
    return PartialEditingContentAssistContextFactory.class;
  }

  public Class<? extends IViewerCreator> bindIViewerCreator() {
    return DefaultViewerCreator.class;
  }

  public void configureCompareViewerTitle(final Binder binder) {
    // The name must equal the constant string DefaultViewerCreator injects, spelled out in full
    // here; the value is the title shown on the compare viewer.
    binder.bind(String.class).annotatedWith(Names.named("org.eclipse.xtext.ui.compare.DefaultViewerCreator.COMPARE_VIEWER_TITLE")).toInstance("UriTemplate Compare");
  }
}
