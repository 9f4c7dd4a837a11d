package app.storyline

import app.flow.FrameRateClock
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import java.util.WeakHashMap

/*
 * The storyline members CacheMappingCollector kind 9 (ProjectCollectJob) reads under other names than
 * StoryLineViewModel gives them; each hands on to the state field or member that holds it.
 */

val StoryLineViewModel.uiState: ViewState get() = state

fun ViewState.copy(hasProjectContent: Boolean): ViewState = copy(hasProjectWithAssets = hasProjectContent)

fun ViewState.copy(
    isLoading: Boolean,
    project: Project?,
    selectedClipIds: List<Int>,
    allTracksVolumeState: AllTracksVolumeState?,
    frameRate: Float,
    aspectRatio: Float,
    frameDuration: Double,
): ViewState = copy(
    isLoading = isLoading, project = project, selectedAssetIds = selectedClipIds,
    allTracksVolumeState = allTracksVolumeState, projectFrameRate = frameRate,
    projectAspectRatio = aspectRatio, projectFramePeriodSec = frameDuration,
)

/** Recording mode is the open voice-over panel. */
fun StoryLineViewModel.isRecordingMode(): Boolean = isVoiceOverOpen()

fun StoryLineViewModel.setPlayHeadPosition(positionSec: Double) = seekToNearestFrame(positionSec)

/** A loaded project's audio track choices go into its clips, as the view model's own collector does. */
fun StoryLineViewModel.onProjectLoaded(project: Project) = applyAudioTrackSelection(project)

private val frameClocks = WeakHashMap<StoryLineViewModel, FrameRateClock>()

/** One frame clock a storyline view model. */
val StoryLineViewModel.frameClock: Any get() = synchronized(frameClocks) { frameClocks.getOrPut(this) { FrameRateClock() } }
