package app.videofilter

import android.graphics.Color
import app.filter.convert.FilterMapper
import app.model.EffectPoints
import app.playback.ProjectInteractor
import app.settings.EventEmitter
import app.timeline.effects.TimelineEffectMapper
import app.veldadex.VeldaDexMapper
import app.videofilter2.OpenedFilterState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.videofilter2.VideoFilterSettingsModel
import app.videofilter2.copy
import app.videofilter2.ColorTintChangeState
import app.viewmodel.StateViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preset.usecase.AddVideoFilterUseCase
import preset.usecase.DeletePresetUseCase
import preset.usecase.LoadPresetCategoriesUseCase
import preset.usecase.PresetInvokeThirdUseCase
import repository.PresetsRepository
import result.ResourceManager

/**
 * Video filter screen of the clip editor: the filter presets of the selected tab, the settings rows
 * of the selected clip's filters and the user preset windows. Filter edits are written into the
 * clip's Effect.Video assets and then applied to the project through [projectInteractor].
 *
 * The constructor takes the factory's arguments (app/videofilter/ViewModelFactory case 0) that
 * have a type here, and [errorEmitter]; saving a user preset is AddVideoFilterUseCase, deleting
 * one PresetInvokeThirdUseCase (deleteUserVideoFilter) and renaming one DeletePresetUseCase (renameUserVideoFilter).
 */
class VideoFiltersViewModel(
    @JvmField val resourceManager: ResourceManager,
    val projectInteractor: ProjectInteractor,
    private val loadPresetCategoriesUseCase: LoadPresetCategoriesUseCase,
    @JvmField val saveUserVideoFilterPresetUseCase: AddVideoFilterUseCase,
    @JvmField val deleteUserVideoFilterPresetUseCase: PresetInvokeThirdUseCase,
    @JvmField val renamePresetUseCase: DeletePresetUseCase,
    @JvmField val playerVideoFilterMapper: FilterMapper,
    @JvmField val veldaDexMapper: VeldaDexMapper,
    @JvmField val timelineEffectMapper: TimelineEffectMapper,
    @JvmField val videoAssetHelper: VideoFilterUtils,
    @JvmField val presetsRepo: PresetsRepository,
    /** Messages to the screen (snackbar texts as AudioFilterRequest), like the audio filter screen's. */
    @JvmField val errorEmitter: EventEmitter,
) : StateViewModel<VideoFilterViewState>(VideoFilterViewState()) {

    /** One dispatcher for filter work, so edits of the clip's assets run one after another. */
    @JvmField
    val lazyDelegate: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO.limitedParallelism(1) }

    /**
     * The LUT store (the app's ViewModelFactory passes its CustomPresetsRepository, the LutCache, to
     * this model); RenameLutCoroutine renames a LUT through it. Set by whoever builds the model.
     */
    lateinit var lutsRepo: app.repository.CustomPresetsRepository

    /** Java callers' name of [lazyDelegate] (UserFilterAction). */
    @JvmField val ioDispatcher: Lazy<CoroutineDispatcher> = lazyDelegate

    /** The clip being edited. */
    @get:JvmName("mediaAssetProperty")
    val mediaAsset: MediaAsset
        get() = state.mediaAsset

    fun getMediaAsset(): MediaAsset = mediaAsset

    /** The settings rows of the clip's filters. */
    @Suppress("UNCHECKED_CAST")
    val videoFilterSettingsModels: List<VideoFilterSettingsModel>
        get() = state.videoFilterSettingsModelList as List<VideoFilterSettingsModel>

    /** The clip's video filter assets as the screen holds them. */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("videoAssetListProperty")
    val videoAssetList: List<VideoFilterAsset>
        get() = state.videoAssetList as List<VideoFilterAsset>

    fun getVideoAssetList(): List<VideoFilterAsset> = videoAssetList

    /** The tab of filter presets shown. */
    @get:JvmName("videoFilterTabProperty")
    val videoFilterTab: FilterType
        get() = state.videoFilterTab

    fun getVideoFilterTab(): FilterType = videoFilterTab

    /** The preset tiles of the shown tab. */
    @Suppress("UNCHECKED_CAST")
    val filtersByTab: List<Any>
        get() = state.videoFilterThumbModelList as List<Any>

    /** The tab shown last, for the callers that ask for it as a call. */
    fun selectedFilterType(): FilterType = videoFilterTab

    fun currentAsset(): MediaAsset = mediaAsset

    fun currentPositionMs(): Long = state.currentPositionMs

    fun settingsItems(): List<VideoFilterSettingsModel> = videoFilterSettingsModels

    /** Writes [assets] into the clip's Effect.Video, keeps them in the view state and applies the clip to the project. */
    fun applyVideoFilters(assets: List<VideoFilterAsset>) {
        val asset = mediaAsset
        // getVideoEffectAssets adds an empty Effect.Video to a clip that has none, so the map below finds one.
        videoAssetHelper.getVideoEffectAssets(asset)
        asset.effectList = asset.effectList.map { if (it is Effect.Video) Effect.Video(assets) else it }
        setViewState(state.copy(videoAssetList = assets))
        scope.launch(lazyDelegate.value) {
            projectInteractor.replaceAsset(asset, "VideoFiltersViewModel::applyVideoFilters", true)
        }
    }

    /**
     * Rebuilds the settings rows from the clip's assets: one row per filter class, in the order of
     * the assets, keeping the expanded flag of the rows shown before; a row shows its filter at the playhead
     * (FilterInterpolator.filterAt of the asset there, in the clip's time as addFilterAsset takes it).
     */
    fun updateFilters() {
        val previous = videoFilterSettingsModels
        val localMs = state.currentPositionMs - mediaAsset.startPosition + mediaAsset.offset
        // The rows follow the filters' numbers (the order they apply in, as a dropped row renumbers them).
        val rows = videoAssetList.sortedBy { it.startEffect.number }
            .distinctBy { it.startEffect::class.java }
            .map { asset ->
                val filter = videoAssetList.filter { it.startEffect::class.java == asset.startEffect::class.java }
                    .firstNotNullOfOrNull { FilterInterpolator.filterAt(localMs, it) } ?: asset.startEffect
                val before = previous.firstOrNull { it.videoFilter::class.java == filter::class.java }
                // The row keeps its title and preset while it holds the same preset (edited); another tile's preset replaces them.
                val samePreset = before?.takeIf { it.presetFilter.keyName == filter.keyName }
                // Its preset (slider marks, double-tap reset) is the loaded preset of its kind and name, also for a filter stored edited.
                val preset = state.videoFilterPresets.filterIsInstance<VideoFilter>().firstOrNull { it::class == filter::class && it.keyName == filter.keyName }
                VideoFilterSettingsModel(
                    samePreset?.title ?: filter.keyName,
                    filter.isFilterVisible,
                    before?.videoFilter?.isFilterExpanded ?: false,
                    true,
                    filter.sealedCopy(isFilterExpanded = before?.videoFilter?.isFilterExpanded ?: false),
                    preset ?: samePreset?.presetFilter ?: filter,
                    videoAssetList.any { it.isEffectPoint && it.startEffect::class.java == filter::class.java },
                )
            }
        updateFilterList(rows)
    }

    fun updateFilterList(models: List<VideoFilterSettingsModel>) {
        setViewState(state.copy(videoFilterSettingsModelList = models))
    }

    /** Opens or closes one settings row; the other rows close. */
    fun toggleFilterExpanded(model: VideoFilterSettingsModel) {
        val expand = !model.videoFilter.isFilterExpanded
        updateFilterList(videoFilterSettingsModels.map {
            val isThis = it.videoFilter::class.java == model.videoFilter::class.java
            it.copy(videoFilter = it.videoFilter.sealedCopy(isFilterExpanded = isThis && expand))
        })
        // The player's keyframe strip follows the open row.
        updateEffectPoints()
    }

    fun toggleExpanded(model: VideoFilterSettingsModel) = toggleFilterExpanded(model)

    /** Puts [filter] on the clip, replacing the assets of its class, at the current player position. */
    fun setSelectedFilter(filter: VideoFilter) {
        val assets = videoAssetHelper.addFilterAsset(state.currentPositionMs, filter, videoFilterSettingsModels, mediaAsset)
        applyVideoFilters(assets)
        updateFilters()
    }

    /**
     * Puts [filter]'s values on the clip: where its class has keyframes, at the playhead (as a tile
     * tap does, addFilterAsset), so the other keyframes keep theirs; else in its one asset.
     */
    fun replaceFilter(filter: VideoFilter) {
        val keyed = videoAssetList.any { it.isEffectPoint && it.startEffect::class.java == filter::class.java }
        val assets = if (keyed) videoAssetHelper.addFilterAsset(state.currentPositionMs, filter, videoFilterSettingsModels, mediaAsset) else videoAssetList.map { asset ->
            if (asset.startEffect::class.java == filter::class.java) {
                VideoFilterAsset.cast(asset.copy(startEffect = filter, endEffect = filter))
            } else {
                asset
            }
        }
        applyVideoFilters(assets)
        updateFilterList(videoFilterSettingsModels.map {
            // The row shows the filter's visibility (its show/hide button sends the opposite of it).
            if (it.videoFilter::class.java == filter::class.java) it.copy(videoFilter = filter, isEffectVisible = filter.isFilterVisible) else it
        })
    }

    /** Shows or hides the filter of [filter]'s class: each of its assets (keyframes) keeps its values. */
    fun setFilterEnabled(filter: VideoFilter, isEnabled: Boolean) {
        applyVideoFilters(videoAssetList.map { asset ->
            if (asset.startEffect::class.java != filter::class.java) asset
            else VideoFilterAsset.cast(asset.copy(startEffect = asset.startEffect.sealedCopy(isFilterVisible = isEnabled), endEffect = asset.endEffect.sealedCopy(isFilterVisible = isEnabled)))
        })
        val shown = filter.sealedCopy(isFilterVisible = isEnabled)
        updateFilterList(videoFilterSettingsModels.map {
            if (it.videoFilter::class.java == filter::class.java) it.copy(videoFilter = shown, isEffectVisible = isEnabled) else it
        })
    }

    /** The show/hide switch of a settings row (run on the view model's scope). */
    fun changeFilterVisibility(model: VideoFilterSettingsModel, isVisible: Boolean) {
        setFilterEnabled(model.videoFilter, isVisible)
    }

    /** A value change of a settings row ends: the row of [filterClass] leaves the transaction. */
    fun endTransaction(filterClass: Class<out VideoFilter>) {
        setViewState(state.copy(isUserUpdating = false, transactionVideoFilter = null))
        trackEvent("VideoFiltersViewModel::endTransaction ${filterClass.simpleName}")
    }

    /** An unfinished value change is dropped (the player closes the filter editors; as AudioFiltersViewModel.cancelEditing). */
    fun cancelEditing() {
        setViewState(state.copy(isUserUpdating = false, transactionVideoFilter = null))
    }

    /** A value change of a settings row starts: [filter] is the value before it. */
    fun startFilterEdit(filter: VideoFilter) {
        setViewState(state.copy(isUserUpdating = true, transactionVideoFilter = filter))
    }

    fun endFilterEdit() {
        setViewState(state.copy(isUserUpdating = false, transactionVideoFilter = null))
    }

    /**
     * The keyframe marks of the open (expanded) filter for the player's effect point strip: the
     * starts of its effect points as player positions (the inverse of VideoFilterCallback case 14's
     * conversion), titled by the filter's key name; none while no filter is open.
     */
    fun updateEffectPoints() {
        val asset = mediaAsset
        val points = videoAssetHelper.findExpandedFilter(videoFilterSettingsModels)?.let { filter ->
            EffectPoints(filter.keyName, videoAssetList
                .filter { it.isEffectPoint && it.startEffect::class.java == filter::class.java }
                .map { it.localStartTimeMs - asset.offset + asset.startPosition })
        }
        setViewState(state.copy(effectPoints = points))
    }

    /** Whether the open filter has effect points (as AudioFiltersViewModel.updateKeyframes). */
    fun updateKeyframes() {
        val expanded = videoAssetHelper.findExpandedFilter(videoFilterSettingsModels)
        setViewState(state.copy(hasKeyPoints = videoAssetList.any {
            expanded != null && it.isEffectPoint && it.startEffect::class.java == expanded::class.java
        }))
    }

    /**
     * The presets (user presets, LUTs and the built-in filters) are read once, while the list is empty; once they are
     * in, the pending refresh (ProjectFilterCollector) is done and the rows follow the clip.
     */
    fun loadPresetsIfEmpty() {
        if (state.videoFilterPresets.isEmpty()) {
            loadPresetCategoriesUseCase.launch(coroutineScope, null, scope, app.datastore.CallbackAdapter(this, 29))
        } else {
            setViewState(state.copy(shouldRefreshThumbs = false))
            updateFilters()
        }
    }

    /** The pipette's shared state (the factory's EventStateHolder): requests go out through it, picked colours come back. */
    lateinit var pipetteStateEmitter: app.settings.EventStateHolder

    /** The pipette's colours reach this model from [holder] (ProjectFilterCollector 0); set by whoever builds the model. */
    fun collectPipette(holder: app.settings.EventStateHolder) {
        pipetteStateEmitter = holder
        scope.launch { holder.state.collect(ProjectFilterCollector(this@VideoFiltersViewModel, 0)) }
    }

    /** The app's import events (the factory's TitleEventChannelEmitter): imported user presets and LUTs join the pane. */
    fun collectImports(events: app.settings.TitleEventChannelEmitter) {
        @Suppress("UNCHECKED_CAST")
        scope.launch { (events.channel as kotlinx.coroutines.flow.Flow<app.transfer.TitleEvent>).collect(FilterUpdateCollector(this@VideoFiltersViewModel, ArrayList())) }
    }

    /** The tiles of the open tab again, from the preset list (FilterUpdateCollector, after imported presets joined it). */
    fun updateThumbItems() = setVideoFilterTab(videoFilterTab)

    /** Imported LUT filters join the preset list ahead of the rest (one per key name); the tiles follow. */
    fun updateLutFilters(luts: List<*>) {
        val added = luts.filterIsInstance<VideoFilter>()
        val keys = added.map { it.keyName }
        setPresetList(added + state.videoFilterPresets.filterIsInstance<VideoFilter>().filter { it.keyName !in keys })
    }

    /** A settings row's colour dropper (FilterSettingsAdapter.onSettingsAction): the pipette opens for its tint. */
    fun startPipette(row: VideoFilterSettingsModel, useDarkTint: Boolean) {
        scope.launch { ColorFilterUpdater(this@VideoFiltersViewModel, true, row, useDarkTint).run() }
    }


    /** The pipette's colour is the tint colour of the filter being tinted. */
    fun setFilterColor(color: Int) = setTintColor(color)

    /** The pipette closed: the filter it was picking a colour for leaves the edit. */
    fun resetSelectedFilter() = endFilterEdit()

    /** Refreshes the transformation shown for the clip at the current position (the player's centre controls follow it). */
    fun updateTransformation() {
        setViewState(state.copy(transformationState = VeldaDexMapper.buildTransformation(state.currentPositionMs, state.mediaAsset, state.assetsMediaInfoList), isTransformationStateChanged = true))
    }

    fun setVideoFilterTab(tab: FilterType) {
        setViewState(state.copy(videoFilterTab = tab, videoFilterThumbModelList = tabItems(tab, state.videoFilterPresets)))
    }

    /**
     * The tiles of [tab]: the presets of its kind (the fragment's tab-of-filter rule) under their display names, with
     * section headers when [thumbsInLine] is not -1 (the first-commit ThumbModelBuilder, also for VideoFilterCallback 17).
     */
    fun tabItems(
        tab: FilterType, presets: List<*>, frameThumbMap: Map<*, *> = state.frameThumbMap, prevList: List<*> = state.videoFilterThumbModelList,
        thumbsInLine: Int = (resourceManager as app.presentation.StringResolver).context.resources.run { if (getBoolean(R.bool.is_portrait_orientation)) -1 else getInteger(R.integer.video_filter_thumbs__items_in_line) },
    ): List<*> = app.filter.label.ThumbModelBuilder(app.filter.label.VideoFilterLabels(resourceManager)).buildThumbModels(presets
        .filterIsInstance<VideoFilter>()
        .filter {
            when (tab) {
                FilterType.Color -> it is VideoFilter.ColorFilter
                FilterType.LUT -> it is VideoFilter.LutFilter
                FilterType.Style -> it is VideoFilter.StyleFilter
                FilterType.Blur -> it is VideoFilter.BlurFilter
                FilterType.Distortion -> it is VideoFilter.DistortionFilter
                FilterType.Key -> it is VideoFilter.KeyFilter
                FilterType.User -> it is VideoFilter.UserFilter
            }
        }
        , frameThumbMap, thumbsInLine, prevList)

    fun selectFilterType(tab: FilterType) = setVideoFilterTab(tab)

    /** Kind 10 of the filter name actions: asks to confirm deleting the user preset [id] named [name] (the first-commit SetVideoFilterCoroutine). */
    @Suppress("UNCHECKED_CAST")
    fun setVideoFilterTab(id: Int, name: String) {
        scope.launch(lazyDelegate.value, block = SetVideoFilterCoroutine(this, id, name, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Save-as-user-preset window: the name typed so far and whether the field has focus. */
    fun setPresetState(saveUserPresetState: SaveUserPresetState) {
        setViewState(state.copy(saveUserPresetState = saveUserPresetState))
    }

    /** Rename window of a user preset. */
    fun setPlayerState(renameUserPresetState: RenameUserPresetState) {
        setViewState(state.copy(renameUserPresetState = renameUserPresetState))
    }

    fun redoSnackbarState(saveUserPresetState: SaveUserPresetState) = setPresetState(saveUserPresetState)

    /** The rename window of a user filter (PresetFilterCallback's name for [setPlayerState]). */
    fun renameUserFilter(renameUserPresetState: RenameUserPresetState) = setPlayerState(renameUserPresetState)

    /** The rows of the filter thumbnail list (sections and filter items), as the preset jobs read and replace them. */
    var filterItems: List<*>
        get() = state.videoFilterThumbModelList
        set(value) {
            setViewState(state.copy(videoFilterThumbModelList = value))
        }

    /** DeleteUserFilterResult's and UpdateCustomLutCoroutine's name for [filterItems]. */
    var thumbList: List<*>
        get() = filterItems
        set(items) {
            filterItems = items
        }

    /** The open filter tab (UserFilterAction's name for [videoFilterTab]). */
    val filterType: FilterType
        get() = videoFilterTab

    /** The string source the rename job reads its error text from: the resource manager. */
    @JvmField
    val stringProvider: Any = resourceManager

    /** Replaces the preset list of the screen (after a user preset was saved or deleted); the rows take their presets from it. */
    fun setPresetList(presets: List<VideoFilter>) {
        setViewState(state.copy(videoFilterPresets = presets, videoFilterThumbModelList = tabItems(videoFilterTab, presets)))
        updateFilters()
    }

    fun setCurrentPosition(positionMs: Long) {
        setViewState(state.copy(currentPositionMs = positionMs))
    }

    fun setComplexity(complexity: Int) {
        setViewState(state.copy(complexity = complexity))
    }

    fun setSettingsScroll(position: Int, offset: Int) {
        setViewState(state.copy(settingsScrollPosition = position, settingsScrollOffset = offset))
    }

    /** Analytics of one filter action, off the caller's thread. */
    fun trackEvent(actionId: String) {
        scope.launch(Dispatchers.IO) {
            projectInteractor.analyticsManager.trackAction(actionId)
        }
    }

    /** Back to the first state of the screen: no user change running, no window open. */
    fun reset() {
        setViewState(
            state.copy(
                isUserUpdating = false,
                transactionVideoFilter = null,
                colorTintChangeState = null,
                isLoading = false,
            )
        )
    }

    // The names VideoFiltersFragment calls, on the state and filter edits above.

    /** Set while the screen is stopped; the fragment clears it on resume. */
    var isStopped: Boolean = false

    /** DelayedReadyCoroutine's name for the state's isUserUpdating flag. */
    var isUpdating: Boolean
        get() = state.isUserUpdating
        set(value) { setViewState(state.copy(isUserUpdating = value)) }

    /** Builds the settings rows of the clip shown. */
    fun setupView() = updateFilters()

    /** The same rebuild, after a resume. */
    fun refreshSettingsItems() = updateFilters()

    /** The list shows the rows: the rows' expanded flags are now the ones before the next update. */
    fun onSettingsItemsUpdated() {
        videoFilterSettingsModels.forEach { it.isExpandedBeforeUpdate = it.videoFilter.isFilterExpanded }
    }

    fun setPaused(isPaused: Boolean) {
        setViewState(state.copy(isResumed = !isPaused))
    }

    /** Asks for the preset tiles of the shown tab again (the thumbnails are refreshed with them). */
    fun loadPresets() {
        setViewState(state.copy(shouldRefreshThumbs = true))
        loadPresetsIfEmpty()
    }

    /** The frame thumbnails of the tiles are taken again at the current position. */
    fun updateThumbs() {
        setViewState(state.copy(shouldRefreshThumbs = true, isThumbsLoading = true))
    }

    /** A user preset tile was long-pressed: the menu of [preset] opens at [anchor]. */
    fun openUserPresetMenu(preset: Any?, anchor: android.view.View) {
        setViewState(state.copy(userPresetMenu = preset))
    }

    /** The tiles' previews of the player. */
    fun updateFilterPreviews(previews: Any?) {
        setViewState(state.copy(filterPreviews = previews))
    }

    /** A user preset list was exported: the screen is done with it. */
    fun onUserPresetsExported(presets: Any) {
        trackEvent("VideoFiltersViewModel::onUserPresetsExported")
    }

    /** Imported user presets join the preset list. */
    fun addUserPresets(presets: List<*>?) {
        if (presets.isNullOrEmpty()) return
        setViewState(state.copy(videoFilterPresets = state.videoFilterPresets + presets))
    }

    /** The tint colour (or the pipette's colour) of the tint being changed. */
    fun setTintColor(color: Int) {
        val tint = state.colorTintChangeState ?: return
        tint.color = color
        setViewState(state.copy(colorTintChangeState = ColorTintChangeState(tint.settings, tint.isDarkTint, tint.isPipette, color)))
        val row = videoFilterSettingsModels.firstOrNull { it.videoFilter::class.java == tint.settings.videoFilter::class.java } ?: return
        // The fields ColorFilterUpdater reads the tint from, 0..255 a channel.
        val r = Color.red(color).toFloat()
        val g = Color.green(color).toFloat()
        val b = Color.blue(color).toFloat()
        when (val filter = row.videoFilter) {
            is VideoFilter.ColorFilter -> replaceFilter(filter.copy(tintR = r, tintG = g, tintB = b))
            is VideoFilter.StyleFilter.FalseColor -> replaceFilter(
                if (tint.isDarkTint) filter.copy(darkTintR = r, darkTintG = g, darkTintB = b)
                else filter.copy(lightTintR = r, lightTintG = g, lightTintB = b)
            )
            is VideoFilter.KeyFilter.ChromaKey -> replaceFilter(filter.copy(keyColorR = r, keyColorG = g, keyColorB = b))
            else -> Unit
        }
    }

    /** The player took the filter update: the one-shot flag is cleared. */
    fun onPlayerVideoFilterControlsUpdated() {
        setViewState(state.copy(shouldUpdatePlayerVideoFilterControlsState = false))
    }

    /** A point picked on the player for the style filter of the tint being changed. */
    fun setStylePoint(point: Any) {
        setViewState(state.copy(isPipetteVisible = false))
    }

    /** The row's filter back to its preset values. */
    fun resetFilter(filter: VideoFilter) {
        val model = videoFilterSettingsModels.firstOrNull { it.videoFilter::class.java == filter::class.java } ?: return
        replaceFilter(model.presetFilter.sealedCopy(isFilterExpanded = filter.isFilterExpanded))
    }

    fun changeFilterValue(filter: VideoFilter, value: Float) {
        replaceFilter(filter)
    }

    fun changeFilterOption(filter: VideoFilter, option: Int) {
        replaceFilter(filter)
    }

    /** A row dragged from [from] to [to]: the rows take the new order. */
    fun moveFilter(model: VideoFilterSettingsModel, from: Int, to: Int) {
        val rows = videoFilterSettingsModels.toMutableList()
        if (from !in rows.indices || to !in rows.indices) return
        rows.add(to, rows.removeAt(from))
        updateFilterList(rows)
    }

    /** The drag ended: the clip's assets follow the order of the rows. */
    fun onFiltersReordered(from: Int, to: Int) {
        val order = videoFilterSettingsModels.map { it.videoFilter::class.java }
        applyVideoFilters(videoAssetList.sortedBy { order.indexOf(it.startEffect::class.java) })
    }

    fun changeStyle(model: VideoFilterSettingsModel) = replaceFilter(model.videoFilter)

    fun changeCurve(model: VideoFilterSettingsModel) = replaceFilter(model.videoFilter)

    /** The LUT row opens the LUT tab. */
    fun openLut(model: VideoFilterSettingsModel) = setVideoFilterTab(FilterType.LUT)

    /** A row's colour swatch: the tint (the dark one if [isDarkTint]) is the one changed, starting at its colour (ColorFilterUpdater, no pipette). */
    fun openTintPicker(model: VideoFilterSettingsModel, isDarkTint: Boolean = false) {
        scope.launch { ColorFilterUpdater(this@VideoFiltersViewModel, false, model, isDarkTint).run() }
    }

    /** The add button of the user presets: the save window opens. */
    fun saveUserPreset() {
        trackEvent("VideoFiltersViewModel::saveUserPreset")
    }

    // The names of the shared filter callbacks (RecordedAudioImporter case 14, as for the audio screen).

    val filterHelper: VideoFilterUtils
        get() = videoAssetHelper

    fun filterModels(): List<VideoFilterSettingsModel> = videoFilterSettingsModels

    fun selectedMediaAsset(): MediaAsset = mediaAsset

    /**
     * The clip's filter assets become [assets] (as the audio screen's saveAudioFilters: the clip being edited holds
     * them, which the keyframe step reads); the project takes them with [applyChanges].
     */
    fun updateFilterAssets(assets: List<VideoFilterAsset>) {
        videoAssetHelper.getVideoEffectAssets(mediaAsset)
        mediaAsset.effectList = mediaAsset.effectList.map { if (it is Effect.Video) Effect.Video(assets) else it }
        setViewState(state.copy(videoAssetList = assets))
    }

    /** The rows follow the clip's assets again: a row whose filter has no assets goes, the others take their filter's values (its number). */
    fun refreshFilters() = updateFilters()

    /** Applies the screen's assets to the clip and records [actionId]. */
    fun applyChanges(actionId: String) {
        applyVideoFilters(videoAssetList)
        trackEvent(actionId)
    }

    /** The save-as-user-preset window with its first name. */
    fun openPresetNameEditor(saveUserPresetState: SaveUserPresetState) = setPresetState(saveUserPresetState)

    init {
        // The open project's selected clip and its filters reach the state (as AudioFiltersViewModel.collectProjectFlow).
        scope.launch { StateUpdateCoroutine(this@VideoFiltersViewModel).run() }
    }

    companion object {

        @JvmStatic
        fun currentViewState(viewModel: VideoFiltersViewModel): VideoFilterViewState = viewModel.getCurrentValue()

        @JvmStatic
        fun getViewState(viewModel: VideoFiltersViewModel): VideoFilterViewState = viewModel.getCurrentValue()

        /** The static form of [setVideoFilterTab] that VideoFilterTabContinuation resumes. */
        @JvmStatic
        suspend fun updateFilterTab(viewModel: VideoFiltersViewModel, tab: FilterType) = viewModel.setVideoFilterTab(tab)

        /** Selecting a preset tile: the filter goes on the clip and its row is shown. */
        @JvmStatic
        fun selectVideoFilter(viewModel: VideoFiltersViewModel, filter: VideoFilter) {
            viewModel.setSelectedFilter(filter)
            viewModel.trackEvent("VideoFiltersViewModel::selectVideoFilter")
        }

        /**
         * A settings row's colour swatch (VideoFilterCallback 6 to 9): the tint picker opens for it,
         * for the dark tint if [isDarkTint] ([mode] 2: the false colour's two swatches; 6: one tint).
         */
        @JvmStatic
        fun launchSettingsUpdate(viewModel: VideoFiltersViewModel, model: VideoFilterSettingsModel, isDarkTint: Boolean, mode: Int) {
            viewModel.openTintPicker(model, isDarkTint)
        }
    }

    // members other files call
    /**
     * The first-commit factory's form (videofilter.ViewModelFactory 0). Its name mapper, thumb model builder, second
     * emitter and channel are not read here; the first emitter is the errors', the event state holder the pipette's and
     * the custom presets repository (the LutCache) is [lutsRepo].
     */
    constructor(
        resourceManager: ResourceManager, projectInteractor: ProjectInteractor, loadPresetCategoriesUseCase: LoadPresetCategoriesUseCase,
        saveUserVideoFilterPresetUseCase: AddVideoFilterUseCase, renamePresetUseCase: DeletePresetUseCase,
        deleteUserVideoFilterPresetUseCase: PresetInvokeThirdUseCase, playerVideoFilterMapper: FilterMapper,
        videoFilterNamesMapper: app.filter.label.VideoFilterLabels, thumbModelBuilder: app.filter.label.ThumbModelBuilder,
        veldaDexMapper: VeldaDexMapper, timelineEffectMapper: TimelineEffectMapper, errorEmitter: EventEmitter, videoAssetHelper: VideoFilterUtils,
        eventStateHolder: app.settings.EventStateHolder, messageEmitter: EventEmitter, customPresetsRepository: app.repository.CustomPresetsRepository,
        presetsRepo: PresetsRepository, channel: app.settings.ChannelEmitter,
    ) : this(resourceManager, projectInteractor, loadPresetCategoriesUseCase, saveUserVideoFilterPresetUseCase, deleteUserVideoFilterPresetUseCase,
        renamePresetUseCase, playerVideoFilterMapper, veldaDexMapper, timelineEffectMapper, videoAssetHelper, presetsRepo, errorEmitter) {
        lutsRepo = customPresetsRepository
        collectPipette(eventStateHolder)
    }

    // members other files call
    /** The selected preset tile (-1: none), as VideoFiltersObserver hands it to the tiles. */
    val selectedPresetId: Int get() = state.selectedPresetPosition

    /** The tiles were asked for since the resume (the state's isThumbsUpdatedAfterResume). */
    var presetsRequested: Boolean
        get() = state.isThumbsUpdatedAfterResume
        set(value) { setViewState(state.copy(isThumbsUpdatedAfterResume = value)) }
}
