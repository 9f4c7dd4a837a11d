package app.presets3

import android.graphics.Bitmap
import app.presets.ui.PresetTabsState
import app.presets.ui.PresetType
import com.pelnodor.luma.domain.entity.Project

/**
 * A copy with the named values changed, as the Kotlin callers write it (the class
 * is Java, so it has no data-class copy).
 */
fun PresetViewState.copy(
    isLoading: Boolean = this.isLoading,
    project: Project = this.project,
    scaleFactor: Float = this.scaleFactor,
    currentPositionMs: Long = this.currentPositionMs,
    selectedMediaAssetList: List<*> = this.selectedMediaAssets,
    presetTabsState: PresetTabsState = this.presetTabsState,
    presetTab: PresetType = this.presetTab,
    videoFilterPresets: List<*> = this.videoFilterPresets,
    playerVideoFilterPresets: List<*> = this.playerVideoFilterPresets,
    titlePresets: List<*> = this.titlePresets,
    veldaDexPresets: List<*> = this.veldaDexPresets,
    bitmap: Bitmap? = this.thumbBitmap,
    veldaDexThumbMap: Map<*, *> = this.veldaDexThumbMap,
    frameThumbMap: Map<*, *> = this.frameThumbMap,
    userVeldaDexThumbMap: Map<*, *> = this.userVeldaDexThumbMap,
    videoPresetModelList: List<*> = this.videoPresetModelList,
    selectedVideoPresetKeyNames: List<*> = this.selectedVideoPresetKeyNames,
    titlePresetModelList: List<*> = this.titlePresetModelList,
    veldaDexPresetModelList: List<*> = this.veldaDexPresetModelList,
    audioPresetModelList: List<*> = this.audioPresetModelList,
    presetModelList: List<*> = this.presetModelList,
): PresetViewState = PresetViewState(
    isLoading, project, scaleFactor, currentPositionMs, selectedMediaAssetList, presetTabsState, presetTab, videoFilterPresets, playerVideoFilterPresets, titlePresets, veldaDexPresets, bitmap, veldaDexThumbMap, frameThumbMap, userVeldaDexThumbMap, videoPresetModelList, selectedVideoPresetKeyNames, titlePresetModelList, veldaDexPresetModelList, audioPresetModelList, presetModelList
)
