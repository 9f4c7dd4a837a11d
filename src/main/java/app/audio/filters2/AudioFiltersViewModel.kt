package app.audio.filters2

import app.audio.effects2.AudioFilterSettingsModel
import app.audio.effects2.AudioFilterThumbModel
import app.audio.effects2.FilterSourceType
import app.audio.effects2.PopupWindow2
import app.project.sorting.SingleSelectionItem
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType
import app.playback.ProjectInteractor
import app.videofilter2.ClosedFilterItemState
import app.videofilter2.OpenedFilterState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.viewmodel.StateViewModel
import app.audio.keyframes.AudioFilterAssetBuilder
import audio.thumb.AudioFilterThumbMapperHolder
import audio.thumb.AudioFilterThumbModelMapper
import audio.thumb.AudioFilterTypeTitles
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import app.settings.EventChannelEmitter
import events.UpdateMusicEmitter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preset.usecase.AddAudioFilterUseCase
import preset.usecase.ApplyPresetUseCase
import preset.usecase.LoadPresetsUseCase
import preset.usecase.PresetInvokeUseCase
import result.ResourceManager

/**
 * Audio filter screen of the clip editor: the filter presets and user presets, the settings rows of
 * the selected clip's filters and the popups over them. Filter edits are written into the clip's
 * Effect.Audio assets and then applied to the project through [projectInteractor].
 *
 * Built by ViewModelFactory (id 1) with its arguments in this order; the rename use case is
 * ApplyPresetUseCase and the delete use case PresetInvokeUseCase (what their tasks do), and
 * errors go out through the timeline [errorEmitter].
 */
class AudioFiltersViewModel(
    @JvmField
    val resourceManager: ResourceManager,
    val projectInteractor: ProjectInteractor,
    @JvmField
    val audioAssetHelper: AudioFilterHelper,
    private val audioFilterThumbModelMapper: AudioFilterThumbModelMapper,
    private val audioFilterThumbMapperHolder: AudioFilterThumbMapperHolder,
    private val loadPresetsUseCase: LoadPresetsUseCase,
    private val audioFilterTypeTitles: AudioFilterTypeTitles,
    private val audioFilterAssetBuilder: AudioFilterAssetBuilder,
    @JvmField val addAudioFilterUseCase: AddAudioFilterUseCase,
    @JvmField val renamePresetUseCase: ApplyPresetUseCase,
    @JvmField val deleteUserAudioFilterPresetUseCase: PresetInvokeUseCase,
    private val updateMusicEmitter: UpdateMusicEmitter,
    val errorEmitter: app.settings.ThrowableChannelEmitter,
) : StateViewModel<AudioFilterViewState>(AudioFilterViewState()) {

    /** One dispatcher for filter work, so edits of the clip's assets run one after another. */
    @JvmField
    val lazyDispatcher: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO.limitedParallelism(1) }

    /** The same dispatcher, under the name the reset callers use. */
    @JvmField
    val lazyValue: Lazy<CoroutineDispatcher> = lazyDispatcher

    init {
        scope.launch { collectProjectFlow() }
    }

    /** The app's import events (the factory's TitleEventChannelEmitter): imported user presets join the pane (RemoveDeletedFiltersCollector). */
    fun collectImports(events: app.settings.TitleEventChannelEmitter) {
        @Suppress("UNCHECKED_CAST")
        scope.launch { (events.channel as kotlinx.coroutines.flow.Flow<app.transfer.TitleEvent>).collect(RemoveDeletedFiltersCollector(this@AudioFiltersViewModel)) }
    }

    /** The settings rows of the selected clip. */
    @get:JvmName("audioFilterSettingsModelsProperty")
    val audioFilterSettingsModels: List<AudioFilterSettingsModel>
        get() = state.audioFilterSettingsModels

    fun getAudioFilterSettingsModels(): List<AudioFilterSettingsModel> = audioFilterSettingsModels

    /**
     * The settings rows of [clip] before its values go in (ProjectCollector): one row per audio filter kind on the clip,
     * in the order of its assets, a row shown before of the same preset kept as it is. Behaviour not shown by any caller: the icon flags
     * (both shown).
     */
    fun settingsRowsFor(clip: MediaAsset): List<AudioFilterSettingsModel> {
        val assets = with(AudioFilterHelper) { clip.getAudioAssets() }
        // Rows stand in the order of their filters' numbers (an edited filter's asset goes to the list's end, keeping its number).
        return assets.sortedBy { it.startEffect.number }.distinctBy { it.startEffect.javaClass }.map { asset ->
            val filter = asset.startEffect
            // A row of another preset of the kind (a second tile, a preset popup pick) is built anew, with that preset's title and marks.
            audioFilterSettingsModels.firstOrNull { it.audioFilter.javaClass == filter.javaClass && it.presetFilter.keyName == filter.keyName } ?: AudioFilterSettingsModel(
                filter.keyName, filter.isFilterRemovable, filter.isFilterEnabled, true, true, false, filter, filter,
                assets.any { it.isEffectPoint && it.startEffect.javaClass == filter.javaClass },
            )
        }
    }

    /** The clip being edited. */
    fun getMediaAsset(): MediaAsset = state.mediaAsset

    /** The clip's audio filter assets as stored in its Effect.Audio. */
    fun getAudioFilterAssets(): List<AudioFilterAsset> = with(AudioFilterHelper) { getMediaAsset().getAudioAssets() }

    /** Writes [assets] into the clip's Effect.Audio and keeps them in the view state. */
    fun saveAudioFilters(assets: List<AudioFilterAsset>) {
        val mediaAsset = getMediaAsset()
        // getAudioAssets adds an empty Effect.Audio to a clip that has none, so the map below finds one.
        with(AudioFilterHelper) { mediaAsset.getAudioAssets() }
        mediaAsset.effectList = mediaAsset.effectList.map { if (it is Effect.Audio) Effect.Audio(assets) else it }
        setViewState(state.copy(audioAssetList = assets))
    }

    /** Puts the edited clip into the project, so the player and the timeline take the new filters. */
    fun applyAudioFilterAssets() {
        val mediaAsset = getMediaAsset()
        scope.launch(lazyDispatcher.value) {
            projectInteractor.replaceAsset(mediaAsset, "AudioFiltersViewModel::applyAudioFilterAssets", true)
        }
    }

    /** Analytics of one filter action, off the caller's thread. */
    fun trackEvent(actionId: String) {
        scope.launch(Dispatchers.IO) {
            projectInteractor.analyticsManager.trackAction(actionId)
        }
    }

    /**
     * Opens the popup that picks one parameter value (audio track, channels, distortion or dynamics preset), with its
     * rows (AudioFiltersAction 22 shows them): the clip's audio tracks (1-based), the channel modes, the presets'
     * distortion and dynamics kinds, titled as the rows title them and the clip's own value selected.
     */
    fun setAudioEffectState(popupWindow: PopupWindow2) {
        val resources = (resourceManager as app.presentation.StringResolver).context.resources
        val filters = audioFilterSettingsModels.map { it.audioFilter }
        val configuration = filters.filterIsInstance<AudioFilter.Configuration>().firstOrNull()
        val tracks = (state.mediaAsset as? MediaAsset.Audio)?.audioTrackList ?: (state.mediaAsset as? MediaAsset.Video)?.audioTrackList.orEmpty()
        val distortion = filters.filterIsInstance<AudioFilter.Distortion>().firstOrNull()?.type
        val dynamics = filters.filterIsInstance<AudioFilter.DynamicsProcessor>().firstOrNull()?.type
        fun item(value: Enum<*>, selected: Enum<*>?) = SingleSelectionItem(value, null, null, value == selected, audioFilterTypeTitles.getTypeTitle(resources, value))
        setViewState(state.copy(
            activePopupWindow = popupWindow,
            audioTrackIdList = (1..tracks.size).map { SingleSelectionItem(it, null, null, it == (configuration?.audioTrackId ?: 1), resourceManager.resolve(R.string.audio_filter__audio_track_id, it)) },
            channelsTypeList = ChannelsType.entries.map { item(it, configuration?.channelsType ?: ChannelsType.Stereo) },
            distortionPresetList = state.audioFilters.filterIsInstance<AudioFilter.Distortion>().map { item(it.type, distortion) },
            dynamicProcessorPresetList = state.audioFilters.filterIsInstance<AudioFilter.DynamicsProcessor>().map { item(it.type, dynamics) },
        ))
    }

    /** Rename window of a user preset: ClosedFilterItemState closes it, OpenedFilterItemState edits the name. */
    fun setDisplayModel(renameUserPresetState: RenameUserPresetState) {
        setViewState(state.copy(renameUserPresetState = renameUserPresetState))
    }

    fun setRenameUserPresetState(renameUserPresetState: RenameUserPresetState) = setDisplayModel(renameUserPresetState)

    /** Save-as-user-preset window: the name typed so far and whether the field has focus. */
    fun setRangeModel(saveUserPresetState: SaveUserPresetState) {
        setViewState(state.copy(saveUserPresetState = saveUserPresetState))
    }

    fun setSaveUserPresetState(saveUserPresetState: SaveUserPresetState) = setRangeModel(saveUserPresetState)

    fun setAudioFilterTab(tab: FilterSourceType) {
        if (tab != state.audioFilterTab) {
            setViewState(state.copy(audioFilterTab = tab))
        }
    }

    fun selectPresetsTab() = setAudioFilterTab(FilterSourceType.Audio)

    fun selectUserPresetsTab() = setAudioFilterTab(FilterSourceType.User)

    /** Thumbs of the tab shown: built-in presets, or the user's presets. */
    fun getFilterListByType(): List<AudioFilterThumbModel> = when (state.audioFilterTab) {
        FilterSourceType.User -> state.audioFilterThumbModels.filter { it.audioFilter is AudioFilter.UserFilter }
        else -> state.audioFilterThumbModels.filterNot { it.audioFilter is AudioFilter.UserFilter }
    }

    fun getThumbModels(): List<AudioFilterThumbModel> = getFilterListByType()

    fun getSettingsItems(): List<AudioFilterSettingsModel> = audioFilterSettingsModels

    /**
     * Shows [presets] with a thumb for each and keeps them in the state. Presets missing from the
     * list of a filter kind that the clip carries are not added here; the list is shown as given.
     */
    fun addMissingDefaultFilters(presets: List<AudioFilter>) {
        setAudioFilterSettings(this, presets.map { audioFilterThumbModelMapper.toThumbModel(it) })
        setViewState(state.copy(audioFilterPresets = presets, isLoading = false))
    }

    /** Opens or closes one settings row; the clip's assets follow (only the open filter stays enabled). */
    fun toggleFilterExpanded(model: AudioFilterSettingsModel) {
        val isExpanded = !model.audioFilter.isFilterExpanded
        val assets = AudioFilterHelper.toggleFilterExpanded(model.audioFilter, getMediaAsset(), isExpanded)
        if (!audioAssetHelper.areAssetListsEqual(getAudioFilterAssets(), assets)) {
            saveAudioFilters(assets)
            applyAudioFilterAssets()
        }
        setViewState(
            state.copy(
                audioFilterSettingsModelList = audioFilterSettingsModels.map {
                    // 447 keeps every field but audioFilter (AudioFilterSettingsModel.copy$default).
                    if (it.audioFilter.javaClass == model.audioFilter.javaClass) {
                        AudioFilterSettingsModel.`copy$default`(it, it.audioFilter.copy(isFilterExpanded = isExpanded), 447)
                    } else {
                        AudioFilterSettingsModel.`copy$default`(it, it.audioFilter.copy(isFilterExpanded = false), 447)
                    }
                },
                currentExpandedEqualizer = if (isExpanded) model.audioFilter as? AudioFilter.GraphicEQ else null,
            )
        )
    }

    /** A preset was picked: its filter goes onto the clip at the playhead and is applied. */
    fun setAudioFilter(filter: AudioFilter) {
        val assets = audioAssetHelper.insertFilterAt(
            state.currentPositionMs, filter, audioFilterSettingsModels, getMediaAsset()
        )
        saveAudioFilters(assets)
        applyAudioFilterAssets()
        trackEvent("AudioFiltersViewModel::setAudioFilter")
    }

    /** The filter was changed by the user while editing: the change is the open transaction. */
    fun onAudioFilterChanged(filter: AudioFilter) {
        if (state.transactionAudioFilter == null) {
            setViewState(state.copy(transactionAudioFilter = filter))
        }
        setAudioFilter(filter)
    }

    /** A slider of [filter]'s row is pressed: the edit starts from the filter as it is (endAudioFilterTransaction compares). */
    fun startAudioFilterTransaction(filter: AudioFilter) {
        setViewState(state.copy(transactionAudioFilter = filter))
    }

    /** An intermediate value of the graphic EQ being edited (GraphicEqUpdateHandler): [onAudioFilterChanged]. */
    fun applyNewFilter(filter: AudioFilter) = onAudioFilterChanged(filter)

    /** The edit of [filter] ended: the transaction is closed a moment later (endAudioFilterTransaction). */
    fun onAudioFilterApplied(filter: AudioFilter) {
        scope.launch { endAudioFilterTransaction(this@AudioFiltersViewModel, filter.javaClass) }
    }

    /** As [onAudioFilterApplied], from the settings adapter, which reports only the filter's class. */
    fun onAudioFilterApplied(filterClass: Class<*>) {
        scope.launch { endAudioFilterTransaction(this@AudioFiltersViewModel, filterClass) }
    }

    /** Keyframe points of the open filter for the player's effect-point strip. */
    fun updateKeyframes() {
        val expanded = AudioFilterHelper.getExpandedFilter(audioFilterSettingsModels)
        val assets = getAudioFilterAssets().filter { expanded != null && it.startEffect.javaClass == expanded.javaClass }
        // The open filter's keyframes in player time (the inverse of AudioFiltersAction 12's conversion); none while no row is open.
        val clip = getMediaAsset()
        val points = expanded?.let { filter -> app.model.EffectPoints(filter.keyName, assets.filter { it.isEffectPoint }.map { it.localStartTimeMs - clip.offset + clip.startPosition }) }
        setViewState(state.copy(hasKeyPoints = assets.any { it.isEffectPoint }, effectPoints = points))
    }

    /** Loads the presets once the screen is shown; the selected preset is the clip's open filter. */
    fun initAudioFilters() {
        val expanded = AudioFilterHelper.getExpandedFilter(audioFilterSettingsModels)
        setViewState(state.copy(isLoading = true))
        loadPresetsUseCase.launch(
            coroutineScope, null, scope,
            ApplyAudioFilterPresets(this, expanded?.javaClass ?: AudioFilter.Volume::class.java)
        )
    }

    fun onScreenResumed() {
        initAudioFilters()
    }

    fun updateFilterTab() {
        setAudioFilterTab(state.audioFilterTab)
    }

    fun onSettingsListUpdated() {
        updateKeyframes()
    }

    fun onPlayerStateChanged(playerState: app.player4.EditorState) {
        setViewState(state.copy(playerSeekState = playerState))
    }

    /** A new player state: its seek state is the one the screen follows. */
    fun onPlayerStateChanged(playerState: app.player4.PlayerViewState) = onPlayerStateChanged(playerState.seekState)

    fun onExportWindowStateChanged(windowState: Any?) {
        if (windowState != null) {
            setViewState(state.copy(activePopupWindow = null))
        }
    }

    /** A long press on a user preset opens its menu (rename, share, delete). */
    fun longAudioFilterClick(thumb: AudioFilterThumbModel) {
        val filter = thumb.audioFilter
        if (filter is AudioFilter.UserFilter) {
            setDisplayModel(ClosedFilterItemState(filter.id, thumb.title))
        }
    }

    /** A tap on the row (its show/hide layout) opens or closes it. */
    fun audioSettingClick(model: AudioFilterSettingsModel) = toggleFilterExpanded(model)

    fun updateAudioFilterViewOscilloscopePoints(points: List<Any?>) =
        setViewState(state.copy(oscillogramTimeLevelPoints = points))

    /** Asks to delete the user preset whose menu is open (as ApplyFilterCoroutine opens it: id and name). */
    fun requestDeleteUserPreset() {
        val rename = state.renameUserPresetState
        if (rename is ClosedFilterItemState) {
            setViewState(state.copy(deleteUserPresetState = OpenedFilterState(rename.id, rename.oldName)))
        }
    }

    /** Closes whatever popup or window is open and drops an unfinished transaction. */
    fun cancelEditing() {
        setViewState(state.copy(activePopupWindow = null, transactionAudioFilter = null))
    }

    /** The screen is left: windows closed, back to the first tab. */
    fun reset() {
        setViewState(
            state.copy(
                activePopupWindow = null,
                transactionAudioFilter = null,
                audioFilterTab = FilterSourceType.Audio,
                isResumed = false,
            )
        )
    }

    // The names the shared callbacks (RecordedAudioImporter) call.

    val filterHelper: AudioFilterHelper
        get() = audioAssetHelper

    fun filterModels(): List<AudioFilterSettingsModel> = audioFilterSettingsModels

    fun selectedMediaAsset(): MediaAsset = getMediaAsset()

    fun updateFilterAssets(assets: List<AudioFilterAsset>) = saveAudioFilters(assets)

    /** Drops the rows whose filter no longer has assets on the clip, then the keyframe flag follows. */
    fun refreshFilters() {
        val kinds = getAudioFilterAssets().map { it.startEffect.javaClass }.toSet()
        setViewState(
            state.copy(audioFilterSettingsModelList = audioFilterSettingsModels.filter { it.audioFilter.javaClass in kinds })
        )
        updateKeyframes()
    }

    /** Applies the clip's assets to the project and records [actionId]. */
    fun applyChanges(actionId: String) {
        applyAudioFilterAssets()
        trackEvent(actionId)
    }

    /** Opens the name editor of a new user preset. */
    fun openPresetNameEditor(saveUserPresetState: SaveUserPresetState) = setRangeModel(saveUserPresetState)

    companion object {
        /** The current state, for the Java handlers. */
        @JvmStatic
        fun currentState(viewModel: AudioFiltersViewModel): AudioFilterViewState = viewModel.getCurrentValue()

        /** Replaces the preset thumbs shown. */
        @JvmStatic
        fun setAudioFilterSettings(viewModel: AudioFiltersViewModel, thumbs: List<AudioFilterThumbModel>) {
            viewModel.setViewState(viewModel.getCurrentValue().copy(audioFilterThumbModelList = thumbs))
        }
    }
}
