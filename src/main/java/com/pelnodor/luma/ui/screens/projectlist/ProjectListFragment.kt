/*
 * Runs the project list screen: it inflates and checks its own view binding, hooks the toolbar
 * buttons and the list adapter to small handler objects, and renders state from six view models.
 * Each view model's state LiveData reaches a DiffDispatcher. Each DiffRule in it reads one
 * property and calls its handler only when that property changes under structural equality. The
 * list view model's dispatcher is handed to the base class through stateRenderer, and the others
 * are attached here. Windows and dialogs are built lazily on first use and kept in fields, so
 * onDestroyView can detach their dismiss listeners, dismiss them and drop them. The view-model
 * lazies that end in { viewModelFactory } read that field on first access, so inject must have set
 * it by then.
 */
package com.pelnodor.luma.ui.screens.projectlist

import app.projectlist.bindings.ProjectListTask
import app.ui.importlist.ImportProjectWindow
import app.export.ui.ShareExportWindow
import app.export.ui.ExportDestinationsView
import app.projectlist.bindings.wiredTo
import app.export.ui.MovieSettingsView
import app.export.ui.AudioSettingsPopup
import app.export.ui.ExportInfoWindow
import app.export.ui.ExportSettingsView
import app.viewsort.MediaViewAndSortView
import app.settings2.HelpAndSettingsWindow
import app.ui.binding.OptimizeProgressBinding
import app.project.ProjectListAction
import app.project.ProjectListActions
import app.project.ProjectListAdapter
import app.project.ProjectListViewState as ProjectListState
import app.project.copy
import app.project.ProjectViewModel as ProjectListViewModel
import app.project.ProjectSyncStarter
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.p2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.res.ResourcesCompat
import c0.ResourcesHelper
import app.project.ProjectListViewModel as PlayerStateViewModel
import app.projects2.ViewState as PlayerUiState
import app.projects2.ProjectListPlayerState
import app.projects2.copy
import kotlinx.coroutines.launch
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.l3
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.di2.ComponentHolder
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.ui.custom.MeasuredRecyclerView
import app.di2.AppContainer
import androidx.appcompat.app.AlertDialog
import app.viewmodel.DiffDispatcherBuilder
import app.fragment.delegate.ViewBoundLazy
import app.project.sorting.ProjectSortingView
import app.colortag.ColorTagPanel
import ui.optimize.OptimizeProjectWindow
import kotlin.reflect.KProperty
import dagger.internal.Preconditions
import app.fragment.delegate.LiveDataObserverAdapter as ObserverAdapter
import app.ui.TooltipFragment
import uihelpers.RenameProjectDialogHolder
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.export.NewProjectDialog
import app.gallery.ViewActionAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.exportimport.ExportViewModel
import app.exportimport.ImportViewModel
import app.tooltip.TooltipViewModel
import app.project.sorting.SortDirection as ProjectSorting
import app.player4.PlayerViewModel
import kotlin.jvm.internal.Reflection
import androidx.viewbinding.ViewBindings
import app.player.ui.ActionLongClickListener as LongClickHandler
import app.viewmodel.StructuralEquality
import api.ApiModule
import app.license.ValueProvider
import app.player.ui2.ViewModelProviderLambda
import app.editor2.ViewModelFactoryProvider
import y6.TouchHandler
import app.ui.binding.FragmentProjectListBinding
import app.editor3.EditorViewModel
import app.di2.AppComponent
import app.di2.ComponentProvider
import app.projectlist.bindings.CompleteMissingMediaDialogHandler
import app.projectlist.bindings.CompleteMissingMediaDialogStateProperty
import app.projectlist.bindings.CreateFirstProjectTextProperty
import app.projectlist.bindings.DeleteProjectDialogObserver
import app.projectlist.bindings.DeleteProjectDialogStateAccessor
import app.projectlist.bindings.DeviceMissingMediaDialogOpenProperty
import app.projectlist.bindings.ProjectListFunctionReference
import app.projectlist.bindings.EditProjectNameStateProperty
import app.projectlist.bindings.EditProjectNotesStateProperty
import app.projectlist.bindings.EditSourceStateAccessor
import app.projectlist.bindings.ExportWindowObserver
import app.projectlist.bindings.ExportWindowStateProperty
import app.projectlist.bindings.ExternalMissingMediaDialogOpenProperty
import app.projectlist.bindings.HasSelectedProjectProperty
import app.projectlist.bindings.HelpAndSettingsWindowOpenProperty
import app.projectlist.bindings.ImportWindowObserver
import app.projectlist.bindings.ImportWindowStateAccessor
import app.projectlist.bindings.IsOptimizingAccessor
import app.projectlist.bindings.KeyboardVisibleProperty
import app.projectlist.bindings.LoadingProperty
import app.projectlist.bindings.NewLumaProjectWindowStateProperty
import app.projectlist.bindings.NewProjectWindowObserver
import app.projectlist.bindings.OpenTracksProperty
import app.projectlist.bindings.OptimizeProjectDialogOpenAccessor
import app.projectlist.bindings.ProjectListButtonClickListener
import app.projectlist.bindings.ProjectListClickListener
import app.projectlist.bindings.ProjectListDismissListener
import app.projectlist.bindings.ProjectListFragmentLambda
import app.projectlist.bindings.ProjectListLayoutListener
import app.projectlist.bindings.ProjectListPlayerStateProperty
import app.projectlist.bindings.ProjectListStateHandler
import app.projectlist.bindings.ProjectListToggleHandler
import app.projectlist.bindings.ProjectProperty
import app.projectlist.bindings.SearchMissingMediaDialogOpenProperty
import app.projectlist.bindings.SelectedProjectColorTagProperty
import app.projectlist.bindings.ShouldShowTooltipProperty
import app.projectlist.bindings.ShowSearchProperty
import app.projectlist.bindings.SimpleProjectListModelsProperty
import app.projectlist.bindings.StateRenderObserver
import app.projectlist.bindings.UnableInsertClipDialogOpenProperty
import app.projectlist.bindings.UploadProjectCompleteStateHandler
import app.projectlist.bindings.UploadProjectCompleteStateProperty
import app.projectlist.bindings.ViewSortWindowStateProperty
import app.projectlist.bindings.ExportActionReference
import app.projectlist.bindings.ExportItemsReorderedHandler
import app.titles.EditSourceReorderHandler
import lorlelia.LorleLiaWindow
import androidx.lifecycle.ViewModel

class ProjectListFragment :
    TooltipFragment<ProjectListViewModel, LayoutBinding>(ProjectListViewModel::class.java) {

    /**
     * Dialogs that the handler objects open and store here. onDestroyView first sets each dismiss
     * listener to null, then dismisses the dialog, then nulls the field, so tearing down the view
     * does not invoke their dismiss handlers.
     */
    @JvmField var deleteDialog: AlertDialog? = null
    @JvmField var colorTagDialog: AlertDialog? = null
    @JvmField var sortingDialog: AlertDialog? = null
    @JvmField var optimizeDialog: AlertDialog? = null
    @JvmField var duplicateDialog: AlertDialog? = null
    var help: AlertDialog? = null
    @JvmField var shareDialog: AlertDialog? = null
    var consolidateDialog: AlertDialog? = null
    @JvmField var alertDialog: AlertDialog? = null
    /**
     * onDestroyView dismisses and clears this holder's dialog, then drops the holder reference
     * itself.
     */
    var renameDialogHolder: RenameProjectDialogHolder? = null
    var newProjectDialog: NewProjectDialog? = null
    @JvmField var scrollPosition: Int = 0

    /**
     * Lazy view models built from the fragment and a Kotlin class, and each getter below casts the
     * value to the concrete type. This one ends in a ViewModelProviderLambda where the five that
     * follow use the injected viewModelFactory.
     */
    private val tooltipViewModelLazy = c_2.s(
        this,
        Reflection.getOrCreateKotlinClass(TooltipViewModel::class.java),
        ViewModelProviderLambda(23, this),
        ViewModelFactoryProvider(this, 9),
        ViewModelProviderLambda(24, this)
    )
    /**
     * Holds the list's player-state view model. resetPlayerToProject writes its
     * projectListPlayerState, and playerStateRenderer reacts to that property.
     */
    private val playerStateViewModelLazy = c_2.s(
        this,
        Reflection.getOrCreateKotlinClass(PlayerStateViewModel::class.java),
        ViewModelProviderLambda(25, this),
        ViewModelFactoryProvider(this, 10),
        { viewModelFactory }
    )
    private val playerViewModelLazy = c_2.s(
        this,
        Reflection.getOrCreateKotlinClass(PlayerViewModel::class.java),
        ViewModelProviderLambda(26, this),
        ViewModelFactoryProvider(this, 11),
        { viewModelFactory }
    )
    /**
     * Backs exportViewModel, which every export window lazy below is wired to. onDestroyView and
     * onHiddenChanged clear its selection.
     */
    private val exportViewModelLazy = c_2.s(
        this,
        Reflection.getOrCreateKotlinClass(ExportViewModel::class.java),
        ViewModelProviderLambda(20, this),
        ViewModelFactoryProvider(this, 6),
        { viewModelFactory }
    )
    /**
     * Shared under three names: getEditorViewModel, consolidationViewModel and its $delegate twin
     * all resolve to this one Lazy, so the editor view model is created once.
     */
    private val editorViewModelLazy = c_2.s(
        this,
        Reflection.getOrCreateKotlinClass(EditorViewModel::class.java),
        ViewModelProviderLambda(21, this),
        ViewModelFactoryProvider(this, 7),
        { viewModelFactory }
    )
    /**
     * Backs importViewModel, which is also handed out as getColorTagViewModel. The import window,
     * the edit-sources window and the import sort window all route their picks to it.
     */
    private val importViewModelLazy = c_2.s(
        this,
        Reflection.getOrCreateKotlinClass(ImportViewModel::class.java),
        ViewModelProviderLambda(22, this),
        ViewModelFactoryProvider(this, 8),
        { viewModelFactory }
    )

    /**
     * Kept as a field because removeOnGlobalLayoutListener needs the very instance that initUi
     * added. onDestroyView removes it before the view goes away.
     */
    val layoutListener = ProjectListLayoutListener(this)
    /**
     * The adapter lives as long as the fragment, so the same instance serves each new
     * RecyclerView. Its click callbacks are set again in initUi.
     */
    @JvmField val projectAdapter: ProjectListAdapter = ProjectListAdapter()
    /** The same adapter, under the name androidx.room e_2 case 19 reads. */
    @JvmField val projectListAdapter: ProjectListAdapter = projectAdapter

    /**
     * The three view-bound windows the Java lambdas read as importLauncher/shareLauncher/saveLauncher with
     * windowDelegates[0..2]: sorting popup, color tag panel, optimize window (closed with the view).
     */
    @JvmField
    val importLauncher = ViewBoundLazy(this) {
        ProjectSortingView(requireContext()).apply {
            // The picks go to the view model (stored and the list re-sorted); closing the popup closes its state.
            onSortingTypeChanged = ProjectListFunctionReference(viewModel, 2)
            // Direction changes go through a fragment lambda rather than straight to the view
            // model, which lets the sorting button's icon be updated through the companion's
            // setIconDrawable and updateSortingIcon.
            onSortingDirectionChanged = ProjectListFragmentLambda(this@ProjectListFragment, 13)
            // Copies the whole list state with only the sorting window's isVisible turned off,
            // keeping the window state's other fields. The cast assumes currentState returns a
            // ProjectListState, as elsewhere in this class.
            onWindowClosed = {
                val state = viewModel.currentState() as ProjectListState
                viewModel.setState(state.copy(projectSortingWindowState = state.projectSortingWindowState.copy(isVisible = false)))
            }
        }
    }
    @JvmField
    val shareLauncher = ViewBoundLazy(this) {
        // The colour selection handler receives both the fragment and the panel it belongs to.
        ColorTagPanel(requireContext()).apply { onColorTagSelected = androidx.room.e_2(19, this@ProjectListFragment, this) }
    }
    @JvmField
    val saveLauncher = ViewBoundLazy(this) {
        OptimizeProjectWindow(requireContext()).apply {
            // The flag passed to optimizeProject picks the mode: true for the
            // optimize-and-consolidate button, false for consolidate alone.
            onOptimizeAndConsolidateClick = { viewModel.optimizeProject(true) }
            onConsolidateClick = { viewModel.optimizeProject(false) }
            onWindowClosed = { viewModel.hideOptimizeDialog() }
        }
    }
    /**
     * Reading these properties calls the ViewBoundLazy's getValue through Kotlin delegation.
     * windowDelegates in the companion lists the three properties in this same order for Java
     * callers.
     */
    val projectSortingPopupWindow by importLauncher
    val colorTagWindow by shareLauncher
    /**
     * Private, but the companion's getProjectListHelper returns it to callers outside the class.
     * It is built once, on first read.
     */
    private val projectListHelper by lazy { ProjectListFragmentLambda(this, 12) }
    val optimizeProjectWindow by saveLauncher
    /**
     * Each factory wraps a ProjectListFragmentLambda of a fixed kind and is built once, on first
     * read. Kinds repeat across these factories and the renderer rules, but every occurrence
     * creates a separate instance.
     */
    val newProjectWindowFactory by lazy { ProjectListFragmentLambda(this, 16) }
    val deleteDialogFactory by lazy { ProjectListFragmentLambda(this, 15) }
    val duplicateDialogFactory by lazy { ProjectListFragmentLambda(this, 1) }
    val importWindowFactory by lazy { ProjectListFragmentLambda(this, 13) }
    val exportWindowFactory by lazy { ProjectListFragmentLambda(this, 11) }
    val helpWindowFactory by lazy { ProjectListFragmentLambda(this, 26) }
    val missingMediaDialogFactory by lazy { ProjectListFragmentLambda(this, 4) }
    val optimizeDialogFactory by lazy { ProjectListFragmentLambda(this, 6) }
    val renameDialogFactory by lazy { ProjectListFragmentLambda(this, 3) }
    val notesDialogFactory by lazy { ProjectListFragmentLambda(this, 7) }
    val clipDialogFactory by lazy { ProjectListFragmentLambda(this, 5) }
    val notExistsDialogFactory by lazy { ProjectListFragmentLambda(this, 2) }

    /**
     * Attached to the editor view model's state in initUi. Its one rule calls its handler only
     * when the unable-insert-clip dialog flag changes.
     */
    val editorStateRenderer = DiffDispatcher(
        arrayListOf(
            DiffRule(UnableInsertClipDialogOpenProperty.INSTANCE, ProjectListFragmentLambda(this, 14), StructuralEquality)
        )
    )
    /**
     * Holds two rules, export window state and project, each compared structurally. It is reached
     * only through exportStateObserver, which the view-creation and visibility handlers attach and
     * detach.
     */
    val exportStateRenderer = DiffDispatcher(
        arrayListOf(
            DiffRule(ExportWindowStateProperty.INSTANCE, ExportWindowObserver(this), StructuralEquality),
            DiffRule(ProjectProperty.INSTANCE, ProjectListFragmentLambda(this, 3), StructuralEquality)
        )
    )
    /**
     * One shared instance, because onHiddenChanged must remove exactly the observer that
     * onViewCreated or an earlier show added. A fresh instance would leave the old one attached.
     */
    val exportStateObserver = StateRenderObserver(exportStateRenderer, 0)
    /**
     * Fed from the import view model's state in initUi. Its rules cover the import window, the
     * edit-sources window and the view/sort window.
     */
    val importStateRenderer = DiffDispatcher(
        arrayListOf(
            DiffRule(ImportWindowStateAccessor.INSTANCE, ImportWindowObserver(this), StructuralEquality),
            DiffRule(EditSourceStateAccessor.INSTANCE, ProjectListFragmentLambda(this, 6), StructuralEquality),
            DiffRule(ViewSortWindowStateProperty.INSTANCE, ProjectListFragmentLambda(this, 7), StructuralEquality)
        )
    )
    /**
     * Declared without an initializer, so the init block below must assign it. Property
     * initializers and init blocks run in source order, so fields declared after the block are
     * still unset while it runs.
     */
    val projectListRenderer: DiffDispatcher

    /**
     * Registers one handler per property of the list view model's state. build() turns the
     * collected pairs into the dispatcher that stateRenderer returns.
     */
    init {
        val builder = DiffDispatcherBuilder(5)
        builder.add(IsOptimizingAccessor.INSTANCE, ProjectListFragmentLambda(this, 24))
        builder.add(ShowSearchProperty.INSTANCE, ProjectListFragmentLambda(this, 17))
        builder.add(LoadingProperty.INSTANCE, ProjectListToggleHandler(this, 2))
        builder.add(KeyboardVisibleProperty.INSTANCE, ProjectListFragmentLambda(this, 18))
        builder.add(SimpleProjectListModelsProperty.INSTANCE, ProjectListFragmentLambda(this, 19))
        builder.add(UploadProjectCompleteStateProperty.INSTANCE, UploadProjectCompleteStateHandler(this))
        builder.add(CreateFirstProjectTextProperty.INSTANCE, ProjectListFragmentLambda(this, 20))
        builder.add(OpenTracksProperty.INSTANCE, ProjectListStateHandler(this, 1))
        builder.add(SelectedProjectColorTagProperty.INSTANCE, ProjectListStateHandler(this, 2))
        builder.add(EditProjectNameStateProperty.INSTANCE, ProjectListFragmentLambda(this, 27))
        builder.add(CompleteMissingMediaDialogStateProperty.INSTANCE, CompleteMissingMediaDialogHandler(this))
        builder.add(DeleteProjectDialogStateAccessor.INSTANCE, DeleteProjectDialogObserver(this))
        builder.add(EditProjectNotesStateProperty.INSTANCE, ProjectListFragmentLambda(this, 29))
        builder.add(HelpAndSettingsWindowOpenProperty.INSTANCE, ProjectListStateHandler(this, 0))
        builder.add(ExternalMissingMediaDialogOpenProperty.INSTANCE, ProjectListFragmentLambda(this, 15))
        builder.add(DeviceMissingMediaDialogOpenProperty.INSTANCE, ProjectListStateHandler(this, 3))
        builder.add(SearchMissingMediaDialogOpenProperty.INSTANCE, ProjectListFragmentLambda(this, 16))
        builder.add(NewLumaProjectWindowStateProperty.INSTANCE, NewProjectWindowObserver(this))
        builder.add(OptimizeProjectDialogOpenAccessor.INSTANCE, ProjectListFragmentLambda(this, 23))
        builder.add(app.projectlist.bindings.ProjectSortingWindowStateProperty.INSTANCE, ProjectListFragmentLambda(this, 21))
        builder.add(app.projectlist.bindings.OptimizeProgressDialogStateProperty.INSTANCE, ProjectListFragmentLambda(this, 25))
        builder.add(app.projectlist.bindings.ProjectNotExistsWindowStateProperty.INSTANCE, ProjectListFragmentLambda(this, 26))
        projectListRenderer = builder.build()
    }

    /**
     * Fed from the tooltip view model in initUi. One rule reacts to whether a tooltip should show,
     * the other to whether a project is selected.
     */
    val tooltipStateRenderer = DiffDispatcher(
        arrayListOf(
            DiffRule(ShouldShowTooltipProperty.INSTANCE, ProjectListStateHandler(this, 0), StructuralEquality),
            DiffRule(HasSelectedProjectProperty.INSTANCE, ProjectListFragmentLambda(this, 1), StructuralEquality)
        )
    )
    /**
     * Its only rule watches projectListPlayerState, the value that resetPlayerToProject sets to
     * ProjectListPlayerState.Project.
     */
    val playerStateRenderer = DiffDispatcher(
        arrayListOf(
            DiffRule(ProjectListPlayerStateProperty.INSTANCE, ProjectListFragmentLambda(this, 12), StructuralEquality)
        )
    )

    /**
     * Each getter forces its Lazy and casts the ViewModel to the concrete class. The first read
     * creates the view model, so it depends on viewModelFactory having been injected.
     */
    val exportViewModel: ExportViewModel
        get() = exportViewModelLazy.value as ExportViewModel

    val importViewModel: ImportViewModel
        get() = importViewModelLazy.value as ImportViewModel

    val playerViewModel: PlayerViewModel
        get() = playerViewModelLazy.value as PlayerViewModel


    // Members the decompiled Java helpers (ProjectListFragmentLambda, StateUpdateRunnable, ProjectListTask,
    // ImportWindowObserver, NewProjectWindowObserver...) read on the fragment: the export/help windows are
    // created on first use (each takes only a Context), the dialogs are kept in the fields they assign.
    /**
     * The share window; a type picked in it goes to ExportViewModel.onExportTypeSelected (ProjectListFunctionReference 3),
     * its close (button or touch outside) to onExportBack (ExportActionReference 17), so the share button opens it again.
     */
    @JvmField val lazyDeleteHandler: Lazy<ShareExportWindow> = lazy {
        ShareExportWindow(requireContext()).apply {
            setOnItemSelected(ProjectListFunctionReference(exportViewModel, 3))
            setOnWindowClosed(ExportActionReference(exportViewModel, 17))
        }
    }
    /**
     * Each of these export windows is created once, on first read, and connected to
     * exportViewModel through wiredTo. None exists until a handler asks for it.
     */
    @JvmField val lazyDuplicateHandler: Lazy<ExportDestinationsView> = lazy { ExportDestinationsView(requireContext()).wiredTo(exportViewModel) }
    @JvmField val lazyHelpHandler: Lazy<MovieSettingsView> = lazy { MovieSettingsView(requireContext()).wiredTo(exportViewModel) }
    @JvmField val lazyAlertHandler: Lazy<AudioSettingsPopup> = lazy { AudioSettingsPopup(requireContext()).wiredTo(exportViewModel) }
    @JvmField val lazyPopupHandler: Lazy<ExportInfoWindow> = lazy { ExportInfoWindow(requireContext()).wiredTo(exportViewModel) }
    @JvmField val lazyConsolidateHandler: Lazy<ExportSettingsView> = lazy { ExportSettingsView(requireContext()).wiredTo(exportViewModel) }
    /**
     * The import window's sort window (StateUpdateRunnable 20): its picks go to the import view model (ViewActionAdapter
     * 25-27), and its close clears the open state, as the gallery's import sort window's (GalleryFragmentLambda2 9).
     */
    @JvmField val lazyColorTagHandler: Lazy<MediaViewAndSortView> = lazy {
        MediaViewAndSortView(requireContext()).apply {
            onViewTypeChanged = ViewActionAdapter(importViewModel, 25)
            onViewFieldChanged = ViewActionAdapter(importViewModel, 26)
            onViewSortDirectionChanged = ViewActionAdapter(importViewModel, 27)
            onWindowClosed = callbacks.ViewModelAction(importViewModel, 21)
        }
    }
    @JvmField val lazyShareHandler: Lazy<HelpAndSettingsWindow> = lazy {
        // Closing the window clears the list's open flag, so its button opens it again (as the storyline's window does).
        HelpAndSettingsWindow(requireContext()).apply {
            // Captured once when the window is built, so both callbacks below act on the list view
            // model the fragment had at that moment.
            val list = this@ProjectListFragment.viewModel
            // Uses getCurrentValue and setViewState rather than currentState and setState. It
            // copies only isHelpAndSettingsWindowOpen, so every other field of the list state
            // keeps its value.
            setOnWindowClosed { list.setViewState(list.getCurrentValue().copy(isHelpAndSettingsWindowOpen = false)) }
            // A valid support code uploads the selected project under it (first-commit ProjectListFragmentLambda 5: SupportProjectUploadCoroutine).
            setOnStartUploadProject(ProjectListFragmentLambda(this@ProjectListFragment, 5))
            // A reset of all settings closes the app as the storyline's window does (StorylineCallback 16).
            setOnCloseApplication { list.sendEvent(ProjectListActions.FINISH_TASK) }
        }
    }
    /**
     * Inflated with the fragment's layoutInflater on first read. Its root becomes the content of
     * lazySortingHandler's dialog, so a handler updating this binding changes what that dialog
     * shows.
     */
    @JvmField val lazyOptimizeHandler: Lazy<OptimizeProgressBinding> = lazy { OptimizeProgressBinding.inflate(layoutInflater) }
    /** The open new-project dialog (NewProjectWindowObserver sets and clears it). */
    @JvmField var actionSheet: NewProjectDialog? = null
    /** The open rename dialog (ProjectListFragmentLambda sets and clears it). */
    @JvmField var popupMenu: RenameProjectDialogHolder? = null
    /** The import view model, under the name the Java import/search helpers read. */
    fun getColorTagViewModel(): ImportViewModel = importViewModel
    /** ProjectListToggleHandler reads the optimize dialog through a getter, the other handlers as a field. */
    fun getOptimizeDialog(): AlertDialog? = optimizeDialog
    /** Optimize dialog open (ProjectListToggleHandler 0): the optimize window, centred once the view is laid out (ProjectListTask 2). */
    fun showOptimizeDialog() {
        // Posting queues the task on the view's handler, so it runs after the work already queued
        // on the main thread. requireView throws IllegalStateException if the fragment has no view
        // when this is called.
        requireView().post(ProjectListTask(this, 2))
    }
    /** The list binding, for ProjectListToggleHandler (the Java base holds it as a field). */
    fun getBinding(): LayoutBinding? = binding
    /** The player view model, under the name the Java state handlers read. */
    fun getConsolidationViewModel(): PlayerViewModel = playerViewModel
    /** The export view model, under the name the Java search/upload handler reads. */
    fun getSortingViewModel(): ExportViewModel = exportViewModel
    /**
     * Casts the shared editor Lazy's value. The first call creates the view model through the
     * injected factory.
     */
    fun getEditorViewModel(): EditorViewModel = editorViewModelLazy.value as EditorViewModel
    /** The import window, created on first use (ImportWindowObserver reads the Lazy itself). */
    @JvmField val typeAdapterLazy: Lazy<ImportProjectWindow> = lazy {
        // Its picks go to the import view model, as the gallery's import window's (FileTypeFilterFactory).
        ImportProjectWindow(requireContext()).apply {
            // Each callback wraps importViewModel in a DelegatingFunction or an ActionCallback of
            // a fixed kind. The window forwards its item picks, navigation clicks, sort button and
            // close to them.
            onItemSelected = { app.titles.DelegatingFunction(importViewModel, 19).invoke(it) }
            onNavigationItemClick = { app.titles.DelegatingFunction(importViewModel, 20).invoke(it) }
            onSortButtonClick = app.titles.ActionCallback(importViewModel, 17)::invoke
            setOnWindowClosed(app.titles.ActionCallback(importViewModel, 20))
        }
    }
    /**
     * Reading the value forces the window into existence, so calling this is enough to build it.
     */
    fun getImportWindow(): ImportProjectWindow = typeAdapterLazy.value
    /** The external-missing-media dialog (ProjectListFragmentLambda kind 15 sets and clears it). */
    @JvmField var helpDialog: AlertDialog? = null
    /** The tooltip view model's Lazy, under the name ActionLongClickListener (kind 2) reads. */
    @JvmField val tooltipViewModelDelegate: Lazy<ViewModel> = tooltipViewModelLazy
    /** The editor view model's Lazy, under the names the click/dismiss listeners read. */
    @JvmField val consolidationViewModel: Lazy<ViewModel> = editorViewModelLazy
    /**
     * Same Lazy as consolidationViewModel. The backticked name matches the $delegate suffix Kotlin
     * gives a delegated property's backing field, so callers written against that name reach the
     * editor view model.
     */
    @JvmField val `consolidationViewModel$delegate`: Lazy<ViewModel> = editorViewModelLazy
    /**
     * The add/edit-destinations window (StateUpdateRunnable 18 shows it at the share button), wired like
     * the other screens' destination editors; it closes through ExportActionReference 1.
     */
    @JvmField val lazyActionHandler: Lazy<LorleLiaWindow> = lazy {
        LorleLiaWindow(requireContext()).apply {
            setOnItemsReordered(ExportItemsReorderedHandler(exportViewModel))
            setOnWindowClosed(ExportActionReference(exportViewModel, 1))
            setTitle(getString(R.string.edit_destinations__title))
        }
    }
    /**
     * The edit-sources window (StateUpdateRunnable 19 shows it at the import button, ProjectListFragmentLambda 6
     * hides it); it closes through ExportActionReference 0 (ImportViewModel.closeLorleLiaWindow).
     */
    @JvmField val lazyImportHandler: Lazy<LorleLiaWindow> = lazy {
        // Same window class as lazyActionHandler; only the reorder handler, the close action and
        // the title string differ, and here they are bound to importViewModel instead of
        // exportViewModel.
        LorleLiaWindow(requireContext()).apply {
            setOnItemsReordered(EditSourceReorderHandler(importViewModel))
            setOnWindowClosed(ExportActionReference(importViewModel, 0))
            setTitle(getString(R.string.edit_sources__title))
        }
    }
    /** The optimize progress dialog (ProjectListFragmentLambda shows/dismisses it) holding the optimize progress view. */
    @JvmField val lazySortingHandler: Lazy<AlertDialog> = lazy {
        // The Lazy keeps this to a single dialog. The progress view's root can have only one
        // parent, so a second dialog built on the same root would throw once the view is added
        // again. onDestroyView dismisses the dialog only if it was created.
        AlertDialog.Builder(requireContext()).setView(lazyOptimizeHandler.value.root).create()
    }
    /** The loading overlay: the progress view of BaseProgressFragment. */
    @JvmField var loadingView: View? = null
    /**
     * Calls the base class's showProgress, then keeps the base's progressView in loadingView so
     * handlers can later reach the same overlay view.
     */
    fun showLoadingView() {
        showProgress(false)
        loadingView = progressView
    }

    /**
     * Only the list view model's dispatcher goes to the base class here. This class attaches the
     * other five to their view models' LiveData in initUi and in the view-creation and visibility
     * handlers.
     */
    override fun stateRenderer(): DiffDispatcher = projectListRenderer

    override fun onEvent(event: Any) {
        // An event that is not a ProjectListAction makes the cast throw ClassCastException. Any
        // action other than the three matched ones falls through and does nothing.
        when (event as ProjectListAction) {
            ProjectListActions.FINISH_TASK -> {
                // Finishes the activity and removes its task from the recent tasks list. With no
                // attached activity, nothing happens.
                activity?.finishAndRemoveTask()
            }
            // Both success dialogs are built only while an activity is attached. The consolidate
            // dialog uses button and dismiss listener kind 0, and the optimize dialog uses kind 1
            // of both.
            ProjectListActions.CONSOLIDATE_SUCCESS -> {
                activity?.let {
                    val builder = DialogBuilder(it, R.style.HelpAndSettingsDialogStyle)
                    builder.setTitle(R.string.optimize_project__consolidating)
                    builder.setMessage(R.string.optimize_project__consolidate_success_alert)
                    builder.setPositiveButton(R.string.OK, ProjectListButtonClickListener(this, 0))
                    builder.setOnDismissListener(ProjectListDismissListener(this, 0))
                    builder.show()
                }
            }
            ProjectListActions.OPTIMIZE_SUCCESS -> {
                activity?.let {
                    val builder = DialogBuilder(it, R.style.HelpAndSettingsDialogStyle)
                    builder.setTitle(R.string.optimize_project__optimizing)
                    builder.setMessage(R.string.optimize_project__optimize_success_alert)
                    builder.setPositiveButton(R.string.OK, ProjectListButtonClickListener(this, 1))
                    builder.setOnDismissListener(ProjectListDismissListener(this, 1))
                    builder.show()
                }
            }
        }
    }

    /**
     * Teardown order matters. Dismiss listeners are cleared before any dismiss so no handler runs
     * on the way out, and fields are nulled so nothing keeps the destroyed layout's dialogs. The
     * renderers' previousState is reset so that, after a new view is built, the first state is not
     * compared against what was rendered into the old views. super runs last, once the dialogs are
     * gone.
     */
    override fun onDestroyView() {
        // The view can already be null here, hence the safe calls. Removal only works with the
        // instance that initUi added.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        exportViewModel.clearSelection()
        deleteDialog?.setOnDismissListener(null)
        colorTagDialog?.setOnDismissListener(null)
        sortingDialog?.setOnDismissListener(null)
        optimizeDialog?.setOnDismissListener(null)
        duplicateDialog?.setOnDismissListener(null)
        shareDialog?.setOnDismissListener(null)
        consolidateDialog?.setOnDismissListener(null)
        alertDialog?.setOnDismissListener(null)
        help?.setOnDismissListener(null)
        deleteDialog?.dismiss()
        colorTagDialog?.dismiss()
        sortingDialog?.dismiss()
        optimizeDialog?.dismiss()
        duplicateDialog?.dismiss()
        shareDialog?.dismiss()
        consolidateDialog?.dismiss()
        alertDialog?.dismiss()
        help?.dismiss()
        // The isInitialized check avoids creating the dialog, and inflating its progress view,
        // only to dismiss it.
        if (lazySortingHandler.isInitialized()) lazySortingHandler.value.dismiss()
        deleteDialog = null
        colorTagDialog = null
        sortingDialog = null
        optimizeDialog = null
        duplicateDialog = null
        shareDialog = null
        consolidateDialog = null
        alertDialog = null
        // The holder's dialog is typed loosely, so it is cast before its listener is cleared and
        // it is dismissed. The holder itself is dropped a few lines below.
        renameDialogHolder?.let { holder ->
            (holder.dialog as AlertDialog?)?.setOnDismissListener(null)
            (holder.dialog as AlertDialog?)?.dismiss()
            holder.dialog = null
        }
        // NewProjectDialog is dismissed through its own dismiss after its inner dialog's listener
        // is cleared. The field is nulled below.
        newProjectDialog?.let { projectDialog ->
            projectDialog.dialog?.setOnDismissListener(null)
            projectDialog.dismiss()
        }
        renameDialogHolder = null
        newProjectDialog = null
        help = null
        tooltipStateRenderer.previousState = null
        playerStateRenderer.previousState = null
        exportStateRenderer.previousState = null
        editorStateRenderer.previousState = null
        super.onDestroyView()
    }

    /**
     * Hiding clears the export selection and detaches exportStateObserver, so a hidden list does
     * not render export state. On show, the observer is attached again and LiveData delivers the
     * latest value to it, so the renderer catches up with changes made while hidden.
     * viewLifecycleOwner throws if this runs while the fragment has no view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        val observer = exportStateObserver
        if (hidden) {
            exportViewModel.clearSelection()
            exportViewModel.stateLiveData().removeObserver(observer)
        } else {
            exportViewModel.stateLiveData().observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * The visible flag is true only between the end of onResume and the start of onPause, since it
     * is cleared before super.onPause and set after super.onResume.
     */
    override fun onPause() {
        viewModel.setScreenVisible(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setScreenVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment created hidden skips this step, and onHiddenChanged attaches the observer
        // once the fragment is shown.
        if (!isHidden) {
            exportViewModel.stateLiveData().observe(viewLifecycleOwner, exportStateObserver)
        }
    }

    /**
     * Records the display size first, then subscribes the renderers and wires the list and
     * toolbar. It relies on binding being set and on the fragment having a view.
     */
    override fun initUi(view: View) {
        val listViewModel = viewModel
        val context = requireContext()
        val point = Point()
        val display: Display?
        if (Build.VERSION.SDK_INT >= 30) {
            display = context.display
        } else {
            val systemService = context.getSystemService("window")
            val manager = if (systemService is WindowManager) systemService else null
            display = manager?.defaultDisplay
        }
        // getRealSize reports the full screen without subtracting window decorations. If no
        // display was found, the point stays 0 by 0 and that is what the state receives.
        display?.getRealSize(point)
        // Written through copy, so displaySize is the only field of the list state that changes.
        listViewModel.setState((listViewModel.currentState() as ProjectListState).copy(displaySize = point))

        (tooltipViewModelLazy.value as TooltipViewModel).stateLiveData()
            .observe(viewLifecycleOwner, ObserverAdapter(18, ViewActionAdapter(tooltipStateRenderer, 28)))
        // Like the tooltip observer above, each observer is tied to viewLifecycleOwner, so
        // LiveData removes it when the view is destroyed. Import, editor and player-state updates
        // each reach their own renderer.
        importViewModel.stateLiveData()
            .observe(viewLifecycleOwner, ObserverAdapter(18, ViewActionAdapter(importStateRenderer, 29)))
        (editorViewModelLazy.value as EditorViewModel).stateLiveData()
            .observe(viewLifecycleOwner, ObserverAdapter(18, ProjectListFunctionReference(editorStateRenderer, 0)))
        (playerStateViewModelLazy.value as PlayerStateViewModel).stateLiveData()
            .observe(viewLifecycleOwner, ObserverAdapter(18, ProjectListFunctionReference(playerStateRenderer, 1)))

        // The adapter outlives the view, so these three callbacks are set again on each call. Item
        // clicks, long clicks and notes clicks go to lambda kinds 9, 10 and 11.
        val adapter = projectAdapter
        adapter.onItemClick = ProjectListFragmentLambda(this, 9)
        adapter.onItemLongClick = ProjectListFragmentLambda(this, 10)
        adapter.onNotesClick = ProjectListFragmentLambda(this, 11)

        // binding!! throws if the base has no binding yet. The cast is needed because the base
        // holds the binding only as a generic ViewBinding, and it repeats for every view below.
        val recycler = (binding!! as FragmentProjectListBinding).rvProjectsList
        // With no item animator, list updates from the adapter appear at once instead of
        // animating.
        recycler.itemAnimator = null
        recycler.adapter = adapter
        // Portrait layouts get a single-column list and others a two-column grid.
        // GridLayoutManager extends LinearLayoutManager, which lets one variable hold either.
        val manager: LinearLayoutManager =
            if (recycler.resources.getBoolean(R.bool.is_portrait_orientation)) {
                LinearLayoutManager(recycler.context)
            } else {
                GridLayoutManager(recycler.context, 2)
            }
        recycler.layoutManager = manager

        (binding!! as FragmentProjectListBinding).ivToTracks.setOnClickListener(ProjectListClickListener(this, 0))
        (binding!! as FragmentProjectListBinding).ivCreateProject.setOnClickListener(ProjectListClickListener(this, 3))
        (binding!! as FragmentProjectListBinding).tvCreateFirstProject.setOnClickListener(ProjectListClickListener(this, 4))
        (binding!! as FragmentProjectListBinding).ivImportProject.setOnClickListener(ProjectListClickListener(this, 5))
        (binding!! as FragmentProjectListBinding).ivDuplicateProject.setOnClickListener(ProjectListClickListener(this, 6))
        (binding!! as FragmentProjectListBinding).ivOptimizeProject.setOnClickListener(ProjectListClickListener(this, 7))
        (binding!! as FragmentProjectListBinding).ivDeleteProject.setOnClickListener(ProjectListClickListener(this, 8))
        (binding!! as FragmentProjectListBinding).ivProjectColorTag.setOnClickListener(ProjectListClickListener(this, 9))
        (binding!! as FragmentProjectListBinding).ivSearch.setOnClickListener(ProjectListClickListener(this, 10))
        (binding!! as FragmentProjectListBinding).ivSorting.setOnClickListener(ProjectListClickListener(this, 11))
        val searchField: TextView = (binding!! as FragmentProjectListBinding).etSearchProjects
        searchField.addTextChangedListener(p2_2(this, 7))
        // Added on every view built here and removed in onDestroyView, with the same
        // layoutListener instance both times.
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val helpButton: View = (binding!! as FragmentProjectListBinding).ivHelpAndSettings
        helpButton.setOnLongClickListener(LongClickHandler(this, 2))
        // Android hands touch events to an OnTouchListener before the view's own click and
        // long-click handling. If the listener returns true, the other two listeners do not see
        // the event.
        helpButton.setOnTouchListener(TouchHandler(this, 5))
        helpButton.setOnClickListener(ProjectListClickListener(this, 1))
        (binding!! as FragmentProjectListBinding).ivShare.setOnClickListener(ProjectListClickListener(this, 2))
        // The player view model's events, not its state, are observed here. They reach lambda kind
        // 8 for as long as the view lives.
        playerViewModel.eventLiveData()
            .observe(viewLifecycleOwner, ObserverAdapter(18, ProjectListFragmentLambda(this, 8)))
    }

    /**
     * Binds the layout by hand. Each required child is looked up in turn, with missingId set just
     * before each lookup, so when one is absent the run block is left early and the error names
     * that view. For example, if every view up to ivSorting is found but ivToTracks is not,
     * missingId is R.id.ivToTracks and the message ends with its resource name. bottomToolbar and
     * projectTitleView must exist but are not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        val view = inflater.inflate(R.layout.fragment_project_list, container, false)
        // Tracks the last looked-up id so a missing view can be reported by name
        var missingId = R.id.bottomToolbar
        run {
            ViewBindings.findChildViewById(view, R.id.bottomToolbar) as ConstraintLayout? ?: return@run
            missingId = R.id.etSearchProjects
            val etSearchProjects =
                ViewBindings.findChildViewById(view, R.id.etSearchProjects) as TextInputEditText? ?: return@run
            missingId = R.id.ivCreateProject
            val ivCreateProject = ViewBindings.findChildViewById(view, R.id.ivCreateProject) as ImageView? ?: return@run
            missingId = R.id.ivDeleteProject
            val ivDeleteProject = ViewBindings.findChildViewById(view, R.id.ivDeleteProject) as ImageView? ?: return@run
            missingId = R.id.ivDuplicateProject
            val ivDuplicateProject =
                ViewBindings.findChildViewById(view, R.id.ivDuplicateProject) as ImageView? ?: return@run
            missingId = R.id.ivHelpAndSettings
            val ivHelpAndSettings =
                ViewBindings.findChildViewById(view, R.id.ivHelpAndSettings) as ImageView? ?: return@run
            missingId = R.id.ivImportProject
            val ivImportProject = ViewBindings.findChildViewById(view, R.id.ivImportProject) as ImageView? ?: return@run
            missingId = R.id.ivOptimizeProject
            val ivOptimizeProject =
                ViewBindings.findChildViewById(view, R.id.ivOptimizeProject) as ImageView? ?: return@run
            missingId = R.id.ivProjectColorTag
            val ivProjectColorTag =
                ViewBindings.findChildViewById(view, R.id.ivProjectColorTag) as ImageView? ?: return@run
            missingId = R.id.ivSearch
            val ivSearch = ViewBindings.findChildViewById(view, R.id.ivSearch) as ImageView? ?: return@run
            missingId = R.id.ivShare
            val ivShare = ViewBindings.findChildViewById(view, R.id.ivShare) as ImageView? ?: return@run
            missingId = R.id.ivSorting
            val ivSorting = ViewBindings.findChildViewById(view, R.id.ivSorting) as ImageView? ?: return@run
            missingId = R.id.ivToTracks
            val ivToTracks = ViewBindings.findChildViewById(view, R.id.ivToTracks) as ImageView? ?: return@run
            missingId = R.id.projectTitleView
            ViewBindings.findChildViewById(view, R.id.projectTitleView) as TextView? ?: return@run
            missingId = R.id.rvProjectsList
            val rvProjectsList =
                ViewBindings.findChildViewById(view, R.id.rvProjectsList) as MeasuredRecyclerView? ?: return@run
            missingId = R.id.tilSearch
            val tilSearch = ViewBindings.findChildViewById(view, R.id.tilSearch) as TextInputLayout? ?: return@run
            missingId = R.id.tvCreateFirstProject
            val tvCreateFirstProject =
                ViewBindings.findChildViewById(view, R.id.tvCreateFirstProject) as TextView? ?: return@run
            // This return leaves createBinding itself because run is inline. The layout's root
            // must be a ConstraintLayout, or the cast throws.
            return FragmentProjectListBinding(
                view as ConstraintLayout,
                etSearchProjects, ivCreateProject, ivDeleteProject, ivDuplicateProject, ivHelpAndSettings,
                ivImportProject, ivOptimizeProject, ivProjectColorTag, ivSearch, ivShare, ivSorting,
                ivToTracks, rvProjectsList, tilSearch, tvCreateFirstProject
            )
        }
        // Reached only when a lookup returned null. getResourceName gives the id's full
        // package:type/entry name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The component holder is created once and cached in ApiModule, so later fragments reuse it.
     * The factory taken from it is then stored for the view-model lazies.
     */
    override fun inject() {
        val isChromeOs = LumaApp.isChromeOs
        val component = AppContainer.appComponent()
        var holder = ApiModule.componentHolder
        if (holder == null) {
            holder = ComponentHolder(component, 0)
            ApiModule.componentHolder = holder
        }
        val factory = ((holder.component as ComponentProvider) as AppComponent).viewModelFactory()
        // checkNotNull throws NullPointerException when the component yields no factory, so
        // viewModelFactory is never set to null here.
        Preconditions.checkNotNull(factory)
        viewModelFactory = factory
    }

    /**
     * Static entry points for Java callers. Each one takes the fragment explicitly and works on
     * that instance.
     */
    companion object : app.fragment.FragmentCompanion {
        const val TAG: String = "ProjectListFragment"

        @JvmStatic
        fun getImportWindow(fragment: ProjectListFragment): ImportProjectWindow = fragment.getImportWindow()

        /** The properties of the view-bound windows, in the order the Java lambdas index them. */
        @JvmField
        val windowDelegates: Array<KProperty<*>> = arrayOf(
            ProjectListFragment::projectSortingPopupWindow,
            ProjectListFragment::colorTagWindow,
            ProjectListFragment::optimizeProjectWindow
        )

        /**
         * Hands out the private projectListHelper, creating it on the first call.
         */
        @JvmStatic
        fun getProjectListHelper(fragment: ProjectListFragment): Any =
            fragment.projectListHelper

        /**
         * launch returns at once, so the project sync runs on the view model's scope while the
         * player state switches to Project and refreshProjects starts; neither waits for the sync.
         */
        @JvmStatic
        fun resetPlayerToProject(fragment: ProjectListFragment) {
            val listViewModel = fragment.viewModel
            listViewModel.scope.launch { ProjectSyncStarter(listViewModel)() }
            val playerStateViewModel = fragment.playerStateViewModelLazy.value as PlayerStateViewModel
            val state = playerStateViewModel.currentState() as PlayerUiState
            // Only projectListPlayerState changes. If it was already Project,
            // playerStateRenderer's rule sees equal values and does not call its handler.
            playerStateViewModel.setState(state.copy(projectListPlayerState = ProjectListPlayerState.Project))
            fragment.viewModel.refreshProjects()
        }

        /**
         * The project opens once the missing-media check passed (ProjectListFragmentLambda 2): the
         * players switch to the project, as [resetPlayerToProject] does.
         */
        @JvmStatic
        fun continueOpeningProject(fragment: ProjectListFragment) = resetPlayerToProject(fragment)

        /** updateSortingIcon under the name the Java lambdas call (sorting window and direction changes). */
        @JvmStatic
        fun setIconDrawable(fragment: ProjectListFragment, sorting: ProjectSorting) = updateSortingIcon(fragment, sorting)

        @JvmStatic
        fun updateSortingIcon(fragment: ProjectListFragment, sorting: ProjectSorting) {
            // Loads the icon for the given direction with the activity's theme and puts it on the
            // sorting button. requireActivity throws when the fragment is detached, and binding!!
            // throws when the view is gone.
            val resources = fragment.resources
            val iconId = sorting.iconId
            val theme = fragment.requireActivity().theme
            val typedValueCache = ResourcesHelper.TEMP_VALUE
            val drawable = ResourcesCompat.getDrawable(resources, iconId, theme)
            (fragment.binding!! as FragmentProjectListBinding).ivSorting.setImageDrawable(drawable)
        }
    }
}
