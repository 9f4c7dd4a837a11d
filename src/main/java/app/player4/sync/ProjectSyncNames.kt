package app.player4.sync

import android.graphics.Color
import app.player4.PlayTimeRange
import app.player4.PlayerViewState
import app.player4.copy
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.helpsettings.DuckingSettings
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import sytarel.SytaRelState

/*
 * The player view state as ProjectSyncJob copies it (imported there only, so the state's other copy() keeps its
 * callers): its names handed on to the state's own fields; the project waiting to be applied and the ready/reloaded
 * flags, which the state has no field for, are kept in its kotlinExtras.
 */

@Suppress("UNCHECKED_CAST")
fun PlayerViewState.copy(
    pendingProject: Project? = this.pendingProject,
    project: Project? = this.project,
    isProjectReady: Boolean = this.isProjectReady,
    isLoadingProject: Boolean = this.isLoading,
    markers: List<Marker> = this.markerList as List<Marker>,
    speed: Float = this.projectFramePeriodSec,
    selectedMediaAssetId: Int = this.selectedMediaAssetId,
    selectedMediaAsset: MediaAsset? = this.selectedMediaAsset,
    allTracksVolumeState: AllTracksVolumeState = this.allTracksVolumeState,
    veldaDexWidowState: SytaRelState = this.veldaDexWidowState,
    backgroundColor: Color = this.backgroundColor,
    frameThumbMap: Map<*, *> = this.frameThumbMap,
    audioOscillogram: AudioOscillogram = this.selectedAssetAudioOscillorgam,
    duckingSettings: DuckingSettings = this.duckingSettings,
    playRange: PlayTimeRange = this.playTimeRange,
    playheadPositionMs: Long = this.currentPositionMs,
    isProjectReloaded: Boolean = this.isProjectReloaded,
): PlayerViewState = copy(
    project = project, isLoading = isLoadingProject, markerList = markers, projectFramePeriodSec = speed,
    selectedMediaAssetId = selectedMediaAssetId, selectedMediaAsset = selectedMediaAsset,
    allTracksVolumeState = allTracksVolumeState, veldaDexWidowState = veldaDexWidowState, backgroundColor = backgroundColor,
    frameThumbMap = frameThumbMap, selectedAssetAudioOscillorgam = audioOscillogram, duckingSettings = duckingSettings,
    playTimeRange = playRange, currentPositionMs = playheadPositionMs,
).also {
    it.kotlinExtras["pendingProject"] = pendingProject
    it.kotlinExtras["isProjectReady"] = isProjectReady
    it.kotlinExtras["isProjectReloaded"] = isProjectReloaded
}

/** The project the player is about to apply (ProjectSyncJob). */
val PlayerViewState.pendingProject: Project? get() = kotlinExtras["pendingProject"] as Project?

/** Whether the player's project is applied. */
val PlayerViewState.isProjectReady: Boolean get() = kotlinExtras["isProjectReady"] == true

/** Whether the last project applied was a full reload. */
val PlayerViewState.isProjectReloaded: Boolean get() = kotlinExtras["isProjectReloaded"] == true

/** The overlay state with the project's aspect ratio (ProjectSyncJob). */
fun SytaRelState.copy(aspectRatio: Float): SytaRelState = SytaRelState(aspectRatio, isBordersTranslucent, isControlMode, renderScaleFactor)
