/*
 * Runs the media gallery screen: a RecyclerView of media bound to GalleryViewModel, whose picks,
 * previews and inserts go to the activity-wide editor, storyline, import, player and project list
 * view models. Four StateRenderers turn state into UI. galleryRenderer is handed to the base class
 * through stateRenderer(), while initViews feeds storyLineRenderer, editorRenderer and
 * importRenderer from their view models' liveState for as long as the view lives. One-shot actions
 * arrive through onEvent, which turns them into editor previews, media inserts whose target track
 * comes from calculateTrackLevel, list scrolls, a folder picker or a billing flow. Windows and
 * dialogs live on the fragment and other classes reach them through its fields and companion
 * helpers, and onDestroyView dismisses dialogs and drops renderer state and adapter callbacks
 * before the view goes.
 */
package com.pelnodor.luma.ui.screens.gallery

import app.storyline.drag.startMediaDrag
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelFragment
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import transaction.TransactionStatusController
import app.sync.BillingDataStore
import app.export.files.HighlightedWordTouchListener as BreadcrumbTouchListener
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import app.colortag.ColorTagPanel as ColorTagWindow
import lorlelia.LorleLiaWindow as EditSourceWindow
import app.gallery.selection.SelectedGalleryMediaWindow
import com.pelnodor.luma.ui.custom.gestures.ScrollGridLayoutManager
import com.pelnodor.luma.ui.custom.gestures.ScrollLinearLayoutManager
import app.viewsort.MediaViewAndSortView as ViewAndSortWindow
import app.ui.mediasources.MediaSearchPopup as ChoiceMediaLibraryWindow
import app.ui.mediasources.MediaSourcesPopupView as MediaSourcePopupWindow
import app.sync.RemoteConfigValueLoader as ConfigStore
import app.ui.binding.ColorPickerBinding as FragmentGalleryBinding
import delegates.viewLifecycleBound
import app.viewmodel.StructuralEquality
import app.editor3.AudioSelection
import app.editor3.EditorViewModel
import app.editor3.ViewState as EditorViewState
import app.editor3.EmptySelection
import app.editor3.ImageSelection
import app.editor3.TitleSelection
import app.editor3.TransitionSelection
import app.editor3.VideoSelection
import gallery.BillingProgressHandler
import app.gallery.ColorTagWindowHandler as ColorTagsHandler
import gallery.LorleLiaHandler
import gallery.FragmentCallback
import gallery.FragmentStateHandler
import gallery.FragmentSupplier
import app.gallery.GalleryAdapter
import gallery.GalleryAdapterObserver
import app.gallery.DirtyFlagHolder as GalleryClickHelper
import app.gallery.GalleryClickListener
import gallery.GalleryErrorHandler
import app.gallery.GalleryEvent
import app.gallery.ShowImagePreview
import app.gallery.ShowTitlePreview
import app.gallery.GalleryItemTouchListener2 as GalleryItemTouchListener
import gallery.GalleryScrollListener
import app.gallery.GallerySpanSizeLookup
import gallery.GalleryStateObserver
import app.gallery.GalleryViewModel
import app.gallery.GalleryUiState as GalleryViewState
import app.gallery.copy
import app.gallery.FileTypeFilterFactory as ImportMediaWindowFactory
import gallery.ImportProgressHandler
import gallery.ImportedAssetsHandler
import gallery.KeywordsHandler
import gallery.MediaLibrarySourceHandler
import gallery.SearchTextWatcher
import gallery.SelectedMediaLibraryHandler
import app.gallery.MediaSourceStateHandler2 as SelectedSourceHandler
import gallery.SelectionHandler
import app.gallery.MediaSelectionLambda as SelectionTypeHandler
import gallery.SortTypeHandler
import gallery.ValsaraSubscriptionHandler
import app.obvidor.ThumbnailLoader
import app.exportimport.ImportViewModel
import app.exportimport.ImportViewState
import app.ui.importlist.ImportMediaWindow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media3.MediaRepository
import mvi.StateBinding
import mvi.StateRenderer
import mvi.StateRendererBuilder
import app.projectinfo.MediaEventHandler as BreadcrumbClickHandler
import app.player4.PlayerViewModel
import app.project.ProjectListViewModel
import app.projects2.ProjectListPlayerState as ProjectsMode
import result.ResourceManager as ResourceProvider
import app.presets2.KeyListenerAdapter as SearchKeyListener
import app.storyline.StoryLineViewModel
import app.storyline.ViewState as StoryLineViewState
import trim.TrimMode

/**
 * The gallery screen fragment: GalleryViewModel is its own view model, and FragmentGalleryBinding
 * (ColorPickerBinding under an alias) is its view binding, built in createBinding.
 */
class GalleryFragment : ViewModelFragment<GalleryViewModel, FragmentGalleryBinding>(GalleryViewModel::class.java) {

    /**
     * These injected fields are filled in when inject() runs through the app component. They are
     * lateinit, so reading one before that throws.
     */
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var configStore: ConfigStore
    @Inject lateinit var thumbnailLoader: ThumbnailLoader
    @Inject lateinit var billingDataStore: BillingDataStore
    @Inject lateinit var mediaRepository: MediaRepository
    @Inject lateinit var appVersion: AppVersion

    /**
     * activityViewModels scopes these view models to the hosting activity, so other fragments of
     * that activity share the same instances. All of them are built by viewModelFactory.
     */
    val playerViewModel: PlayerViewModel by activityViewModels { viewModelFactory }
    val editorViewModel: EditorViewModel by activityViewModels { viewModelFactory }
    val storyLineViewModel: StoryLineViewModel by activityViewModels { viewModelFactory }
    val importViewModel: ImportViewModel by activityViewModels { viewModelFactory }
    val projectListViewModel: ProjectListViewModel by activityViewModels { viewModelFactory }

    /** The import view model under the name the gallery lambdas use (its lorle-lia window and import sort callbacks). */
    val mainViewModel: ImportViewModel get() = importViewModel

    /**
     * The relayout run 50 ms after a non-empty gallery list is loaded (StateUpdateRunnable 14's "fixLFAD1112").
     * Inferred: GalleryFragmentLambda2 25 is the one case that re-lays the list out, and only while the binding exists.
     */
    @JvmField val galleryLambda = app.gallery.GalleryFragmentLambda2(this, 25)

    /** The view model factory under the name GalleryFragmentLambda2's store lookups read. */
    val viewModelOwner: androidx.lifecycle.ViewModelProvider.Factory get() = viewModelFactory

    var minScale = 0F
    var scale = 1.0f
    var maxScale = 0F

    @JvmField var clipStyle: ClipStyle = ClipStyle.NoWaveform

    /**
     * Open dialogs are kept here so the view teardown can close them. dismissAllDialogs handles
     * the six from colorTagDialog down; galleryErrorDialog is not among them.
     */
    var galleryErrorDialog: Dialog? = null
    var colorTagDialog: Dialog? = null
    var mediaSourceDialog: Dialog? = null
    var lorleLiaDialog: Dialog? = null
    var viewAndSortDialog: Dialog? = null
    var choiceMediaLibraryDialog: Dialog? = null
    var selectedMediaDialog: Dialog? = null

    val colorTagWindow: ColorTagWindow by viewLifecycleBound(FragmentCallback(this, 2), FragmentCallback(this, 3))

    // блокирует повторный показ окна выбранных медиа, пока предыдущий не завершен
    val galleryClickHelper = GalleryClickHelper()

    /**
     * One adapter serves the fragment's whole life, created on first use and reused across view
     * recreations. This is why onDestroyView clears its item callbacks rather than dropping the
     * adapter.
     */
    val galleryAdapter by lazy { GalleryAdapter(this) }

    val mediaSourceWindow: MediaSourcePopupWindow by viewLifecycleBound(
        FragmentCallback(this, 16),
        FragmentCallback(this, 17)
    )
    val editMainSourcesWindow: EditSourceWindow by viewLifecycleBound(FragmentCallback(this, 4), FragmentCallback(this, 5))
    val viewAndSortWindow: ViewAndSortWindow by viewLifecycleBound(FragmentSupplier(this, 3), FragmentSupplier(this, 4))
    val choiceMediaLibraryWindow: ChoiceMediaLibraryWindow by viewLifecycleBound(
        FragmentCallback(this, 0),
        FragmentCallback(this, 1)
    )
    /**
     * The first read builds the window through ImportMediaWindowFactory. The lazy belongs to the
     * fragment, not the view, so the same window outlives a view recreation.
     */
    val importMediaWindow: ImportMediaWindow get() = importWindow.value

    /** The import window's lazy, as the decompiled gallery lambdas read it (importWindow.getValue()). */
    @JvmField
    val importWindow: Lazy<ImportMediaWindow> = lazy(ImportMediaWindowFactory(this))

    // Dialogs the decompiled gallery lambdas keep on the fragment, so that the closing state can dismiss them.
    @JvmField var tutorialDialog: androidx.appcompat.app.AlertDialog? = null
    @JvmField var renameDialog: androidx.appcompat.app.AlertDialog? = null
    @JvmField var mediaActionsDialog: androidx.appcompat.app.AlertDialog? = null
    @JvmField var noRestorePurchasesDialog: androidx.appcompat.app.AlertDialog? = null
    @JvmField var subscriptionDialog: androidx.appcompat.app.AlertDialog? = null
    @JvmField var removeLinkDialog: androidx.appcompat.app.AppCompatDialog? = null
    @JvmField var paymentDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Both helpers come from lazy(initializer), with a FragmentCallback kind as the initializer.
     * Each is built on first access and then kept for the fragment's life.
     */
    val mediaDragHelper by lazy(FragmentCallback(this, 9))
    val searchKeyboardHelper by lazy(FragmentCallback(this, 6))
    val selectedGalleryMediaWindow: SelectedGalleryMediaWindow by viewLifecycleBound(
        FragmentSupplier(this, 0),
        FragmentSupplier(this, 1)
    )

    /**
     * Each StateBinding pairs one ImportViewState property with its handler, using
     * StructuralEquality as the comparison. The renderer is fed from importViewModel.liveState in
     * initViews.
     */
    val importRenderer = StateRenderer(
        arrayListOf(
            StateBinding(ImportViewState::importedAssets, ImportedAssetsHandler(this), StructuralEquality),
            StateBinding(ImportViewState::importProgress, ImportProgressHandler(this), StructuralEquality),
            StateBinding(ImportViewState::editSourceState, FragmentStateHandler(this, 3), StructuralEquality),
            StateBinding(ImportViewState::viewAndSortWindowState, FragmentStateHandler(this, 4), StructuralEquality),
            StateBinding(ImportViewState::importWindowState, app.gallery.ImportWindowStateHandler(this), StructuralEquality)
        )
    )

    /**
     * Renders only two editor state properties: the current selection and the payment window
     * state. It is fed from editorViewModel.liveState in initViews.
     */
    val editorRenderer = StateRenderer(
        arrayListOf(
            StateBinding(EditorViewState::selection, SelectionHandler(this), StructuralEquality),
            StateBinding(EditorViewState::valsaraPaymentWindowState, app.gallery.ValsaraPaymentHandler(this), StructuralEquality),
        )
    )

    /**
     * The FragmentCallback kind 25 that answers a back press. Per initViews, it reports whether
     * the gallery used the press, for example by closing an open folder.
     */
    val backPressedHandler = FragmentCallback(this, 25)

    /**
     * Maps each GalleryViewState property to the handler that applies it to the views. This
     * renderer is the one stateRenderer() returns, so it follows the gallery view model's own
     * state.
     */
    val galleryRenderer = StateRendererBuilder(5).apply {
        bind(GalleryViewState::isLoading, FragmentStateHandler(this@GalleryFragment, 20))
        bind(GalleryViewState::infoMessage, GalleryStateObserver(this@GalleryFragment, 0))
        bind(GalleryViewState::viewType, GalleryStateObserver(this@GalleryFragment, 12))
        bind(GalleryViewState::selectedSource, SelectedSourceHandler(this@GalleryFragment))
        bind(GalleryViewState::isGalleryRefreshing, FragmentStateHandler(this@GalleryFragment, 15))
        bind(GalleryViewState::sortType, SortTypeHandler(this@GalleryFragment))
        bind(GalleryViewState::selectionType, SelectionTypeHandler(this@GalleryFragment))
        bind(GalleryViewState::viewSortWindowState, FragmentStateHandler(this@GalleryFragment, 16))
        bind(GalleryViewState::selectedGalleryMediaWindowState, FragmentStateHandler(this@GalleryFragment, 17))
        bind(GalleryViewState::colorTags, ColorTagsHandler(this@GalleryFragment))
        bind(GalleryViewState::mediaLibrarySource, MediaLibrarySourceHandler(this@GalleryFragment))
        bind(GalleryViewState::currentSelectedMedia, FragmentStateHandler(this@GalleryFragment, 18))
        bind(GalleryViewState::keywords, KeywordsHandler(this@GalleryFragment))
        bind(GalleryViewState::title, FragmentStateHandler(this@GalleryFragment, 19))
        bind(GalleryViewState::isChangeSelectionButtonEnabled, FragmentStateHandler(this@GalleryFragment, 21))
        bind(GalleryViewState::isColorTagButtonEnabled, FragmentStateHandler(this@GalleryFragment, 22))
        bind(GalleryViewState::isAllMediaSelected, FragmentStateHandler(this@GalleryFragment, 23))
        bind(GalleryViewState::showSearch, FragmentStateHandler(this@GalleryFragment, 24))
        bind(GalleryViewState::mediaSearchIconState, FragmentStateHandler(this@GalleryFragment, 25))
        bind(GalleryViewState::isShowMultiselect, FragmentStateHandler(this@GalleryFragment, 26))
        bind(GalleryViewState::choiceMediaLibraryState, FragmentStateHandler(this@GalleryFragment, 27))
        bind(GalleryViewState::searchMediaTooltip, FragmentStateHandler(this@GalleryFragment, 28))
        bind(GalleryViewState::galleryError, GalleryErrorHandler(this@GalleryFragment))
        bind(GalleryViewState::viewAndSortSettings, FragmentStateHandler(this@GalleryFragment, 29))
        bind(GalleryViewState::valsaraKeywordPanelState, GalleryStateObserver(this@GalleryFragment, 1))
        bind(GalleryViewState::valsaraSubscription, ValsaraSubscriptionHandler(this@GalleryFragment))
        bind(GalleryViewState::billingProgress, BillingProgressHandler(this@GalleryFragment))
        bind(GalleryViewState::lorleLia, LorleLiaHandler(this@GalleryFragment))
        bind(GalleryViewState::mediaSources, app.gallery.MediaSourceStateHandler(this@GalleryFragment))
        bind(GalleryViewState::editGalleryNotesDialogState, GalleryStateObserver(this@GalleryFragment, 7))
        bind(GalleryViewState::editGalleryNameDialogState, GalleryStateObserver(this@GalleryFragment, 8))
        bind(GalleryViewState::selectedMediaLibrary, SelectedMediaLibraryHandler(this@GalleryFragment))
        bind(GalleryViewState::isTutorialDialogOpened, GalleryStateObserver(this@GalleryFragment, 9))
        bind(GalleryViewState::multiselectionTouchType, GalleryStateObserver(this@GalleryFragment, 10))
        bind(GalleryViewState::selectedMediaSrcList, GalleryStateObserver(this@GalleryFragment, 11))
        bind(GalleryViewState::selectedFilesUris, GalleryStateObserver(this@GalleryFragment, 13))
        bind(GalleryViewState::isDeleteButtonShown, GalleryStateObserver(this@GalleryFragment, 14))
        bind(GalleryViewState::isDeleteButtonEnabled, GalleryStateObserver(this@GalleryFragment, 15))
        bind(GalleryViewState::selectedTransitionEffect, GalleryStateObserver(this@GalleryFragment, 16))
        bind(GalleryViewState::selectedTitlesIds, GalleryStateObserver(this@GalleryFragment, 17))
        bind(GalleryViewState::isDeleteCustomSelectedTitlesDialogOpen, GalleryStateObserver(this@GalleryFragment, 18))
        bind(GalleryViewState::galleryList, app.gallery.GalleryListHandler(this@GalleryFragment))
        bind(GalleryViewState::noRestorePurchasesDialogState, app.gallery.NoRestorePurchasesDialogHandler(this@GalleryFragment))
        bind(GalleryViewState::removeFileLinkDialogState, app.gallery.RemoveFileLinkDialogHandler(this@GalleryFragment))
    }.build()

    /**
     * Mirrors storyline state the gallery needs, such as timeline scale, frame rate, aspect ratio,
     * clip style, drag state and default durations. It is fed from storyLineViewModel.liveState in
     * initViews.
     */
    val storyLineRenderer = StateRendererBuilder(5).apply {
        bind(StoryLineViewState::timelineScale, FragmentStateHandler(this@GalleryFragment, 11))
        bind(StoryLineViewState::projectFrameRate, FragmentStateHandler(this@GalleryFragment, 12))
        bind(StoryLineViewState::projectAspectRatio, FragmentStateHandler(this@GalleryFragment, 13))
        bind(StoryLineViewState::clipStyle, FragmentStateHandler(this@GalleryFragment, 14))
        bind(StoryLineViewState::galleryMediaDragState, FragmentStateHandler(this@GalleryFragment, 7))
        bind(StoryLineViewState::photoDefaultDuration, FragmentStateHandler(this@GalleryFragment, 8))
        bind(StoryLineViewState::titleDefaultDuration, FragmentStateHandler(this@GalleryFragment, 9))
        bind(StoryLineViewState::transitionDefaultDuration, FragmentStateHandler(this@GalleryFragment, 10))
    }.build()

    // The view-bound windows' delegates under the names the decompiled gallery lambdas read
    // (`delegate.getValue(fragment, windowProperties[i])`); each hands on to the property above, so
    // there is one window per view.
    @JvmField val colorTagPanelLazy: ReadOnlyProperty<Fragment, ColorTagWindow> = ReadOnlyProperty { _, _ -> colorTagWindow }
    /**
     * The same object as colorTagPanelLazy, so both names reach the one colorTagWindow.
     */
    @JvmField val colorTagPanelDelegate: ReadOnlyProperty<Fragment, ColorTagWindow> = colorTagPanelLazy
    @JvmField val mediaSourcesPopupDelegate: ReadOnlyProperty<Fragment, MediaSourcePopupWindow> = ReadOnlyProperty { _, _ -> mediaSourceWindow }
    @JvmField val viewSortPopupDelegate: ReadOnlyProperty<Fragment, ViewAndSortWindow> = ReadOnlyProperty { _, _ -> viewAndSortWindow }
    @JvmField val mediaSourcesWindow: ReadOnlyProperty<Fragment, ChoiceMediaLibraryWindow> = ReadOnlyProperty { _, _ -> choiceMediaLibraryWindow }
    @JvmField val selectedMediaWindow: ReadOnlyProperty<Fragment, SelectedGalleryMediaWindow> = ReadOnlyProperty { _, _ -> selectedGalleryMediaWindow }
    /**
     * The same delegate object as selectedMediaWindow.
     */
    @JvmField val selectedMediaLazy: ReadOnlyProperty<Fragment, SelectedGalleryMediaWindow> = selectedMediaWindow

    /** The import's edit-sources window (GalleryCallback 3 shows it for a media import): GalleryFragmentLambda2 4, its reorders go to the import view model. */
    @JvmField val lorleLiaWindow: Lazy<EditSourceWindow> = lazy { app.gallery.GalleryFragmentLambda2(this, 4).invoke() as EditSourceWindow }
    /**
     * The same Lazy instance as lorleLiaWindow, so reading either builds the window only once.
     */
    @JvmField val lorleLiaLazy: Lazy<EditSourceWindow> = lorleLiaWindow

    /** The import window's view-and-sort popup anchored at ivImportMedia (GalleryFragmentLambda2 9: its picks go to the import view model). */
    @JvmField val importMediaPopupLazy: Lazy<ViewAndSortWindow> = lazy { app.gallery.GalleryFragmentLambda2(this, 9).invoke() as ViewAndSortWindow }

    // Audio/video gain and pan the gallery's audio preview callbacks store (GalleryCallback).
    @JvmField var audioGain = 0f
    @JvmField var videoGain = 0f
    @JvmField var panValue = 0f

    /** Injected; the gallery's list handler asks it whether an edit transaction defers the list update. */
    @Inject lateinit var transactionStatusController: TransactionStatusController

    /** The gallery adapter under the names the decompiled lambdas use. */
    fun getAdapter(): GalleryAdapter = galleryAdapter
    /**
     * Both accessors return the single galleryAdapter instance.
     */
    fun getListAdapter(): GalleryAdapter = galleryAdapter

    /** The view-and-sort window's delegate under the name GalleryCallback's load state reads (windowProperties[3]). */
    @JvmField val viewSortWindow: ReadOnlyProperty<Fragment, ViewAndSortWindow> = viewSortPopupDelegate

    /**
     * The previewed selection's owner (GalleryCallback 7 clears it when media are dragged over the
     * storyline): the editor view model, whose selection the preview shows.
     */
    fun getSelectionController(): EditorViewModel = editorViewModel

    /** The panel GalleryCallback 0 refreshes after the current item changed: the gallery list. */
    fun getClipPanel(): GalleryAdapter = galleryAdapter

    /** How a long-press insert goes into the storyline (InsertMediaCoroutine). */
    fun getPasteModeHelper(): app.gallery.GalleryPasteModeHelper = app.gallery.GalleryPasteModeHelper

    /**
     * The popup GalleryFragmentLambda's kinds from 5 up show. No code builds such a kind (FragmentSupplier
     * uses 0, 1, 3, 4), so there is no popup: a holder with no view that binds nothing.
     */
    fun getPopupHolder(): app.gallery.GalleryPopupHolder = app.gallery.GalleryPopupHolder()

    /**
     * The gallery tab PlaybackToggleAction 0 reads. Behaviour not shown by any caller: no code builds
     * mode 0 or sets a tab type, so the holder keeps its default.
     */
    @JvmField val tabState = app.gallery.GalleryTabState()

    /**
     * The shortcut controller (the process-wide one ProjectFragment is given): GalleryFragmentHandler
     * reads whether it is closed before it lays the list out again.
     */
    fun getShortcutController(): app.common.ShortcutViewModel =
        app.di2.AppContainer.appComponent().transactionStatusControllerProvider.get()

    /** The import view model, under the name the decompiled lambdas ask for (its importType). */
    fun getSourceController(): ImportViewModel = importViewModel

    /** A source picked in the media sources window: the gallery shows it. */
    fun onMediaSourceItemClicked(item: com.pelnodor.luma.domain.entity.gallery.media.MediaSourceItem) {
        // The view model receives the item's main source together with its title.
        viewModel.setMediaSource(item.mainMediaSource, item.title)
    }

    /**
     * Puts the text in tvTitle and installs a fresh touch listener for that text. The previous
     * listener is replaced on each call.
     */
    fun setBreadcrumbTitle(text: String) {
        val tvTitle = binding.tvTitle
        // The highlight color is resolved against the current context, so the fragment must be
        // attached when this runs.
        val color = ContextCompat.getColor(requireContext(), R.color.breadcrumb_selection)
        val onBreadcrumbClick = BreadcrumbClickHandler(this, 1)
        tvTitle.text = text
        // The listener is given the view, the same text, the highlight color and
        // BreadcrumbClickHandler kind 1 to call on a click.
        tvTitle.setOnTouchListener(BreadcrumbTouchListener(tvTitle, text, color, onBreadcrumbClick))
    }

    /**
     * Switches the media list between list and grid display. The background color and the layout
     * manager both change with the type.
     */
    fun applyViewType(type: ViewTypeDirectionType) {
        // Only List gets the dark grey background; Grid and every other type get piano black.
        val backgroundColor = when (type) {
            ViewTypeDirectionType.List -> R.color.grey_dark
            else -> R.color.piano_black
        }
        binding.layRefreshMedia.background =
            ColorDrawable(ContextCompat.getColor(requireContext(), backgroundColor))

        // Only Grid gets a grid manager; any other type falls back to a linear one. Both are
        // LinearLayoutManager subtypes, so either fits the declared type.
        val layoutManager: LinearLayoutManager = when (type) {
            ViewTypeDirectionType.Grid -> {
                val context = requireContext()
                val itemWidth = resources.getDimensionPixelSize(R.dimen.gallery__item_width)
                // Column width is the item width plus one margin. For example, a 120 px item width
                // and an 8 px margin give 128 px columns.
                val columnWidth = resources.getDimensionPixelSize(R.dimen.main_margin_8dp) + itemWidth
                ScrollGridLayoutManager(context, columnWidth).apply {
                    // GallerySpanSizeLookup decides how many columns each item spans in the grid.
                    spanSizeLookup = GallerySpanSizeLookup(this@GalleryFragment)
                }
            }
            else -> ScrollLinearLayoutManager(requireContext())
        }
        // Setting a new layout manager makes the RecyclerView lay out its items again with it.
        binding.rvMedia.layoutManager = layoutManager
    }

    /**
     * Gives the base class the gallery renderer. The other three renderers are wired up in
     * initViews instead.
     */
    override fun stateRenderer() = galleryRenderer

    /**
     * Turns the gallery view model's one-shot events into UI actions or calls on other view
     * models. Events no branch matches are ignored.
     */
    override fun onEvent(event: Any) {
        when (event) {
            GalleryEvent.CheckProjectState -> {
                // The project state is checked only while nothing is being previewed.
                if (editorViewModel.selection == EmptySelection.INSTANCE) {
                    storyLineViewModel.checkProjectState()
                }
            }
            is GalleryEvent.ShowSelectedMedia -> {
                // The click helper's lock stops a second selected-media window from opening while
                // one is pending. showSelectedMediaWindow releases it on the paths that show
                // nothing.
                if (!galleryClickHelper.isLocked) {
                    galleryClickHelper.isLocked = true
                    val selectedAssets = viewModel.getSelectedAssets()
                    showSelectedMediaWindow(binding.layRoot, selectedAssets, null, event.x, event.y, true)
                }
            }
            is GalleryEvent.OpenMediaFolder -> {
                // ACTION_OPEN_DOCUMENT_TREE lets the user pick a folder. The result comes back
                // through onActivityResult with request code 666.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                startActivityForResult(intent, 666)
            }
            is app.gallery.StartValsaraSub -> {
                // activity is null once the fragment is detached; in that case the billing flow is
                // not started.
                val activity = activity
                if (activity != null) {
                    billingDataStore.launchBillingFlow(activity, event.valsaraSubProduct.sku)
                }
            }
            is GalleryEvent.ShowTransitionPreview -> {
                // Each preview event wraps its item in the matching selection type and shows it in
                // the editor. Video and audio previews open in TrimMode.Normal with the event's
                // segments.
                editorViewModel.showSelectedPreview(TransitionSelection(event.transitionId))
            }
            is ShowImagePreview -> {
                editorViewModel.showSelectedPreview(ImageSelection(event.mediaAsset))
            }
            is ShowTitlePreview -> {
                editorViewModel.showSelectedPreview(TitleSelection(event.mediaAsset))
            }
            is GalleryEvent.ShowVideoPreview -> {
                editorViewModel.showSelectedPreview(VideoSelection(event.video, TrimMode.Normal, event.segments))
            }
            is GalleryEvent.ShowAudioPreview -> {
                editorViewModel.showSelectedPreview(AudioSelection(event.audio, TrimMode.Normal, event.segments))
            }
            is GalleryEvent.ClearPreview -> {
                // An empty selection clears the editor preview.
                editorViewModel.showSelectedPreview(EmptySelection.INSTANCE)
            }
            is GalleryEvent.InsertMedia -> {
                // addMedia is given a lambda that finds the target track level for the assets at a
                // position. Insert and overwrite both ask for it with makeAudioTrack false.
                editorViewModel.addMedia(event.media) { assets, position ->
                    calculateTrackLevel(assets, position, false)
                }
            }
            is GalleryEvent.OverwriteMedia -> {
                editorViewModel.addMedia(event.media) { assets, position ->
                    calculateTrackLevel(assets, position, false)
                }
            }
            is GalleryEvent.AppendMedia -> {
                // Append is the one insert that passes makeAudioTrack true, which lets audio go to
                // the main track in an empty project (see calculateTrackLevel).
                editorViewModel.addMedia(event.media) { assets, position ->
                    calculateTrackLevel(assets, position, true)
                }
            }
            is GalleryEvent.HighlightTimeline -> {
                editorViewModel.highlightTimeline(1500L)
            }
            is GalleryEvent.ScrollToPosition -> {
                val position = event.position
                // A position at or past the end of the list is ignored. For example, with 10
                // items, position 10 does nothing and position 9 scrolls to the last item.
                if (position < galleryAdapter.itemCount) {
                    binding.rvMedia.scrollToPosition(position)
                    // The item at that position becomes the selected gallery model, and the
                    // timeline is refreshed after it.
                    viewModel.selectGalleryModel(galleryAdapter.currentList[position])
                    storyLineViewModel.refreshTimeline()
                }
            }
        }
    }

    /**
     * Runs on each view creation. It subscribes the three extra renderers, pushes orientation into
     * state, and wires the list, buttons, search field, panels and back handling.
     */
    override fun initViews(view: View) {
        // Observing with viewLifecycleOwner stops each subscription when the view is destroyed, so
        // a recreated view subscribes again without doubling up.
        storyLineViewModel.liveState.observe(viewLifecycleOwner, Observer(storyLineRenderer::render))
        editorViewModel.liveState.observe(viewLifecycleOwner, Observer(editorRenderer::render))
        importViewModel.liveState.observe(viewLifecycleOwner, Observer(importRenderer::render))

        val isPortraitOrientation = resources.getBoolean(R.bool.is_portrait_orientation)
        // The orientation comes from a resource qualifier and is pushed into state on every view
        // creation, so a rotation is reflected; the change is made on the state current then, so a state that a
        // load or the tutorial flag sets meanwhile on another thread is kept.
        viewModel.setViewState { copy(isPortraitOrientation = isPortraitOrientation) }

        binding.run {
            rvMedia.setGalleryClickHelper(galleryClickHelper)
            // With no item animator, list changes appear at once instead of animating.
            rvMedia.itemAnimator = null
            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll state until the adapter has
            // items, so a list that loads late still returns to its position.
            galleryAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            // The data observer and scroll listener are added to the shared adapter and the new
            // RecyclerView on each view creation.
            galleryAdapter.registerAdapterDataObserver(GalleryAdapterObserver(this@GalleryFragment, 1))
            rvMedia.adapter = galleryAdapter
            rvMedia.addOnScrollListener(GalleryScrollListener(this@GalleryFragment, 1))
            rvMedia.addOnItemTouchListener(GalleryItemTouchListener(this@GalleryFragment))

            // Each toolbar button gets its own GalleryClickListener kind, from 0 to 7, and kind 8
            // goes to the import button below.
            ivSelectedSource.setOnClickListener(GalleryClickListener(this@GalleryFragment, 0))
            ivViewAndSort.setOnClickListener(GalleryClickListener(this@GalleryFragment, 1))
            ivColorTag.setOnClickListener(GalleryClickListener(this@GalleryFragment, 2))
            ivSelectionType.setOnClickListener(GalleryClickListener(this@GalleryFragment, 3))
            ivAllSelect.setOnClickListener(GalleryClickListener(this@GalleryFragment, 4))
            ivDelete.setOnClickListener(GalleryClickListener(this@GalleryFragment, 5))
            ivSearch.setOnClickListener(GalleryClickListener(this@GalleryFragment, 6))
            tvMediaLibrarySource.setOnClickListener(GalleryClickListener(this@GalleryFragment, 7))

            // The search field reports each text change through SearchTextWatcher kind 6 and key
            // presses through SearchKeyListener kind 2.
            etSearchMedia.addTextChangedListener(SearchTextWatcher(this@GalleryFragment, 6))
            etSearchMedia.setOnKeyListener(SearchKeyListener(this@GalleryFragment, 2))

            // FragmentCallback kind 11 runs when the not-found panel is clicked.
            notFoundPanelView.setOnNotFoundPanelClicked(FragmentCallback(this@GalleryFragment, 11))

            ivImportMedia.setOnClickListener(GalleryClickListener(this@GalleryFragment, 8))

            keywordValsaraPanel.run {
                // FragmentStateHandler kind 5 handles a keyword click, and FragmentCallback kind
                // 12 clears the keyword selection.
                setOnKeywordClicked(FragmentStateHandler(this@GalleryFragment, 5))
                setClearKeywordsSelection(FragmentCallback(this@GalleryFragment, 12))
            }

            vGalleryError.run {
                // FragmentCallback kinds 13 and 14 show and dismiss the gallery error view.
                setShowGalleryError(FragmentCallback(this@GalleryFragment, 13))
                setDismissGalleryError(FragmentCallback(this@GalleryFragment, 14))
            }
        }
        // Back first closes a folder open in the list (backPressedHandler answers whether the gallery used the press).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, GalleryBackCallback(this))
    }

    /**
     * attachToParent is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGalleryBinding =
        FragmentGalleryBinding.inflate(inflater, container, false)

    override fun inject() {
        LumaApp.appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The billing cache starts on resume only when no billing flow is in progress and the
        // billing store reports ready.
        if (billingDataStore.state.value != BillingFlowProgress.InProgress && billingDataStore.isReady()) {
            billingDataStore.startCache()
        }
    }

    /**
     * Every activity result goes to the gallery view model unchanged, including the folder picker
     * result requested in onEvent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /*
      * Расчет уровня дорожки, на которую будут добавлены медиа.
      * */
    /** [calculateTrackLevel] under the names the decompiled insert coroutines call (same arguments and result). */
    fun findInsertIndex(mediaAssets: List<MediaAsset>, startPosition: Long, makeAudioTrack: Boolean): Int? =
        calculateTrackLevel(mediaAssets, startPosition, makeAudioTrack)

    /**
     * A second alias with the same arguments and result as calculateTrackLevel.
     */
    fun findInsertionIndex(mediaAssets: List<MediaAsset>, startPosition: Long, makeAudioTrack: Boolean): Int? =
        calculateTrackLevel(mediaAssets, startPosition, makeAudioTrack)

    /**
     * Returns the level of the track that media placed at startPosition should go on, or null when
     * there is no media or no fitting track. The span checked runs from the earliest asset start
     * to the end of the asset that starts last, both shifted by startPosition.
     */
    fun calculateTrackLevel(
        mediaAssets: List<MediaAsset>,
        startPosition: Long,
        makeAudioTrack: Boolean
    ): Int? {
        // The first asset in the given order, not the sorted one, decides the audio branch. An
        // empty list returns null straight away.
        val firstMediaAsset = mediaAssets.firstOrNull() ?: return null

        val project = storyLineViewModel.project

        // Sorting by start makes the first element the earliest start and the last element the
        // latest starting one.
        val sortedAssets = mediaAssets.sortedBy { it.startPosition }

        // For example, assets spanning 0 to 2000 and 3000 to 5000 placed at 10000 give start 10000
        // and end 15000.
        val start = (sortedAssets.firstOrNull()?.startPosition ?: 0L) + startPosition
        val end = (sortedAssets.lastOrNull()?.endPosition ?: 0L) + startPosition

        // Audio searches the audio tracks, unless an append (makeAudioTrack true) goes into an
        // empty project. That case falls through and returns level 0 below.
        if (!(makeAudioTrack && viewModel.isEmptyProject(project)) && firstMediaAsset is MediaAsset.Audio) {
            return viewModel.findTrack(project, false, start, end, makeAudioTrack)?.level
        }
        // в пустом проекте медиа попадают на основную дорожку
        if (viewModel.isEmptyProject(project)) {
            return 0
        }
        // Any non-audio media in a non-empty project searches the main tracks with makeAudioTrack
        // false.
        return viewModel.findTrack(project, true, start, end, false)?.level
    }

    /**
     * Opens the selected-media window for the given assets at x, y over the anchor. It releases
     * the click lock when it shows nothing.
     */
    fun showSelectedMediaWindow(
        anchor: View,
        mediaAssets: List<MediaAsset>,
        drawable: Drawable?,
        x: Int,
        y: Int,
        isDragged: Boolean
    ) {
        // With no assets, nothing is shown and the click lock is released so the next request can
        // open the window.
        if (mediaAssets.isEmpty()) {
            galleryClickHelper.release()
            return
        }
        // The assets are selected in the view model before the project check, so they stay
        // selected even when no project is open.
        viewModel.selectAssets(mediaAssets)
        // The window needs an open project. Otherwise the editor is told that no project is open,
        // and the lock is released.
        if ((projectListViewModel.state as app.projects2.ViewState).projectListPlayerState != ProjectsMode.Project) {
            editorViewModel.notifyNoProjectOpened()
            galleryClickHelper.release()
            return
        }
        // The window is shown from a coroutine on the main dispatcher, so it appears after this
        // method returns rather than during it.
        CoroutineScope(Dispatchers.Main).launch {
            selectedGalleryMediaWindow.show(anchor, mediaAssets, drawable, x, y, isDragged)
        }
    }

    /** The adapter's long tap (FilterGalleryCallback 1): the held items are dragged onto the storyline. */
    fun drawItem(anchor: View, galleryModels: List<*>, drawable: Drawable?, x: Int, y: Int, isDragged: Boolean) =
        startMediaDrag(anchor, galleryModels, drawable)

    /**
     * Tears down everything tied to the view before the base class handles its own teardown.
     */
    override fun onDestroyView() {
        dismissAllDialogs()
        // Clearing each renderer's last state means the next view starts with nothing carried over
        // from the destroyed one.
        storyLineRenderer.lastState = null
        editorRenderer.lastState = null
        importRenderer.lastState = null
        // The adapter outlives the view, so its click, long-click and select callbacks are cleared
        // here and the thumbnail loader is cleared.
        galleryAdapter.run {
            onItemClicked = null
            onItemLongClicked = null
            onItemSelected = null
            thumbnailLoader.clear()
        }
        super.onDestroyView()
    }

    /**
     * Closes the six window dialogs and forgets them.
     */
    private fun dismissAllDialogs() {
        // Dismiss listeners are removed first so that dismissing here does not run their callbacks
        // while the view is going away.
        colorTagDialog?.setOnDismissListener(null)
        mediaSourceDialog?.setOnDismissListener(null)
        lorleLiaDialog?.setOnDismissListener(null)
        viewAndSortDialog?.setOnDismissListener(null)
        choiceMediaLibraryDialog?.setOnDismissListener(null)
        selectedMediaDialog?.setOnDismissListener(null)

        colorTagDialog?.dismiss()
        mediaSourceDialog?.dismiss()
        lorleLiaDialog?.dismiss()
        viewAndSortDialog?.dismiss()
        choiceMediaLibraryDialog?.dismiss()
        selectedMediaDialog?.dismiss()

        // Clearing the fields stops the destroyed dialogs from being held or dismissed a second
        // time.
        colorTagDialog = null
        mediaSourceDialog = null
        lorleLiaDialog = null
        viewAndSortDialog = null
        choiceMediaLibraryDialog = null
        selectedMediaDialog = null
    }

    /**
     * Static entry points that other classes call with a fragment instance. Each one forwards to
     * the instance member of the same purpose.
     */
    companion object {
        /**
         * The fragment's view-bound windows as the decompiled lambdas index them (3 the view-and-sort
         * window, 4 the media library choice window, 5 the selected media window; 0 to 2 the color tag,
         * media sources and edit-sources windows).
         */
        @JvmField
        val windowProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(
            GalleryFragment::colorTagWindow, GalleryFragment::mediaSourceWindow, GalleryFragment::editMainSourcesWindow,
            GalleryFragment::viewAndSortWindow, GalleryFragment::choiceMediaLibraryWindow, GalleryFragment::selectedGalleryMediaWindow,
        )

        /** [windowProperties] under the other names the decompiled lambdas use. */
        @JvmField
        val windowDelegates: Array<kotlin.reflect.KProperty<*>> = windowProperties
        /**
         * Both names refer to the same array as windowProperties.
         */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = windowProperties

        /**
         * Forwards to setBreadcrumbTitle, so the view binding must exist when it is called.
         */
        @JvmStatic
        fun setTitleText(fragment: GalleryFragment, text: String) = fragment.setBreadcrumbTitle(text)

        @JvmStatic
        fun applyViewType(fragment: GalleryFragment, type: ViewTypeDirectionType) = fragment.applyViewType(type)

        /** The import window (the import state handler closes it). */
        @JvmStatic
        fun getImportController(fragment: GalleryFragment): ImportMediaWindow = fragment.importMediaWindow

        /**
         * Both import accessors return the same lazily built import window.
         */
        @JvmStatic
        fun getImportMediaWindow(fragment: GalleryFragment): ImportMediaWindow = fragment.importMediaWindow

        /** The edit-sources (LorleLia) window, which the media source handlers dismiss and show. */
        @JvmStatic
        fun mediaFileManager(fragment: GalleryFragment): EditSourceWindow = fragment.editMainSourcesWindow

        /** Shows the popup of [getPopupHolder] at [view]: there is none (see getPopupHolder). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun showPopup(fragment: GalleryFragment, view: android.view.View?) {}

        /** The fragment's player view model, as the decompiled lambdas read it. */
        @JvmStatic
        fun getPlayerViewModel(fragment: GalleryFragment): PlayerViewModel = fragment.playerViewModel
    }

    // members other files call
    /** What GalleryFragmentCoroutine starts after the view model's loadGallery. */
    @JvmField val loader = app.gallery.GalleryMediaLoader(this)
}
