/*
 * Builds a new VideoFilterViewState from the current one, with the named values changed, by
 * passing every field positionally to its constructor. Each parameter defaults to the current
 * value, so a call such as copy(isLoading = true) changes only that field. Eight values are not
 * constructor fields: they are read from this.extras and, once the object exists, attached as a
 * new VideoFilterViewStateExtras. Five fields can also be set under a second name
 * (trackAssetSelected, videoEffectAssets, isPipetteActive, updatedColor, delayUpdate), and only
 * that second name reaches the constructor. Each second name defaults to its first, so
 * copy(isPipetteVisible = true) still takes effect. If a call passes both names, the second name's
 * value wins.
 */
package app.videofilter

import app.model.EffectPoints
import app.model.InfoMessage
import app.model.transform.TransformationState
import app.player4.EditorState
import app.videofilter2.ColorTintChangeState
import app.videofilter2.DeleteUserPresetState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.videofilter2.ShareUserPresetState
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/**
 * A copy with the named values changed, as the Kotlin callers write it (the class
 * is Java, so it has no data-class copy).
 */
fun VideoFilterViewState.copy(
    isResumed: Boolean = this.isResumed,
    isLoading: Boolean = this.isLoading,
    infoMessage: InfoMessage? = this.infoMessage,
    videoFilterTab: FilterType = this.videoFilterTab,
    playerSeekState: EditorState = this.playerSeekState,
    currentVideoThumbPositionMs: Long = this.currentVideoThumbPositionMs,
    lastUpdatedVideoThumbPositionMs: Long = this.lastUpdatedVideoThumbPositionMs,
    videoFilterPresets: List<*> = this.videoFilterPresets,
    playerVideoFilterPresets: List<*> = this.playerVideoFilterPresets,
    frameThumbMap: Map<*, *> = this.frameThumbMap,
    videoFilterThumbModelList: List<*> = this.videoFilterThumbModelList,
    videoFilterSettingsModelList: List<*> = this.videoFilterSettingsModelList,
    isChromaKeyExpanded: Boolean = this.isChromaKeyExpanded,
    isThumbsUpdatedAfterResume: Boolean = this.isThumbsUpdatedAfterResume,
    shouldRefreshThumbs: Boolean = this.shouldRefreshThumbs,
    currentPositionMs: Long = this.currentPositionMs,
    project: Project = this.project,
    assetsMediaInfoList: List<*> = this.assetsMediaInfoList,
    mediaAsset: MediaAsset = this.mediaAsset,
    shouldBackFromGarvaTo: Boolean = this.shouldBackFromGarvaTo,
    videoAssetList: List<*> = this.videoAssetList,
    hasKeyPoints: Boolean = this.hasKeyPoints,
    effectPoints: EffectPoints? = this.effectPoints,
    complexity: Int = this.complexity,
    transformationState: TransformationState? = this.transformationState,
    shouldUpdatePlayerVideoFilterControlsState: Boolean = this.shouldUpdatePlayerVideoFilterControlsState,
    isPipetteVisible: Boolean = this.isPipetteVisible,
    isTransformationStateChanged: Boolean = this.isTransformationStateChanged,
    isUserUpdating: Boolean = this.isUserUpdating,
    transactionVideoFilter: VideoFilter? = this.transactionVideoFilter,
    settingsScrollPosition: Int = this.settingsScrollPosition,
    settingsScrollOffset: Int = this.settingsScrollOffset,
    colorTintChangeState: ColorTintChangeState? = this.colorTintChangeState,
    saveUserPresetState: SaveUserPresetState = this.saveUserPresetState,
    renameUserPresetState: RenameUserPresetState = this.renameUserPresetState,
    shareUserPresetState: ShareUserPresetState = this.shareUserPresetState,
    deleteUserPresetState: DeleteUserPresetState = this.deleteUserPresetState,
    thumbsError: Any? = this.extras.thumbsError,
    complexityPoints: List<*> = this.extras.complexityPoints,
    isThumbsLoading: Boolean = this.extras.isThumbsLoading,
    isUserPresetsEditable: Boolean = this.extras.isUserPresetsEditable,
    selectedPresetPosition: Int = this.extras.selectedPresetPosition,
    userPresetMenu: Any? = this.extras.userPresetMenu,
    filterPreviews: Any? = this.extras.filterPreviews,
    isResetRequired: Boolean = this.extras.isResetRequired,
    // The project collector's and the pipette jobs' names of five fields.
    trackAssetSelected: Boolean = shouldBackFromGarvaTo,
    videoEffectAssets: List<*> = videoAssetList,
    isPipetteActive: Boolean = isPipetteVisible,
    updatedColor: ColorTintChangeState? = colorTintChangeState,
    delayUpdate: Boolean = shouldUpdatePlayerVideoFilterControlsState,
): VideoFilterViewState = VideoFilterViewState(
    isResumed, isLoading, infoMessage, videoFilterTab, playerSeekState, currentVideoThumbPositionMs, lastUpdatedVideoThumbPositionMs, videoFilterPresets, playerVideoFilterPresets, frameThumbMap, videoFilterThumbModelList, videoFilterSettingsModelList, isChromaKeyExpanded, isThumbsUpdatedAfterResume, shouldRefreshThumbs, currentPositionMs, project, assetsMediaInfoList, mediaAsset, trackAssetSelected, videoEffectAssets, hasKeyPoints, effectPoints, complexity, transformationState, delayUpdate, isPipetteActive, isTransformationStateChanged, isUserUpdating, transactionVideoFilter, settingsScrollPosition, settingsScrollOffset, updatedColor, saveUserPresetState, renameUserPresetState, shareUserPresetState, deleteUserPresetState
).also {
    // The extras are attached after construction because the constructor takes no extras
    // arguments. Without this step the eight extras values passed to copy() would not reach the
    // new state. Each copy gets its own extras object, so changing it leaves the previous state's
    // extras unchanged.
    it.extras = VideoFilterViewStateExtras(
        thumbsError, complexityPoints, isThumbsLoading, isUserPresetsEditable, selectedPresetPosition, userPresetMenu, filterPreviews, isResetRequired
    )
}
