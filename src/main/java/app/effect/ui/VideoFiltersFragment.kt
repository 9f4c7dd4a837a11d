package app.effect.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewModelFragment
import com.bumptech.glide.Glide
import app.color.picker.ColorPickerListener
import com.luma_touch.lumafusion.edu.R
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.presets2.RenamePresetWindow
import app.presets2.SavePresetWindow
import app.presets2.UserPresetMenu as UserPresetMenuWindow
import delegate.stateView
import app.di2.AppComponent
import app.di2.AppContainer as AppInjector
import api.ApiModule
import app.filter.adjust.FilterListAdapter
import app.filter.adjust.FilterSettingsAdapter
import app.filter.adjust.ReorderTouchCallback
import app.videofilter2.FilterItem
import app.videofilter.FilterType
import app.videofilter.FiltersEvent
import app.videofilter.SimpleEvent
import app.videofilter.VideoFilterViewState
import app.videofilter.VideoFiltersViewModel
import playback.PlaybackError
import app.player4.PlayerViewModel
import app.player4.PlayerViewState
import progress.ProgressWindow
import app.project.ProjectViewModel
import state.stateRenderer
import app.exportimport.ExportViewState as ExportState
import app.exportimport.ExportViewModel
import app.exportimport.ImportViewState as ImportState
import app.exportimport.ImportViewModel
import app.videofilter.copy
import app.videofilter2.copy
import app.videofilter.thumbsError
import app.videofilter.complexityPoints
import app.videofilter.isThumbsLoading
import app.videofilter.isUserPresetsEditable
import app.videofilter.selectedPresetPosition
import app.videofilter.userPresetMenu
import app.videofilter.filterPreviews
import app.player4.selectedClipId
import app.export.ui.ExportDestinationsView
import app.export.ui.ExportInfoWindow
import app.viewsort.MediaViewAndSortView
import lorlelia.LorleLiaWindow

class VideoFiltersFragment : ViewModelFragment<VideoFiltersViewModel, FragmentVideoFiltersBinding>(VideoFiltersViewModel::class.java), ColorPickerListener {

    /**
     * Activity-scoped models, so player, export and import state are shared with other screens and
     * survive this fragment.
     */
    val filtersViewModel by activityViewModels<ProjectViewModel> { viewModelFactory }
    val previewViewModel by activityViewModels<PlayerViewModel> { viewModelFactory }
    val presetViewModel by activityViewModels<ExportViewModel> { viewModelFactory }
    val settingsViewModel by activityViewModels<ImportViewModel> { viewModelFactory }

    /** [settingsViewModel] under the name the filter callbacks give it. */
    val importViewModel: ImportViewModel
        get() = settingsViewModel
    /** [presetViewModel] under the name the fragment's window factory gives it. */
    val exportViewModel: ExportViewModel
        get() = presetViewModel
    /** [previewViewModel] under the name the filter callbacks give it. */
    val playerViewModel: PlayerViewModel get() = previewViewModel
    val settingsController by lazy { FilterListAdapter(Glide.with(this)) }
    /** The preset thumbs' adapter, as RecyclerLayoutRunnable names [settingsController]. */
    val thumbsAdapter: FilterListAdapter get() = settingsController
    private val adapter = FilterSettingsAdapter()
    /** The settings rows (AngleRadiusCenterHandler, CenterAmountHandler read the open one). */
    @Suppress("UNCHECKED_CAST")
    val filterSettingsAdapter get() = adapter as androidx.recyclerview.widget.ListAdapter<app.videofilter2.VideoFilterSettingsModel, *>
    private val effectsState by lazy { ProgressWindow(requireContext()) }
    /** The import window for presets and LUTs (ImportBrowserWindowFactory). */
    @JvmField val importBrowserWindow: Lazy<app.ui.importlist.ImportMediaWindow> =
        lazy { ImportBrowserWindowFactory(this).invoke() as app.ui.importlist.ImportMediaWindow }
    @JvmField val thumbsTrimmer = lazy { MediaViewAndSortView(requireContext()) }
    @JvmField val thumbsController = lazy { ScreenViewFactory(this, 0).invoke() as LorleLiaWindow }
    @JvmField val overlayController = lazy { ScreenViewFactory(this, 3).invoke() as ExportInfoWindow }
    @JvmField val timelineController = lazy { ScreenViewFactory(this, 1).invoke() as LorleLiaWindow }
    @JvmField val selectionController = lazy { ScreenViewFactory(this, 2).invoke() as ExportDestinationsView }
    val userPresetMenuWindow: UserPresetMenuWindow by stateView({ ScreenViewFactory(this, 14).invoke() as UserPresetMenuWindow }) { it.dismiss() }
    val saveUserPresetWindow: SavePresetWindow by stateView({ ScreenViewFactory(this, 13).invoke() as SavePresetWindow }) { it.close() }

    /** [saveUserPresetWindow], under the name StateUpdateRunnable reads it by. */
    fun getSaveUserPresetWindow2(): SavePresetWindow = saveUserPresetWindow

    /** [saveUserPresetWindow], under the name EffectPresetClickListener reads it by. */
    fun getSavePresetWindow(): SavePresetWindow = saveUserPresetWindow

    val renameUserPresetWindow: RenamePresetWindow by stateView({ ScreenViewFactory(this, 12).invoke() as RenamePresetWindow }) { it.close() }

    private val thumbsSections = stateRenderer<ExportState> {
        // Only non-null exported presets are passed on to the model.
        bind(ExportState::exportedPresets) { presets ->
            presets?.let { viewModel.onUserPresetsExported(it) }
        }
        // The export windows (destinations, add/edit destinations, export info) follow the shared
        // export state, anchored on the thumbs list (StateUpdateRunnable case 5).
        bind(ExportState::exportWindowState) { state -> ExportWindowStateObserver(this@VideoFiltersFragment).invoke(state) }
    }

    private val settingsSections = stateRenderer<ImportState> {
        bind(ImportState::isLoading) { isLoading ->
            if (isLoading) effectsState.show() else effectsState.dismiss()
        }
        bind(ImportState::importedPresets) { presets ->
            viewModel.addUserPresets(presets)
        }
        // tvThumbsError is also driven by thumbsError and playbackError, so whichever state
        // renders last decides whether it is visible.
        bind(ImportState::importError) { error ->
            viewBinding.tvThumbsError.isVisible = error != null
        }
        // The import window follows the shared import state (its sources, the opened folder, the selection).
        bind(ImportState::importWindowState) { state -> ImportWindowStateHandler(this@VideoFiltersFragment).invoke(state) }
        bind(ImportState::selectedItems) { items -> SelectedItemsObserver(this@VideoFiltersFragment).invoke(items) }
        bind(ImportState::editSourceState) { state -> VideoFilterCallback(this@VideoFiltersFragment, 1).invoke(state) }
        // Once an import completes, the view is set up again so the imported presets appear.
        bind(ImportState::isCompleted) { isCompleted ->
            if (isCompleted) viewModel.setupView()
        }
    }

    /**
     * Rendered through getStateView for this fragment's own model.
     */
    private val filterHandlers = stateRenderer<VideoFilterViewState> {
        // Exactly one tab icon is selected, the one matching the current filter type.
        bind(VideoFilterViewState::videoFilterTab) { type ->
            viewBinding.colorTab.isSelected = type == FilterType.Color
            viewBinding.lutTab.isSelected = type == FilterType.LUT
            viewBinding.blurTab.isSelected = type == FilterType.Blur
            viewBinding.distortionTab.isSelected = type == FilterType.Distortion
            viewBinding.styleTab.isSelected = type == FilterType.Style
            viewBinding.keyTab.isSelected = type == FilterType.Key
            viewBinding.userTab.isSelected = type == FilterType.User
        }
        // The tiles: the presets of the shown tab (the view model's filtersByTab, FilterItems with their thumbs), as the first-commit VideoFiltersObserver hands them on.
        bind(VideoFilterViewState::videoFilterThumbModelList) { items -> VideoFiltersObserver(this@VideoFiltersFragment, 7).invoke(items) }
        bind(VideoFilterViewState::videoFilterSettingsModelList) {
            updateFilterSelection()
        }
        bind(VideoFilterViewState::isLoading) { isLoading ->
            if (isLoading) effectsState.show() else effectsState.dismiss()
        }
        bind(VideoFilterViewState::thumbsError) { error ->
            viewBinding.tvThumbsError.isVisible = error != null
        }
        bind(VideoFilterViewState::complexityPoints) { points ->
            viewBinding.complexityPoints.setPoints(points)
        }
        bind(VideoFilterViewState::isThumbsLoading) { isThumbsLoading ->
            viewBinding.ivThumbsOverlay.isVisible = isThumbsLoading
        }
        bind(VideoFilterViewState::isUserPresetsEditable) { isEditable ->
            viewBinding.ivAddUserPresets.isVisible = isEditable
        }
        bind(VideoFilterViewState::selectedPresetPosition) { position ->
            settingsController.selectedPosition = position
        }
        bind(VideoFilterViewState::colorTintChangeState) { tintState ->
            adapter.tintChangeState = tintState
            // A swatch's tint change (not the pipette's) opens the colour dialog (VideoFilterCallback 25).
            VideoFilterCallback(this@VideoFiltersFragment, 25).invoke(tintState)
        }
        // Null means no menu is requested, so nothing is shown.
        bind(VideoFilterViewState::userPresetMenu) { preset ->
            preset?.let { userPresetMenuWindow.show(viewBinding.userTab, it) }
        }
        // Only an opened state goes to the window (as the audio pane's rule 25): the add button shows it with a closed one.
        bind(VideoFilterViewState::saveUserPresetState) { preset ->
            (preset as? app.videofilter2.OpenedNameEditState)?.let { saveUserPresetWindow.applyState(viewBinding.ivAddUserPresets, it) }
        }
        // Only an opened state goes to the window (as the audio pane's rule 26): the menu's rename shows it with a closed one.
        bind(VideoFilterViewState::renameUserPresetState) { preset ->
            (preset as? app.videofilter2.OpenedFilterItemState)?.let { renameUserPresetWindow.applyState(it) }
        }
        bind(VideoFilterViewState::frameThumbMap) { thumbs ->
            settingsController.thumbs = thumbs
        }
        bind(VideoFilterViewState::isResumed) { isResumed ->
            adapter.isActive = isResumed
        }
        // The open filter's keyframes go to the player's effect point strip.
        bind(VideoFilterViewState::effectPoints) { points -> VideoFilterCallback(this@VideoFiltersFragment, 27).updateEffectPoints(points) }
        // The preset menu's delete asks first (as the audio filters pane does): the first-commit VideoFiltersObserver 4's dialog.
        bind(VideoFilterViewState::deleteUserPresetState) { state -> VideoFiltersObserver(this@VideoFiltersFragment, 4).invoke(state) }
    }

    private val presetHandlers = stateRenderer<PlayerViewState> {
        bind(PlayerViewState::isPlaying) { isPlaying ->
            adapter.isPlaying = isPlaying
        }
        // The seek state and the position go to the first-commit VideoFilterCallback 16 and 13 (the rows follow a jump).
        bind(PlayerViewState::seekState) { seekState -> VideoFilterCallback(this@VideoFiltersFragment, 16).invoke(seekState) }
        bind(PlayerViewState::currentPositionMs) { positionMs -> VideoFilterCallback(this@VideoFiltersFragment, 13).invoke(positionMs) }
        bind(PlayerViewState::filterPreviews) { previews ->
            viewModel.updateFilterPreviews(previews)
        }
        bind(PlayerViewState::complexity) { complexity ->
            viewModel.setComplexity(complexity)
        }
        // Any playback error other than NoError shows the error text.
        bind(PlayerViewState::playbackError) { error ->
            viewBinding.tvThumbsError.isVisible = error != PlaybackError.NoError
        }
        // Any change of the selected clip rebuilds the view for the new clip.
        bind(PlayerViewState::selectedClipId) {
            viewModel.setupView()
        }
        bind(PlayerViewState::pickedColor) { color ->
            color?.let { viewModel.setTintColor(it) }
        }
        bind(PlayerViewState::pickedPoint) { point ->
            point?.let { viewModel.setStylePoint(it) }
        }
        // A keyframe added or removed on the player changes the open filter's assets.
        bind(PlayerViewState::effectPoints) { points -> VideoFilterCallback(this@VideoFiltersFragment, 14).updateEffectPoints(points) }
        // A drag on the player's centre controls goes into the open row's filter.
        rules.add(app.viewmodel.DiffRule(AngleRadiusCenterControlStateAccessor.instance, AngleRadiusCenterHandler(this@VideoFiltersFragment), app.viewmodel.StructuralEquality))
        rules.add(app.viewmodel.DiffRule(AmountCenterControlStateAccessor.instance, CenterAmountHandler(this@VideoFiltersFragment), app.viewmodel.StructuralEquality))
    }

    companion object : app.fragment.FragmentCompanion {

        val TAG = VideoFiltersFragment::class.java.name

        /** The fragment tag the clip editor shows this screen under. */
        val TAG_VIDEO_FILTERS: String = TAG

        /** The pane's import window, as the import-state handlers read it. */
        @JvmStatic
        fun getImportBrowserWindow(fragment: VideoFiltersFragment) = fragment.importBrowserWindow.value

    }

    override fun getStateView() = filterHandlers.asDispatcher()

    override fun onEvent(event: Any) {
        // Events that are not FiltersEvent make this cast throw. FiltersEvent values other than
        // the two handled here are ignored.
        when (event as FiltersEvent) {
            SimpleEvent.ScrollThumbsToStart -> {
                viewBinding.rvFilterThumbs.scrollToPosition(0)
            }
            SimpleEvent.RefreshSettings -> {
                updateFilterSelection()
            }
            else -> Unit
        }
    }

    /**
     * The adapter is filled first, then the saved scroll position and offset are restored, then
     * the model is told the items are updated. Restoring before submit would scroll a list that
     * does not yet hold the items.
     */
    fun updateFilterSelection() {
        val filters = viewModel.settingsItems()
        adapter.submitList(filters)

        (viewBinding.rvFilterSettings.layoutManager as? LinearLayoutManager)?.run {
            scrollToPositionWithOffset(viewModel.state.settingsScrollPosition, viewModel.state.settingsScrollOffset)
        }
        viewModel.onSettingsItemsUpdated()
    }

    /**
     * The preview is stopped and cleared, and its error is reset to NoError, so the filter preview
     * and error banner do not outlive this view.
     */
    override fun onDestroyView() {
        previewViewModel.stopFilterPreview()
        previewViewModel.clearFilterPreview()
        previewViewModel.setState(previewViewModel.state.copy(playbackError = PlaybackError.NoError))
        // Clearing lastState makes the player renderer treat the next state as new after the view
        // is recreated, so every binding fires again.
        presetHandlers.lastState = null
        // This forces the loading flag off so the progress window is not shown again when the view
        // comes back.
        viewModel.setState(viewModel.state.copy(isLoading = false))
        presetViewModel.clear()
        super.onDestroyView()
    }

    /**
     * This is cleared before super.onPause() so the adapter is inactive while paused.
     */
    override fun onPause() {
        viewModel.setState(viewModel.state.copy(isResumed = false))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The same test is repeated as isShouldReloadThumbs below. When a video clip's playhead
        // has moved since the frame thumbnails were taken, the preview model starts reloading them
        // from the current thumb map before the presets and settings are refreshed.
        if (viewModel.currentAsset() is MediaAsset.Video &&
            viewModel.state.currentVideoThumbPositionMs != viewModel.currentPositionMs()) {
            previewViewModel.loadFrameThumbs(viewModel.state.frameThumbMap, viewModel.selectedFilterType())
        }
        viewModel.setPaused(false)
        viewModel.isStopped = false
        viewModel.loadPresets()
        viewModel.refreshSettingsItems()
        val settingsModels = viewModel.state.videoFilterThumbModelList.filterIsInstance<FilterItem>()
        val isDefaultThumbs = settingsModels.firstOrNull()?.thumb == null
        val isShouldReloadThumbs = viewModel.currentAsset() is MediaAsset.Video &&
            viewModel.state.currentVideoThumbPositionMs != viewModel.currentPositionMs()
        // This is the cheapest path. If the thumbs are current, not loading, present and not
        // default (the first FilterItem has a thumb), the view is only set up again. If presets
        // exist and thumbs are not default, only the thumbs are updated. Otherwise the state is
        // reset and rebuilt from scratch.
        if (!isShouldReloadThumbs && !viewModel.state.isThumbsLoading &&
            viewModel.state.frameThumbMap.isNotEmpty() && !isDefaultThumbs) {
            viewModel.setupView()
        } else if (viewModel.state.videoFilterPresets.isNotEmpty() && !isDefaultThumbs) {
            viewModel.updateThumbs()
        } else {
            viewModel.reset()
            viewModel.setupView()
        }
        // This is set last, so the adapter becomes active only after the refresh above has been
        // issued. onPause clears it before super.onPause().
        viewModel.setState(viewModel.state.copy(isResumed = true))
    }

    /**
     * An edit starts only when a tint change is active and has a video filter.
     */
    override fun onEditStart() {
        viewModel.state.colorTintChangeState?.settings?.videoFilter?.let {
            viewModel.startFilterEdit(it)
        }
    }

    override fun onEditEnd() {
        viewModel.endFilterEdit()
    }

    /**
     * Switching the preview tab drops any pending tint change.
     */
    override fun onPreviewChanged(previewTab: Int) {
        viewModel.setState(viewModel.state.copy(colorTintChangeState = null))
    }

    override fun onColorChanged(tintColor: Int) {
        viewModel.setTintColor(tintColor)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoFiltersBinding =
        FragmentVideoFiltersBinding.inflate(inflater, container, false)

    /**
     * The filters holder is created once from the app component and cached in api.ApiModule.componentHolder.
     * Later fragments reuse it, and viewModelFactory is taken from it.
     */
    override fun initialize() {
        val isChromeOs = LumaApp.isChromeOs
        val appComponent = AppInjector.appComponent()
        var holder = ApiModule.componentHolder
        if (holder == null) {
            holder = app.di2.ComponentHolder(appComponent, 0)
            ApiModule.componentHolder = holder
        }
        viewModelFactory = (holder.component as AppComponent).viewModelFactory()
    }

    override fun onBindView(view: View) {
        viewModel.setState(viewModel.state.copy(filterPreviews = previewViewModel.state.filterPreviews, assetsMediaInfoList = previewViewModel.state.assetsMediaInfoList))
        // User presets keep their own tab. Otherwise, the tab of the first expanded filter in the
        // clip's first video effect is opened. Filter kinds not listed leave the tab unchanged.
        if (viewModel.selectedFilterType() != FilterType.User) {
            // Opens the filter type of the clip's expanded filter
            viewModel.currentAsset().effectList.filterIsInstance<Effect.Video>().firstOrNull()?.let { video ->
                video.assets.map { it.startEffect }.firstOrNull { it.isFilterExpanded }?.let {
                    when (it) {
                        is VideoFilter.ColorFilter -> viewModel.selectFilterType(FilterType.Color)
                        is VideoFilter.LutFilter -> viewModel.selectFilterType(FilterType.LUT)
                        is VideoFilter.StyleFilter -> viewModel.selectFilterType(FilterType.Style)
                        is VideoFilter.BlurFilter -> viewModel.selectFilterType(FilterType.Blur)
                        is VideoFilter.DistortionFilter -> viewModel.selectFilterType(FilterType.Distortion)
                        is VideoFilter.KeyFilter -> viewModel.selectFilterType(FilterType.Key)
                        else -> Unit
                    }
                }
            }
        }
        // Bound to viewLifecycleOwner, so observers stop with the view and are added again on each
        // onBindView.
        previewViewModel.stateLiveData.observe(viewLifecycleOwner, presetHandlers::render)
        presetViewModel.stateLiveData.observe(viewLifecycleOwner, thumbsSections::render)
        settingsViewModel.stateLiveData.observe(viewLifecycleOwner, settingsSections::render)
        val isPortraitOrientation = resources.getBoolean(R.bool.is_portrait_orientation)
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        val thumbsRecycler = viewBinding.rvFilterThumbs
        // Posted so the inset padding is applied after the view is attached and laid out. Portrait
        // pads left and right only. Landscape also pads the bottom, except on tablets. Both sides
        // use the left inset.
        thumbsRecycler.post {
            if (isPortraitOrientation) {
                thumbsRecycler.updatePadding(left = screenInsets.left, right = screenInsets.left)
            } else {
                thumbsRecycler.updatePadding(bottom = if (isTablet) 0 else screenInsets.bottom, left = screenInsets.left, right = screenInsets.left)
            }
        }
        // The thumbs list gets its adapter and layout: one horizontal row on phones in portrait, a
        // grid elsewhere (as the title presets' list of TitleSettingsFragment).
        thumbsRecycler.post(RecyclerLayoutRunnable(thumbsRecycler, this, isPortraitOrientation, isTablet))

        // A tile's tap (the first-commit VideoFilterCallback 10): a user preset's filters and keyframes go on the clip.
        settingsController.onPresetClick = { preset ->
            VideoFilterCallback(this, 10).invoke(preset)
        }
        settingsController.onPresetLongClick = { preset, anchor ->
            viewModel.openUserPresetMenu(preset, anchor)
        }
        // A long press on a user preset or custom LUT tile (ItemLongClickListener 3/4) opens its menu.
        settingsController.onItemAction = UserFilterAction(this, 0)

        val settingsRecycler = viewBinding.rvFilterSettings
        settingsRecycler.adapter = adapter
        // Animations are off because the list is resubmitted on every settings change.
        settingsRecycler.itemAnimator = null
        settingsRecycler.layoutManager = LinearLayoutManager(settingsRecycler.context)
        // This stores the first visible item and its top offset in pixels, so
        // updateFilterSelection can restore the exact scroll. For example, position 3 with its top
        // at -40 restores item 3 shifted up 40px. If that view is not laid out, the offset falls
        // back to 0.
        settingsRecycler.setOnScrollChangeListener { _, _, _, _, _ ->
            (settingsRecycler.layoutManager as? LinearLayoutManager)?.let { manager ->
                val position = manager.findFirstVisibleItemPosition()
                val offset = manager.findViewByPosition(position)?.top ?: 0
                viewModel.setSettingsScroll(position, offset)
            }
        }

        // The touch helper is also given to the adapter, so items can start drags themselves.
        ItemTouchHelper(ReorderTouchCallback(adapter)).also {
            it.attachToRecyclerView(viewBinding.rvFilterSettings)
            adapter.itemTouchHelper = it
        }

        adapter.onItemClick = { item ->
            viewModel.toggleExpanded(item)
        }
        // A row's own toggle (toggleLayout) opens or closes it as well.
        adapter.onArrowClick = adapter.onItemClick

        // Adapter callbacks act only on items that have a transaction. Other items are ignored.
        adapter.onResetClick = { item ->
            item.transaction?.let { videoFilter ->
                viewModel.resetFilter(videoFilter)
            }
        }

        adapter.onEnableChanged = { item, isEnabled ->
            item.transaction?.let { videoFilter ->
                viewModel.setFilterEnabled(videoFilter, isEnabled)
            }
        }

        adapter.onValueChanged = { item, value ->
            item.transaction?.let { videoFilter ->
                viewModel.changeFilterValue(videoFilter, value)
            }
        }

        // An open row's delete (the first-commit VideoFilterCallback 11): the row closes, its filter goes, the filters
        // after it are renumbered and the row in its place opens.
        adapter.onDeleteClick = VideoFilterCallback(this@VideoFiltersFragment, 11)

        adapter.onValueChangeStart = { item ->
            item.transaction?.let { videoFilter ->
                viewModel.startFilterEdit(videoFilter)
            }
        }

        adapter.onValueChangeEnd = {
            viewModel.endFilterEdit()
        }

        // A row's sliders: start (the filter before), change (its updated copy), end (its class).
        adapter.onFilterAction = { filter: Any? -> viewModel.startFilterEdit(filter as VideoFilter) }
        adapter.filterChangeCallback = VideoFilterCallback(this@VideoFiltersFragment, 5)
        adapter.onShowClick = VideoFilterCallback(this@VideoFiltersFragment, 4)
        // The angle/radius rows (Twirl, Light Tunnel, Motion Blur, Hatch, Dot Screen, Bump, Op Art, Kaleidoscope): the updated copy with its angle or radius.
        adapter.onItemShow = FilterActionLambda(this@VideoFiltersFragment, 3)
        adapter.onTitleChange = FilterActionLambda(this@VideoFiltersFragment, 4)
        // The amount/centre rows (Zoom Blur, Crystallize, Pixellate, Pinch, Bulge, Hole, Lens, Circle Screen …): the updated copy with its size.
        adapter.reorderListener = FilterActionLambda(this@VideoFiltersFragment, 2)
        // An open row of either kind hands its centre and values to the player's control for it (a closed one hides it).
        adapter.onSettingChange = FilterGalleryCallback(this@VideoFiltersFragment, 0)
        adapter.onReorderListener = PresetFilterCallback(this@VideoFiltersFragment, 0)

        adapter.onOptionChanged = { item, option ->
            item.transaction?.let { videoFilter ->
                viewModel.changeFilterOption(videoFilter, option)
            }
        }

        // A null point is ignored. isDragging is passed on so the preview can tell moves from the
        // final drop.
        adapter.onPointChanged = { item, point, isDragging ->
            if (point != null) {
                previewViewModel.setFilterPoint(item, point, isDragging)
            }
        }

        adapter.onColorPickClick = { item, isPicking ->
            previewViewModel.setColorPicking(item, isPicking)
        }

        adapter.onKeyColorPick = { item, isPicking ->
            previewViewModel.setKeyColorPicking(item, isPicking)
        }

        // A row's colour dropper (the dark tint's passes true): the pipette opens for that tint.
        adapter.onSettingsAction = { item: Any?, isDarkTint: Any? ->
            viewModel.startPipette(item as app.videofilter2.VideoFilterSettingsModel, isDarkTint as Boolean)
        }

        adapter.onItemMoved = { item, from, to ->
            viewModel.moveFilter(item, from, to)
        }

        adapter.onStyleChanged = { item ->
            viewModel.changeStyle(item)
        }

        adapter.onLutClick = { item ->
            viewModel.openLut(item)
        }

        // A row's colour swatches (ClickDispatcher 1 key, 5 colour, 7 dark, 9 light tint): the tint's colour dialog opens.
        adapter.onLayoutCollapse = VideoFilterCallback(this@VideoFiltersFragment, 6)
        adapter.onItemHide = VideoFilterCallback(this@VideoFiltersFragment, 9)
        adapter.onLayoutToggle = VideoFilterCallback(this@VideoFiltersFragment, 7)
        adapter.onLayoutExpand = VideoFilterCallback(this@VideoFiltersFragment, 8)

        adapter.onTintClick = { item ->
            viewModel.openTintPicker(item)
        }

        adapter.onCurveChanged = { item ->
            viewModel.changeCurve(item)
        }

        // A row dropped by its handle (DragTouchListener): the clip's filters are renumbered (the first-commit FilterActionLambda 1).
        adapter.onItemMove = FilterActionLambda(this@VideoFiltersFragment, 1)

        adapter.onDragEnd = { from, to ->
            viewModel.onFiltersReordered(from, to)
        }

        // Tapping the tab that is already selected does nothing, which avoids reloading its
        // presets.
        viewBinding.colorTab.setOnClickListener {
            if (viewModel.selectedFilterType() != FilterType.Color) {
                viewModel.selectFilterType(FilterType.Color)
            }
        }

        viewBinding.lutTab.setOnClickListener {
            if (viewModel.selectedFilterType() != FilterType.LUT) {
                viewModel.selectFilterType(FilterType.LUT)
            }
        }

        viewBinding.blurTab.setOnClickListener {
            if (viewModel.selectedFilterType() != FilterType.Blur) {
                viewModel.selectFilterType(FilterType.Blur)
            }
        }

        viewBinding.distortionTab.setOnClickListener {
            if (viewModel.selectedFilterType() != FilterType.Distortion) {
                viewModel.selectFilterType(FilterType.Distortion)
            }
        }

        viewBinding.styleTab.setOnClickListener {
            if (viewModel.selectedFilterType() != FilterType.Style) {
                viewModel.selectFilterType(FilterType.Style)
            }
        }

        viewBinding.keyTab.setOnClickListener {
            if (viewModel.selectedFilterType() != FilterType.Key) {
                viewModel.selectFilterType(FilterType.Key)
            }
        }

        viewBinding.userTab.setOnClickListener {
            if (viewModel.selectedFilterType() != FilterType.User) {
                viewModel.selectFilterType(FilterType.User)
            }
        }

        // The import window opens for presets and LUTs (EffectPresetClickListener's import action).
        viewBinding.ivImport.setOnClickListener {
            importViewModel.startImport(com.pelnodor.luma.domain.entity.exportimport.importing.ImportType.Presets)
        }

        viewBinding.ivAddUserPresets.setOnClickListener {
            viewModel.saveUserPreset()
            // The save window opens with the default name (the first-commit EffectPresetClickListener 0).
            EffectPresetClickListener(this, 0).onClick(it)
        }
    }

    // members other files call
    /** The preset tiles VideoFiltersObserver shows: this screen's thumbs list. */
    fun getPresetsPanel() = this

    /** [presets] go to the tiles, the one at [selectedPosition] selected. */
    fun showPresets(presets: List<*>, selectedPosition: Int) {
        settingsController.setItems(presets)
        settingsController.selectedPosition = selectedPosition
    }

    fun setPresetsVisible(isVisible: Boolean) {
        viewBinding.rvFilterThumbs.isVisible = isVisible
    }
}
