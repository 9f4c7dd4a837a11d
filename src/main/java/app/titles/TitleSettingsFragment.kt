/*
 * Drives the title settings panel: it inflates and checks the layout, fills two RecyclerViews,
 * wires the tab and action buttons, the font picker and the type selector, and opens a popup for
 * editing title text. State changes reach the views through three DiffDispatchers. Each pairs
 * properties of a state with handlers: settingsActions follows the TitleEditorViewModel and is
 * handed to the base class as stateEmitter, presetActions follows the import view model and
 * layerSelectionActions the export view model, both observed in onBindView. Windows and adapters
 * are created lazily through TitleSettingsProvider selectors, and several are re-exposed under
 * second names that Java callbacks read. onDestroyView resets the export view model and clears the
 * last state of both observed dispatchers, while onPause and onResume switch the editor state's
 * paletteVisible flag.
 */
package app.titles

import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.di2.AppContainer
import app.ui.ViewModelFragment
import callbacks.PopupTextCallback
import app.viewmodel.StructuralEquality
import app.color.picker.ColorPickerListener
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment
import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState
import com.pelnodor.luma.domain.entity.title.TitleLayer
import app.presets2.RenamePresetWindow as RenameUserPresetWindow
import app.presets2.SavePresetWindow as SaveUserPresetWindow
import app.presets2.UserPresetMenu as UserPresetMenuWindow
import app.ui.binding.TitleEditorBinding
import delegateoptions.ClearPolicy
import app.di2.AppComponent
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import app.viewmodel.DiffDispatcherBuilder
import app.exportimport.ExportViewModel
import app.exportimport.ImportViewModel
import app.export.ui.ExportDestinationsView
import app.export.ui.ExportInfoWindow
import app.viewsort.MediaViewAndSortView
import lorlelia.LorleLiaWindow
import app.titlepopup.PresetNamePopupView
import app.fontpicker.FontPickerPopup
import fragmentdelegates.FragmentDelegates
import app.ui.importlist.ImportMediaWindow
import app.presets.dialog.PresetSpanSizeLookup
import app.export.files.EditorActionListener
import androidx.core.widget.doOnTextChanged
import titleeditor.ColorCommitCallback
import titleeditor.EdgeColorCallback
import titleeditor.FaceColorCallback
import app.title.OpenEditTitleTextDialog
import titleeditor.ShadowColorCallback
import app.title.TitleEditorViewModel
import app.title.getState
import app.title.TitleSettingsAdapter
import app.title.TitlesAdapter
import app.titlepopup.TextCommitDismissListener
import app.titlepopup.TitleTextInputView
import app.titlepopup.TitleTypeSelectorView
import utils.AndroidUtils
import api.ApiModule
import app.fragment.delegate.LiveDataObserverAdapter as ObserverAdapter
import viewmodelactions.ViewModelAction
import app.title.copy
import app.title.layer

/**
 * Also the ColorPickerListener for the title color picker: both picker callbacks decide from the
 * editor state's colorPickerState whether the shadow, face or edge setter receives the value.
 */
class TitleSettingsFragment : ViewModelFragment<TitleEditorViewModel, ViewBinding>(TitleEditorViewModel::class.java),
    ColorPickerListener {
    /**
     * Built with the activity's viewModelStore and default creation extras, so the same instance
     * lives as long as the activity and survives this fragment's view being destroyed;
     * onDestroyView calls reset on it for that reason.
     */
    val titleViewModel: ExportViewModel by com.bumptech.glide.c_2.s(
        this,
        ExportViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        TitleSettingsProvider(this, 6)
    )
    /**
     * Scoped to the activity in the same way as titleViewModel; its state feeds presetActions once
     * onBindView starts observing.
     */
    val presetViewModel: ImportViewModel by com.bumptech.glide.c_2.s(
        this,
        ImportViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        TitleSettingsProvider(this, 9)
    )
    @JvmField
    val importMediaWindowLazy: Lazy<ImportMediaWindow> = lazy(ImportMediaWindowProvider(this))
    /**
     * Reading this property creates the window on first use; the companion's getStyleEditorState
     * is the static route to it.
     */
    private val styleEditorState: ImportMediaWindow
        get() = importMediaWindowLazy.value
    @JvmField
    val mediaViewAndSortView: Lazy<MediaViewAndSortView> = lazy(TitleSettingsProvider(this, 8))
    @JvmField
    val exportInfoWindow: Lazy<ExportInfoWindow> = lazy(TitleSettingsProvider(this, 5))
    private val viewAndSortWindow by lazy(TitleSettingsProvider<Any>(this, 3))
    @JvmField
    val exportDestinationsView: Lazy<ExportDestinationsView> = lazy(TitleSettingsProvider(this, 4))
    @JvmField
    val lorleLiaWindow: Lazy<LorleLiaWindow> = lazy(TitleSettingsProvider(this, 1))
    /** The export popups under the names the Java export-state callback reads (StateUpdateRunnable). */
    @JvmField
    val exportDestinationsWindow: Lazy<ExportDestinationsView> = exportDestinationsView
    /**
     * Both aliases hold the same Lazy instances as the fields they mirror, so either name yields
     * one window, created once.
     */
    @JvmField
    val addEditDestinationsWindow: Lazy<LorleLiaWindow> = lorleLiaWindow
    @JvmField
    val viewSortWindow: Lazy<MediaViewAndSortView> = mediaViewAndSortView
    /**
     * Created on first read, which happens in onBindView when it becomes rvTitleAssets' adapter
     * and receives its pendingAction.
     */
    val titleAdapter: TitlesAdapter by lazy(TitleSettingsProvider<TitlesAdapter>(this, 18))
    /**
     * Created on first read in onBindView, where it becomes the adapter of rvTitleLayers.
     */
    val assetAdapter: TitleSettingsAdapter by lazy(TitleSettingsProvider<TitleSettingsAdapter>(this, 22))
    private val fontSelector: FontPickerPopup by lazy(TitleSettingsProvider<FontPickerPopup>(this, 7))
    /** The font picker, as the font window state's runnable (d_2 case 2) shows and closes it. */
    fun fontPicker(): FontPickerPopup = fontSelector
    /**
     * Kept as a Lazy so onBindView can reach its value and set the three selection callbacks on
     * the same instance.
     */
    val shapeSelector: Lazy<TitleTypeSelectorView> = lazy(TitleSettingsProvider<TitleTypeSelectorView>(this, 0))
    /**
     * Bound to the view lifecycle through FragmentDelegates.viewLifecycleLazy with
     * ClearPolicy.DEFAULT. It sits at index 0 of the companion's windowProperties, so the order of
     * these three delegated properties must match that array.
     */
    private val userPresetMenuWindow: UserPresetMenuWindow by FragmentDelegates.viewLifecycleLazy(
        this, TitleSettingsProvider<UserPresetMenuWindow>(this, 23), ClearPolicy.DEFAULT
    )
    /**
     * Index 1 of the companion's windowProperties array; public so callers can read it directly.
     */
    val saveUserPresetWindow: SaveUserPresetWindow by FragmentDelegates.viewLifecycleLazy(
        this, TitleSettingsProvider<SaveUserPresetWindow>(this, 17), ClearPolicy.DEFAULT
    )
    /**
     * Index 2 of the companion's windowProperties array, read from outside through
     * renamePresetWindow.
     */
    private val renameUserPresetWindow: RenameUserPresetWindow by FragmentDelegates.viewLifecycleLazy(
        this, TitleSettingsProvider<RenameUserPresetWindow>(this, 16), ClearPolicy.DEFAULT
    )
    /**
     * The Lazy is typed to a nullable view, so readers of value must handle null.
     */
    val presetNamePopup: Lazy<PresetNamePopupView?> = lazy(TitleSettingsProvider(this, 2))
    /** The layer order popup (12) and layer position popup (14), as the Java PopupRunnable reads them. */
    @JvmField
    val layerOrderPopup: Lazy<Any> = lazy(TitleSettingsProvider<Any>(this, 12))
    @JvmField
    val layerPositionPopup: Lazy<Any> = lazy(TitleSettingsProvider<Any>(this, 14))
    /**
     * Delegating to the public Lazy means this name and layerOrderPopup resolve to one instance.
     */
    private val layerOrderMenu by layerOrderPopup
    private val layerTouchListener by layerPositionPopup

    /**
     * Receives each import view model state from onBindView. Each rule pairs a property of that
     * state with a handler and the StructuralEquality comparison, covering edit source,
     * view-and-sort window and import window.
     */
    private val presetActions = DiffDispatcher(
        arrayListOf(
            DiffRule(EditSourceStateProperty.INSTANCE, TitleSettingsHandler(this, 1), StructuralEquality),
            DiffRule(ViewAndSortWindowStateProperty.INSTANCE, TitleSettingsHandler(this, 2), StructuralEquality),
            DiffRule(ImportWindowStateProperty.INSTANCE, ImportWindowStateHandler(this), StructuralEquality)
        )
    )
    /**
     * Nine rules over the editor view model state, registered in this order and built once when
     * the fragment is constructed; stateEmitter hands the result to the base class.
     */
    private val settingsActions = DiffDispatcherBuilder(5).also { builder ->
        builder.add(ColorPickerStateProperty.INSTANCE, ColorSelectionObserver(this))
        builder.add(SelectedLayerIdProperty.INSTANCE, TitleSettingsHandler(this, 22))
        builder.add(FontWindowShownProperty.INSTANCE, TitleSettingsHandler(this, 15))
        builder.add(LayerPositionShownProperty, TitleSettingsHandler(this, 16))
        builder.add(IsLayerOrderWindowShownProperty.INSTANCE, TitleSettingsHandler(this, 17))
        builder.add(TitleAssetsListProperty.INSTANCE, TitleSettingsHandler(this, 20))
        builder.add(TitleLayerListProperty.INSTANCE, TitleSettingsHandler(this, 21))
        builder.add(TitleAssetsTabProperty.INSTANCE, TitleSettingsHandler(this, 19))
        builder.add(DeleteUserPresetStateProperty.INSTANCE, TitleSettingsHandler(this, 18))
    }.build()
    /**
     * A single rule on the export window state; onBindView feeds it the export view model's
     * states, not the editor's.
     */
    private val layerSelectionActions = DiffDispatcher(
        arrayListOf(
            DiffRule(ExportWindowStateProperty.INSTANCE, ExportStateListener(this), StructuralEquality)
        )
    )
    /**
     * A Lazy so onBindView can attach the helper to rvTitleLayers on first access.
     */
    val itemTouchHelper: Lazy<androidx.recyclerview.widget.ItemTouchHelper> = lazy(
        TitleSettingsProvider<androidx.recyclerview.widget.ItemTouchHelper>(this, 10)
    )

    /** The title editor view model, under the name the toolbar actions read it by. */
    val windowProperties: TitleEditorViewModel
        get() = viewModel

    /** The user preset menu (windowProperties[0]) for the Java preset long-click callback (TitleActionLambda 0). */
    val userPresetMenu: UserPresetMenuWindow
        get() = userPresetMenuWindow

    /** The rename window (windowProperties[2]) for the Java rename callback (ActionDispatcher 2). */
    val renamePresetWindow: RenameUserPresetWindow
        get() = renameUserPresetWindow

    /** The export view model ([titleViewModel]) under the name the Java window factories read it by. */
    val exportViewModel: ExportViewModel
        get() = titleViewModel

    /** Glide's request manager of this fragment, as the Java title adapter factory reads it. */
    val requestManager: com.bumptech.glide.RequestManager
        get() = glide

    /** The import view model, under the name the edit-source callbacks read it by. */
    val importViewModel: ImportViewModel
        get() = presetViewModel

    /** The title list adapter, under the name the list callbacks read it by. */
    val itemsAdapter: TitlesAdapter
        get() = titleAdapter

    /** The binding while the view exists, null outside that span. */
    val bindingHolder: TitleEditorBinding?
        get() = viewBinding as TitleEditorBinding?

    private val binding: TitleEditorBinding
        get() = viewBinding!! as TitleEditorBinding

    /**
     * The editor state dispatcher reaches the base class only through this override.
     */
    override val stateEmitter: DiffDispatcher
        get() = settingsActions

    companion object {
        /**
         * The fragment's view-lifecycle window properties as the Java callbacks index them (the
         * delegated-properties array: 0 user preset menu, 1 save window, 2 rename window).
         */
        @JvmField
        val windowProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(
            TitleSettingsFragment::userPresetMenuWindow,
            TitleSettingsFragment::saveUserPresetWindow,
            TitleSettingsFragment::renameUserPresetWindow,
        )

        /**
         * Static bridge so Java callers can reach the private lazy window; the first call creates
         * it.
         */
        @JvmStatic
        fun getStyleEditorState(fragment: TitleSettingsFragment): ImportMediaWindow {
            return fragment.styleEditorState
        }
    }

    /**
     * Only OpenEditTitleTextDialog events are expected here: the unchecked cast throws
     * ClassCastException for any other type. The event's selectAll flag becomes cursorAtStart.
     */
    override fun onEvent(event: Any) {
        event as OpenEditTitleTextDialog
        showTitleTextEditor(event.selectAll, event.horizontalAlignment)
    }

    /**
     * Builds a TitleTextInputView, sizes a focusable PopupWindow to cover the tabs plus the asset
     * list, and shows it under the tab row. The popup is then seeded with the current layer's
     * text, and its gravity, editor action and text-change handlers are attached.
     */
    fun showTitleTextEditor(cursorAtStart: Boolean, align: HorizontalAlignment?) {
        val popup = TitleTextInputView(requireContext()).apply {
            horizontalAlignment = align
            // Text changes and submits are forwarded to the editor view model through
            // ForwardingCallback with two different selectors.
            onTextChange = ForwardingCallback(viewModel, 10)
            onTextSubmit = ForwardingCallback(viewModel, 11)
        }

        val settingsTab = binding.lTitleSettingsTabs
        // Only a TitleTextLayer supplies text; any other layer type, or a null text, starts the
        // editor empty, and that same value goes to the dismiss listener.
        val initialText = (viewModel.getState().layer as? TitleLayer.TitleTextLayer)?.text.orEmpty()

        val width = binding.rvTitleAssets.width
        val height = binding.rvTitleAssets.height
        // Sizes are read from views that are already laid out, so this must run while the view is
        // shown. Example: tabs 48 px, asset list 600×200 px and 8 dp = 16 px at density 2 give a
        // 600×264 popup.
        val contentHeight = binding.lTitleSettingsTabs.height + height
        val popupHeight = AndroidUtils.dpToPx(requireContext(), 8) + contentHeight
        val popupWindow = PopupWindow(popup, width, popupHeight).apply {
            // Focusable so the EditText inside can take keyboard input; the dismiss listener gets
            // the popup and the text it opened with.
            isFocusable = true
            setOnDismissListener(TextCommitDismissListener(popup, initialText))
        }

        // Anchored to the tab row with no offset, using the gravity overload of showAsDropDown.
        popupWindow.showAsDropDown(settingsTab, 0, 0, Gravity.BOTTOM)

        // Text gravity follows the layer's horizontal alignment; anything else falls back to start.
        val gravity = when (popup.horizontalAlignment) {
            HorizontalAlignment.Left -> Gravity.START
            HorizontalAlignment.Centered -> Gravity.CENTER_HORIZONTAL
            HorizontalAlignment.Right -> Gravity.END
            else -> Gravity.START
        }
        // The binding view named image must be an EditText; both uses here cast it.
        val popupBinding = popup.binding
        (popupBinding.image as EditText).gravity = gravity

        // The input view keeps a reference to the window that shows it.
        popup.popupWindow = popupWindow
        // Below API 30 only, the input view's visible display frame is queried into a new Rect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            popup.getWindowVisibleDisplayFrame(Rect())
        }

        val editText = popupBinding.image as EditText
        // Set after the gravity, so the seeded text is laid out with the layer's alignment from
        // the start.
        editText.setText(initialText)

        // True selects the whole initial text; false leaves the default cursor placement.
        if (cursorAtStart) editText.selectAll()

        // Runs 250 ms later on the EditText's message queue, after the popup has been shown.
        editText.postDelayed(androidx.appcompat.widget.j_2(editText, popup, 28), 250L)

        editText.setOnEditorActionListener(EditorActionListener(popup, 3))

        // Every edit is passed to a PopupTextCallback that holds the popup.
        editText.doOnTextChanged(PopupTextCallback(popup, 28))
    }

    /**
     * Runs before super so the dispatchers' last states are cleared while the fragment still holds
     * them. Without this, the first state the next view receives would be compared against one
     * from the previous view, and unchanged parts would not be pushed to the new views.
     */
    override fun onDestroyView() {
        titleViewModel.reset()
        presetActions.lastState = null
        layerSelectionActions.lastState = null
        super.onDestroyView()
    }

    /**
     * Each call replaces the whole editor state with a copy in which only paletteVisible changes;
     * it is cleared before the base pause runs.
     */
    override fun onPause() {
        val editorViewModel = viewModel
        editorViewModel.setState(editorViewModel.getState().copy(paletteVisible = false))
        super.onPause()
    }

    /**
     * Set back after the base resume, mirroring onPause.
     */
    override fun onResume() {
        super.onResume()
        val editorViewModel = viewModel
        editorViewModel.setState(editorViewModel.getState().copy(paletteVisible = true))
    }

    override fun onEditStart() {

    }

    override fun onEditEnd() {

    }

    /**
     * Commits the previewed value to whichever target the picker was opened for, using
     * ColorCommitCallback with a target-specific selector. The picker state is then always set to
     * Idle, so after this call onColorChanged no longer routes to any target. Example: in ForEdge
     * the value goes to setEdgeColor with selector 0, then the state becomes Idle.
     */
    override fun onPreviewChanged(toPreview: Int) {
        val editorViewModel = viewModel
        when (editorViewModel.getState().colorPickerState) {
            is TitleColorSelectionState.Open.ForShadow -> editorViewModel.setShadowAlpha(
                toPreview, ColorCommitCallback(editorViewModel, 13)
            )

            is TitleColorSelectionState.Open.ForFace -> editorViewModel.setFontOpacity(
                toPreview, ColorCommitCallback(editorViewModel, 3)
            )

            is TitleColorSelectionState.Open.ForEdge -> editorViewModel.setEdgeColor(
                toPreview, ColorCommitCallback(editorViewModel, 0)
            )

            // Idle applies nothing, but the state is still rewritten to Idle below.
            TitleColorSelectionState.Idle -> {}
        }
        editorViewModel.setState(
            editorViewModel.getState().copy(colorPickerState = TitleColorSelectionState.Idle)
        )
    }

    /**
     * Live color changes are applied through per-target callbacks (shadow, face, edge). Unlike
     * onPreviewChanged it leaves colorPickerState unchanged, so later changes keep going to the
     * same target.
     */
    override fun onColorChanged(color: Int) {
        val editorViewModel = viewModel
        when (editorViewModel.getState().colorPickerState) {
            is TitleColorSelectionState.Open.ForShadow -> editorViewModel.setShadowAlpha(
                color, ShadowColorCallback(editorViewModel)
            )

            is TitleColorSelectionState.Open.ForFace -> editorViewModel.setFontOpacity(
                color, FaceColorCallback(editorViewModel)
            )

            is TitleColorSelectionState.Open.ForEdge -> editorViewModel.setEdgeColor(
                color, EdgeColorCallback(editorViewModel)
            )

            // Listed so the when covers every picker state; with the picker closed the color is
            // ignored.
            TitleColorSelectionState.Idle -> {}
        }
    }

    /**
     * Observations use viewLifecycleOwner, so they stop when the view is destroyed and are set up
     * again for each new view. Each export or import state passes through an ObserverAdapter to
     * the matching dispatcher.
     */
    override fun onBindView(view: View) {
        titleViewModel.stateLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(9, ForwardingCallback(layerSelectionActions, 4))
        )
        presetViewModel.stateLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(9, ForwardingCallback(presetActions, 5))
        )
        // Set before the list gets its adapter, so items bound afterwards can use the action.
        titleAdapter.pendingAction = TitleActionLambda(this, 0)

        // A phone in portrait gets a single horizontal row, while any tablet or landscape layout
        // gets a grid. Example: is_portrait true and is_tablet false give a LinearLayoutManager;
        // is_portrait true and is_tablet true give a GridLayoutManager.
        val isPortrait = resources.getBoolean(R.bool.is_portrait_orientation)
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        with(binding) {
            rvTitleAssets.apply {
                adapter = titleAdapter
                // Without an item animator, list updates are applied without change animations.
                itemAnimator = null
                layoutManager = when {
                    isPortrait && !isTablet -> run {
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    }

                    else -> {
                        // The column count comes from a resource and is also passed to
                        // PresetSpanSizeLookup, so the per-item spans are worked out against the
                        // same count.
                        val spanCount = resources.getInteger(R.integer.title_settings__item_count)
                        GridLayoutManager(context, spanCount).apply {
                            spanSizeLookup = PresetSpanSizeLookup(this@TitleSettingsFragment, spanCount, 1)
                        }
                    }
                }
            }
            rvTitleLayers.apply {
                adapter = assetAdapter
                itemAnimator = null
                // First access creates the helper, which then handles touch gestures on the layer
                // list.
                itemTouchHelper.value.attachToRecyclerView(this)
            }
            // The four tabs and five action buttons share one listener class, told apart by the
            // indexes 0 to 8.
            ivTitlePresetsTab.setOnClickListener(TitleSettingsClickListener(this@TitleSettingsFragment, 0))
            ivTitleStylesTab.setOnClickListener(TitleSettingsClickListener(this@TitleSettingsFragment, 1))
            ivTitleShapesTab.setOnClickListener(TitleSettingsClickListener(this@TitleSettingsFragment, 2))
            ivTitleImagesTab.setOnClickListener(TitleSettingsClickListener(this@TitleSettingsFragment, 3))
            ivAddTitleLayer.setOnClickListener(TitleSettingsClickListener(this@TitleSettingsFragment, 4))
            ivDuplicateTitleLayer.setOnClickListener(TitleSettingsClickListener(this@TitleSettingsFragment, 5))
            ivEditTitleText.setOnClickListener(TitleSettingsClickListener(this@TitleSettingsFragment, 6))
            ivSaveTitleStyle.setOnClickListener(TitleSettingsClickListener(this@TitleSettingsFragment, 7))
            ivAddTitlePreset.setOnClickListener(TitleSettingsClickListener(this@TitleSettingsFragment, 8))
        }
        fontSelector.apply {
            setOnFontSelect(TitleSettingsHandler(this@TitleSettingsFragment, 3))
            // Closing the font window runs a ViewModelAction on the editor view model.
            setOnWindowClosed(ViewModelAction(this@TitleSettingsFragment.viewModel, 25))
        }
        shapeSelector.value.apply {
            // Each callback receives both the fragment and this selector instance, with a per-kind
            // index for image, shape and text.
            setOnImageSelected(TitleTypeSelectedCallback(this@TitleSettingsFragment, this, 0))
            setOnShapeSelected(TitleTypeSelectedCallback(this@TitleSettingsFragment, this, 1))
            setOnTextSelected(TitleTypeSelectedCallback(this@TitleSettingsFragment, this, 2))
        }

    }

    /**
     * Looks up each required child in a fixed order and returns at the innermost step once all are
     * found. id always holds the view currently being looked up, so the first missing one is the
     * one named in the exception.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_title_settings, container, false)

        // Id of the view currently looked up, reported if it is missing.
        var id = R.id.ivAddTitleLayer
        val ivAddTitleLayer = ViewBindings.findChildViewById<ImageView>(view, R.id.ivAddTitleLayer)
        if (ivAddTitleLayer != null) {
            id = R.id.ivAddTitlePreset
            val ivAddTitlePreset = ViewBindings.findChildViewById<ImageView>(view, R.id.ivAddTitlePreset)
            if (ivAddTitlePreset != null) {
                id = R.id.ivDuplicateTitleLayer
                val ivDuplicateTitleLayer =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.ivDuplicateTitleLayer)
                if (ivDuplicateTitleLayer != null) {
                    id = R.id.ivEditTitleText
                    val ivEditTitleText = ViewBindings.findChildViewById<ImageView>(view, R.id.ivEditTitleText)
                    if (ivEditTitleText != null) {
                        id = R.id.ivSaveTitleStyle
                        val ivSaveTitleStyle =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.ivSaveTitleStyle)
                        if (ivSaveTitleStyle != null) {
                            id = R.id.ivTitleImagesTab
                            val ivTitleImagesTab =
                                ViewBindings.findChildViewById<ImageView>(view, R.id.ivTitleImagesTab)
                            if (ivTitleImagesTab != null) {
                                id = R.id.ivTitlePresetsTab
                                val ivTitlePresetsTab =
                                    ViewBindings.findChildViewById<ImageView>(view, R.id.ivTitlePresetsTab)
                                if (ivTitlePresetsTab != null) {
                                    id = R.id.ivTitleShapesTab
                                    val ivTitleShapesTab =
                                        ViewBindings.findChildViewById<ImageView>(view, R.id.ivTitleShapesTab)
                                    if (ivTitleShapesTab != null) {
                                        id = R.id.ivTitleStylesTab
                                        val ivTitleStylesTab =
                                            ViewBindings.findChildViewById<ImageView>(view, R.id.ivTitleStylesTab)
                                        if (ivTitleStylesTab != null) {
                                            id = R.id.lOptionsTab
                                            // lOptionsTab must exist for the binding to be built,
                                            // though the binding does not keep a reference to it.
                                            if (ViewBindings.findChildViewById<LinearLayout>(
                                                    view, R.id.lOptionsTab
                                                ) != null
                                            ) {
                                                id = R.id.lTitleSettingsTabs
                                                val lTitleSettingsTabs = ViewBindings.findChildViewById<LinearLayout>(
                                                    view, R.id.lTitleSettingsTabs
                                                )
                                                if (lTitleSettingsTabs != null) {
                                                    id = R.id.rvTitleAssets
                                                    val rvTitleAssets = ViewBindings.findChildViewById<RecyclerView>(
                                                        view, R.id.rvTitleAssets
                                                    )
                                                    if (rvTitleAssets != null) {
                                                        id = R.id.rvTitleLayers
                                                        val rvTitleLayers =
                                                            ViewBindings.findChildViewById<RecyclerView>(
                                                                view, R.id.rvTitleLayers
                                                            )
                                                        if (rvTitleLayers != null) {
                                                            val thumbsDividerGuideline =
                                                                ViewBindings.findChildViewById<Guideline>(
                                                                    view, R.id.thumbsDividerGuideline
                                                                )
                                                            // The layout root must be a ConstraintLayout; any
                                                            // other root fails this cast.
                                                            return TitleEditorBinding(
                                                                view as ConstraintLayout,
                                                                ivAddTitleLayer,
                                                                ivAddTitlePreset,
                                                                ivDuplicateTitleLayer,
                                                                ivEditTitleText,
                                                                ivSaveTitleStyle,
                                                                ivTitleImagesTab,
                                                                ivTitlePresetsTab,
                                                                ivTitleShapesTab,
                                                                ivTitleStylesTab,
                                                                lTitleSettingsTabs,
                                                                rvTitleAssets,
                                                                rvTitleLayers,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. Example: if ivEditTitleText is absent, id
        // still holds R.id.ivEditTitleText, so the message gives its full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Supplies the view-model factory from the shared component holder, creating and storing a
     * holder in ApiModule on the first call.
     */
    override fun initialize() {
        LumaApp.isChromeOs
        val component = AppContainer.appComponent()
        // The component holder is created once and shared afterwards.
        var holder = ApiModule.componentHolder
        if (holder == null) {
            holder = app.di2.ComponentHolder(component, 0)
            ApiModule.componentHolder = holder
        }
        // When a holder already existed, its stored component supplies the factory, not the
        // component fetched on this call; that component must be an AppComponent or the cast
        // fails.
        val factory = (holder.component as AppComponent).viewModelFactory()
        // Fails fast if the component returned no factory, before it is assigned.
        AndroidUtils.checkNotNull(factory)
        viewModelFactory = factory
    }

}
