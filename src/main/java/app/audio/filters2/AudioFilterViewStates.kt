/*
 * Builds and updates the audio filters screen's state object and gives typed or shorter names for
 * some of its fields. The no-argument AudioFilterViewState() makes the starting state; the view
 * model then derives each later state with copy, so every state descends from that one. copy
 * passes each argument straight to the constructor, with two changes: a null popup becomes
 * NoPreset.DEFAULT, and the asset slot takes selectedClip, which falls back to mediaAsset, so
 * selectedClip wins when both are given. The remaining properties only reread fields; the list
 * ones cast the untyped lists to their model types.
 */
package app.audio.filters2

import app.audio.effects2.FilterSourceType
import app.audio.effects2.NoPreset
import app.audio.effects2.PopupWindow2
import app.model.EffectPoints
import app.model.InfoMessage
import app.player4.EditorState
import app.player4.OnSeekCompleted
import app.videofilter2.ClosedFilterItemState
import app.videofilter2.ClosedNameEditState
import app.videofilter2.DeleteUserPresetState
import app.videofilter2.NoneFilterState
import app.videofilter2.NoneNameEditState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.videofilter2.ShareUserPresetState
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

/**
 * The audio filter screen's state before a clip is loaded: the empty project and its blank asset,
 * no lists, the preset tab and every window closed.
 */
fun AudioFilterViewState(): AudioFilterViewState = AudioFilterViewState(
    false, false, null, Project.getEmptyProject(), OnSeekCompleted.INSTANCE,
    emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null, FilterSourceType.Audio, 0L,
    Project.getEmptyAsset(Project.defaultFrameRateType), false, emptyList<Any>(), false, null,
    emptyList<Any>(), false, null, null, 0, 0, NoPreset.DEFAULT,
    emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
    ClosedNameEditState(0, ""), ClosedFilterItemState(0, ""), NoneNameEditState.INSTANCE, NoneFilterState.INSTANCE
)

/** Copy with named changes, as the view model writes its updates (a null popup closes it). */
fun AudioFilterViewState.copy(
    isResumed: Boolean = this.isResumed,
    isLoading: Boolean = this.isLoading,
    infoMessage: InfoMessage? = this.infoMessage,
    project: Project = this.project,
    playerSeekState: EditorState = this.playerSeekState,
    audioFilterPresets: List<*> = this.audioFilterPresets,
    audioFilterThumbModelList: List<*> = this.audioFilterThumbModelList,
    audioFilterSettingsModelList: List<*> = this.audioFilterSettingsModelList,
    currentExpandedEqualizer: AudioFilter.GraphicEQ? = this.currentExpandedEqualizer,
    audioFilterTab: FilterSourceType = this.audioFilterTab,
    currentPositionMs: Long = this.currentPositionMs,
    mediaAsset: MediaAsset = this.mediaAsset,
    shouldBackFromGarvaTo: Boolean = this.shouldBackFromGarvaTo,
    audioAssetList: List<*> = this.audioAssetList,
    hasKeyPoints: Boolean = this.hasKeyPoints,
    effectPoints: EffectPoints? = this.effectPoints,
    oscillogramTimeLevelPoints: List<*> = this.oscillogramTimeLevelPoints,
    isUserUpdating: Boolean = this.isUserUpdating,
    transactionAudioFilter: AudioFilter? = this.transactionAudioFilter,
    graphicEQAudioFilter: AudioFilter.GraphicEQ? = this.graphicEQAudioFilter,
    settingsScrollPosition: Int = this.settingsScrollPosition,
    settingsScrollOffset: Int = this.settingsScrollOffset,
    activePopupWindow: PopupWindow2? = this.activePopupWindow,
    audioTrackIdList: List<*> = this.audioTrackIdList,
    channelsTypeList: List<*> = this.channelsTypeList,
    distortionPresetList: List<*> = this.distortionPresetList,
    dynamicProcessorPresetList: List<*> = this.dynamicProcessorPresetList,
    saveUserPresetState: SaveUserPresetState = this.saveUserPresetState,
    renameUserPresetState: RenameUserPresetState = this.renameUserPresetState,
    shareUserPresetState: ShareUserPresetState = this.shareUserPresetState,
    deleteUserPresetState: DeleteUserPresetState = this.deleteUserPresetState,
    selectedClip: MediaAsset = mediaAsset,
): AudioFilterViewState = AudioFilterViewState(
        isResumed,
        isLoading,
        infoMessage,
        project,
        playerSeekState,
        audioFilterPresets,
        audioFilterThumbModelList,
        audioFilterSettingsModelList,
        currentExpandedEqualizer,
        audioFilterTab,
        currentPositionMs,
        selectedClip,
        shouldBackFromGarvaTo,
        audioAssetList,
        hasKeyPoints,
        effectPoints,
        oscillogramTimeLevelPoints,
        isUserUpdating,
        transactionAudioFilter,
        graphicEQAudioFilter,
        settingsScrollPosition,
        settingsScrollOffset,
        activePopupWindow ?: NoPreset.DEFAULT,
        audioTrackIdList,
        channelsTypeList,
        distortionPresetList,
        dynamicProcessorPresetList,
        saveUserPresetState,
        renameUserPresetState,
        shareUserPresetState,
        deleteUserPresetState
)

/**
 * The cast is unchecked because generics are erased, so it never fails here; a list holding
 * something other than AudioFilterSettingsModel throws ClassCastException only when a caller reads
 * that element. The default state's empty list reads as an empty typed list.
 */
@Suppress("UNCHECKED_CAST")
val AudioFilterViewState.audioFilterSettingsModels: List<app.audio.effects2.AudioFilterSettingsModel>
    get() = audioFilterSettingsModelList as List<app.audio.effects2.AudioFilterSettingsModel>

/**
 * Same unchecked cast for the thumb list, so a wrong element type surfaces only when that element
 * is read as AudioFilterThumbModel.
 */
@Suppress("UNCHECKED_CAST")
val AudioFilterViewState.audioFilterThumbModels: List<app.audio.effects2.AudioFilterThumbModel>
    get() = audioFilterThumbModelList as List<app.audio.effects2.AudioFilterThumbModel>

/** The names the audio filters screen reads: the player position, seek state and keyframes. */
val AudioFilterViewState.currentPosition: Long get() = currentPositionMs
/**
 * Never null through these builders: the default state starts at OnSeekCompleted.INSTANCE, and
 * copy's parameter here is non-null.
 */
val AudioFilterViewState.seekState: EditorState get() = playerSeekState
/**
 * Null in the default state and kept null until a copy passes effect points; unlike the popup,
 * copy does not replace a null here with a default.
 */
val AudioFilterViewState.stateEffectPoints: EffectPoints? get() = effectPoints
