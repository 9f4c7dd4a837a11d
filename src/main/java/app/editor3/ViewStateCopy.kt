package app.editor3

import app.projects2.ProjectListPlayerState
import app.scene.SceneLayout
import app.scene.SceneTypeState
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraPaymentWindowState
import com.pelnodor.luma.domain.entity.veldadex.FitModeType

/** Copy of [ViewState] with the named fields replaced, for the Kotlin callers (ViewState is Java; its static copy takes bit masks). */
fun ViewState.copy(
    project: Project? = this.project,
    aspectRatio: Float = this.aspectRatio,
    defaultFitModeType: FitModeType? = this.defaultFitModeType,
    currentPositionMs: Long = this.currentPositionMs,
    previewState: MediaSelection? = this.previewState,
    isPreviewStateChangeLocked: Boolean = this.isPreviewStateChangeLocked,
    projectListPlayerState: ProjectListPlayerState? = this.projectListPlayerState,
    currentSceneTypeState: SceneTypeState? = this.currentSceneTypeState,
    currentLayoutScheme: SceneLayout? = this.currentLayoutScheme,
    isFullScreenMode: Boolean = this.isFullScreenMode,
    isOpenUnableInsertClipDialog: Boolean = this.isOpenUnableInsertClipDialog,
    valsaraPaymentWindowState: ValsaraPaymentWindowState? = this.valsaraPaymentWindowState,
    onStopAppPositionMs: Long = this.onStopAppPositionMs,
    // The names EditorViewModel gives these fields.
    playheadPositionMs: Long = currentPositionMs,
    progressVisible: Boolean = isFullScreenMode,
    volumeDialogVisible: Boolean = isOpenUnableInsertClipDialog,
    storyblocksState: ValsaraPaymentWindowState? = valsaraPaymentWindowState,
): ViewState = ViewState(
    project, aspectRatio, defaultFitModeType, playheadPositionMs, previewState, isPreviewStateChangeLocked, projectListPlayerState, currentSceneTypeState, currentLayoutScheme, progressVisible, volumeDialogVisible, storyblocksState, onStopAppPositionMs
)
