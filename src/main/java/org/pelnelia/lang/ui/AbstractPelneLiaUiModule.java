/*
 * Wires the PelneLia editor's services into Guice for an Eclipse Xtext UI, on top of the default
 * UI module. Each bind method names the implementation class for an interface. Each provide method
 * hands back a ready-made provider. Each configure method registers bindings on the Binder
 * directly, often under a name or annotation so that several bindings of one type can coexist.
 * Lexers, parsers and proposal services feed content assist; label, outline and quickfix providers
 * drive the editor views; rename, builder, template and compare bindings hook the language into
 * workspace tooling, and a subclass overriding any method replaces that binding.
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
import org.pelnelia.lang.ide.contentassist.antlr.PelneLiaParser;
import org.pelnelia.lang.ide.contentassist.antlr.PartialPelneLiaContentAssistParser;
import org.pelnelia.lang.ide.contentassist.antlr.internal.InternalPelneLiaLexer;
import org.pelnelia.lang.ui.contentassist.PelneLiaProposalProvider;
import org.pelnelia.lang.ui.labeling.PelneLiaDescriptionLabelProvider;
import org.pelnelia.lang.ui.labeling.PelneLiaLabelProvider;
import org.pelnelia.lang.ui.outline.PelneLiaOutlineTreeProvider;
import org.pelnelia.lang.ui.quickfix.PelneLiaQuickfixProvider;

/**
 * Guice bindings for the PelneLia editor UI.
 */
@SuppressWarnings("all")
public abstract class AbstractPelneLiaUiModule extends DefaultUiModule {
  
  /**
   * The concrete subclass must pass in its UI plugin, which is forwarded unchanged to the default
   * module.
   */
  public AbstractPelneLiaUiModule(AbstractUIPlugin plugin) {
    super(plugin);
  }
  
  /**
   * Container visibility is taken from the shared Java projects state, so which resources can see
   * each other follows the Java project setup.
   */
  public Provider<? extends IAllContainersState> provideIAllContainersState() {
    return Access.getJavaProjectsState();
  }
  
  /**
   * Proposal conflicts are judged with the ANTLR-based helper, which works on tokens to decide
   * whether a proposal would merge with adjacent text.
   */
  public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
    return AntlrProposalConflictHelper.class;
  }
  
  /**
   * The content-assist lexer comes from the ide package, while the highlighting lexer below comes
   * from the parser package. Both classes are named InternalPelneLiaLexer, so the fully qualified
   * names are what keep the two bindings apart.
   */
  public void configureContentAssistLexer(Binder binder) {
    // The content-assist name keeps this apart from the highlighting binding; the two also bind
    // different Lexer base types.
    binder.bind(Lexer.class)
      .annotatedWith(Names.named(LexerIdeBindings.CONTENT_ASSIST))
      .to(InternalPelneLiaLexer.class);
  }
  
  public void configureHighlightingLexer(Binder binder) {
    // Highlighting tokenizes with the lexer from the main parser package rather than the
    // content-assist one.
    binder.bind(org.eclipse.xtext.parser.antlr.Lexer.class)
    	.annotatedWith(Names.named(LexerIdeBindings.HIGHLIGHTING))
    	.to(org.pelnelia.lang.parser.antlr.internal.InternalPelneLiaLexer.class);
  }
  
  public void configureHighlightingTokenDefProvider(Binder binder) {
    // Named for highlighting so it pairs with the highlighting lexer bound under the same name.
    binder.bind(ITokenDefProvider.class).annotatedWith(Names.named(LexerIdeBindings.HIGHLIGHTING)).to(AntlrTokenDefProvider.class);
  }

  public Class<? extends ContentAssistContext.Factory> bindContentAssistContext$Factory() {
  	// The delegating factory passes context creation on to another factory implementation instead
  	// of computing contexts itself.
  	return DelegatingContentAssistContextFactory.class;
  }
  
  public Class<? extends IContentAssistParser> bindIContentAssistParser() {
    // The content-assist parser from the ide package is what works out which grammar elements may
    // follow the cursor.
    return PelneLiaParser.class;
  }
  
  public void configureContentAssistLexerProvider(Binder binder) {
    // Binding the concrete lexer class to LexerProvider means each injection creates a new lexer,
    // so no lexer state is shared between content-assist runs.
    binder.bind(InternalPelneLiaLexer.class).toProvider(LexerProvider.create(InternalPelneLiaLexer.class));
  }
  
  public Class<? extends PrefixMatcher> bindPrefixMatcher() {
    // The FQN matcher lets a typed prefix match qualified names by segment, not only from the
    // first character.
    return FQNPrefixMatcher.class;
  }
  
  public Class<? extends IDependentElementsCalculator> bindIDependentElementsCalculator() {
    return DefaultDependentElementsCalculator.class;
  }
  
  public void configureIResourceDescriptionsBuilderScope(Binder binder) {
    // During a build, index lookups see the descriptions of the resource set being built, so
    // resources changed in the current build are visible before they are persisted.
    binder.bind(IResourceDescriptions.class)
    	.annotatedWith(Names.named(ResourceDescriptionsProvider.NAMED_BUILDER_SCOPE))
    	.to(CurrentDescriptions.ResourceSetAware.class);
  }
  
  public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
    // Opening a PelneLia editor runs this callback, which can add the Xtext nature to the project.
    return NatureAddingEditorCallback.class;
  }
  
  public Class<? extends IContextualOutputConfigurationProvider> bindIContextualOutputConfigurationProvider() {
    // Output configurations come from the Eclipse-aware provider, so generator output settings can
    // come from project preferences.
    return EclipseOutputConfigurationProvider.class;
  }
  
  public void configureIResourceDescriptionsPersisted(Binder binder) {
  	// The persisted descriptions are the builder state kept between builds; the name separates
  	// this from the builder-scope binding of the same interface.
  	binder.bind(IResourceDescriptions.class)
  		.annotatedWith(Names.named(ResourceDescriptionsProvider.PERSISTED_DESCRIPTIONS))
  		.to(IBuilderState.class);
  }
  
  public Class<? extends DocumentBasedDirtyResource> bindDocumentBasedDirtyResource() {
    // Dirty editor documents are represented by a resource type that also carries persisted data.
    return PersistentDataAwareDirtyResource.class;
  }
  
  public Class<? extends ILabelProvider> bindILabelProvider() {
    // This unannotated binding labels model elements; the annotated one below labels resource
    // descriptions, and the annotation is what lets both ILabelProvider bindings coexist.
    return PelneLiaLabelProvider.class;
  }
  
  public void configureResourceUIServiceLabelProvider(Binder binder) {
      binder.bind(ILabelProvider.class).annotatedWith(ResourceServiceDescriptionLabelProvider.class)
    		.to(PelneLiaDescriptionLabelProvider.class);
  }
  
  public Class<? extends IOutlineTreeProvider> bindIOutlineTreeProvider() {
    // Both outline interfaces resolve to the same PelneLia class, so outline content and structure
    // are changed in one place.
    return PelneLiaOutlineTreeProvider.class;
  }
  
  public Class<? extends IOutlineTreeStructureProvider> bindIOutlineTreeStructureProvider() {
    return PelneLiaOutlineTreeProvider.class;
  }
  
  public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
    // Quick fixes offered for validation issues come from the PelneLia quickfix provider.
    return PelneLiaQuickfixProvider.class;
  }
  
  public Class<? extends IContentProposalProvider> bindIContentProposalProvider() {
    // Completion proposals are produced by the PelneLia proposal provider, which receives the
    // contexts built by the factory above.
    return PelneLiaProposalProvider.class;
  }
  
  public void configureIPreferenceStoreInitializer(Binder binder) {
    // The name lets this initializer coexist with the builder preference initializer bound under a
    // different name at the end of the class.
    binder.bind(IPreferenceStoreInitializer.class)
      .annotatedWith(Names.named("RefactoringPreferences"))
      .to(RefactoringPreferences.Initializer.class);
  }
  
  /**
   * This and the next three bindings keep Xtext's default rename refactoring: strategy, reference
   * updating, refactoring provider and the rename support factory.
   */
  public Class<? extends IRenameStrategy> bindIRenameStrategy() {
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
    // Template configuration and the language registry are taken from the shared codetemplates
    // plugin rather than created per language.
    return AccessibleCodetemplatesActivator.getTemplatesLanguageConfigurationProvider();
  }
  
  public Provider<? extends LanguageRegistry> provideLanguageRegistry() {
    return AccessibleCodetemplatesActivator.getLanguageRegistry();
  }
  
  /**
   * Eager singleton: the registrar is created once, as soon as the injector is built, instead of
   * on first request.
   */
  @SingletonBinding(eager=true)
  public Class<? extends LanguageRegistrar> bindLanguageRegistrar() {
    return LanguageRegistrar.class;
  }
  
  public Class<? extends XtextTemplatePreferencePage> bindXtextTemplatePreferencePage() {
    // The template preference page is replaced by the advanced templates page from the
    // codetemplates plugin.
    return AdvancedTemplatesPreferencePage.class;
  }
  
  public Class<? extends IPartialEditingContentAssistParser> bindIPartialEditingContentAssistParser() {
    // Partial-editing content assist uses the PelneLia-specific partial parser from the ide
    // package, paired with the generic context factory below.
    return PartialPelneLiaContentAssistParser.class;
  }
  
  public Class<? extends IPartialEditingContentAssistContextFactory> bindIPartialEditingContentAssistContextFactory() {
    return PartialEditingContentAssistContextFactory.class;
  }
  
  public Class<? extends IViewerCreator> bindIViewerCreator() {
    // Comparing PelneLia files uses the default Xtext viewer creator, whose title is bound below.
    return DefaultViewerCreator.class;
  }
  
  public void configureCompareViewerTitle(Binder binder) {
    // The name string must match exactly the name under which the compare viewer title is looked
    // up; the bound value is the title shown to users.
    binder.bind(String.class)
      .annotatedWith(Names.named("org.eclipse.xtext.ui.compare.DefaultViewerCreator.COMPARE_VIEWER_TITLE"))
      .toInstance("PelneLia Compare");
  }
  
  public Class<? extends IXtextBuilderParticipant> bindIXtextBuilderParticipant() {
    // The builder participant runs during workspace builds for PelneLia resources.
    return BuilderParticipant.class;
  }
  
  /**
   * Returns an instance rather than a class, so the workspace root obtained here is bound
   * directly; the Eclipse workspace must already be available when the module is configured.
   */
  public IWorkspaceRoot bindIWorkspaceRootToInstance() {
    return ResourcesPlugin.getWorkspace().getRoot();
  }
  
  public void configureBuilderPreferenceStoreInitializer(Binder binder) {
    // Builder preferences get their defaults from this initializer, kept apart from the
    // refactoring initializer by its name.
    binder.bind(IPreferenceStoreInitializer.class)
    	.annotatedWith(Names.named("builderPreferenceInitializer"))
    	.to(BuilderPreferenceAccess.Initializer.class);
  }
}
