package app.audio.filters2

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import app.audio.effects2.FilterSourceType
import app.audio.effects2.PopupWindow2
import app.model.EffectPoints
import app.model.InfoMessage
import app.player4.EditorState
import app.videofilter2.DeleteUserPresetState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.videofilter2.ShareUserPresetState

/**
 * Named-argument copy of the Java state class [AudioFilterViewState]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun AudioFilterViewState.copy(
    isResumed: Boolean = this.isResumed,
    isLoading: Boolean = this.isLoading,
    infoMessage: InfoMessage? = this.infoMessage,
    project: Project? = this.project,
    playerSeekState: EditorState? = this.playerSeekState,
    audioFilterPresets: List<*>? = this.audioFilterPresets,
    audioFilterThumbModelList: List<*>? = this.audioFilterThumbModelList,
    audioFilterSettingsModelList: List<*>? = this.audioFilterSettingsModelList,
    currentExpandedEqualizer: AudioFilter.GraphicEQ? = this.currentExpandedEqualizer,
    audioFilterTab: FilterSourceType? = this.audioFilterTab,
    currentPositionMs: Long = this.currentPositionMs,
    mediaAsset: MediaAsset? = this.mediaAsset,
    shouldBackFromGarvaTo: Boolean = this.shouldBackFromGarvaTo,
    audioAssetList: List<*>? = this.audioAssetList,
    hasKeyPoints: Boolean = this.hasKeyPoints,
    effectPoints: EffectPoints? = this.effectPoints,
    oscillogramTimeLevelPoints: List<*>? = this.oscillogramTimeLevelPoints,
    isUserUpdating: Boolean = this.isUserUpdating,
    transactionAudioFilter: AudioFilter? = this.transactionAudioFilter,
    graphicEQAudioFilter: AudioFilter.GraphicEQ? = this.graphicEQAudioFilter,
    settingsScrollPosition: Int = this.settingsScrollPosition,
    settingsScrollOffset: Int = this.settingsScrollOffset,
    activePopupWindow: PopupWindow2? = this.activePopupWindow,
    audioTrackIdList: List<*>? = this.audioTrackIdList,
    channelsTypeList: List<*>? = this.channelsTypeList,
    distortionPresetList: List<*>? = this.distortionPresetList,
    dynamicProcessorPresetList: List<*>? = this.dynamicProcessorPresetList,
    saveUserPresetState: SaveUserPresetState? = this.saveUserPresetState,
    renameUserPresetState: RenameUserPresetState? = this.renameUserPresetState,
    shareUserPresetState: ShareUserPresetState? = this.shareUserPresetState,
    deleteUserPresetState: DeleteUserPresetState? = this.deleteUserPresetState,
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
    mediaAsset,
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
    // No window open is NoPreset.DEFAULT (the state holds no null).
    activePopupWindow ?: app.audio.effects2.NoPreset.DEFAULT,
    audioTrackIdList,
    channelsTypeList,
    distortionPresetList,
    dynamicProcessorPresetList,
    saveUserPresetState,
    renameUserPresetState,
    shareUserPresetState,
    deleteUserPresetState
)
