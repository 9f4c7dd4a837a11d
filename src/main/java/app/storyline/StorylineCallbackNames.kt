package app.storyline

import app.player4.PlayerViewState
import app.scene.RecordingState
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState

// Names StorylineCallback2 reads on the player and storyline states, for the states' own fields.
val PlayerViewState.positionMs: Long get() = currentPositionMs

val PlayerViewState.allTracksVolume: AllTracksVolumeState get() = allTracksVolumeState

/** The step after the voice-over seek (StartCountDown or Play): ViewState.voiceOverAfterSeekAction. */
typealias RecordingPhase = app.scene.PlaybackCommand

val ViewState.recordingPhase: RecordingPhase get() = voiceOverAfterSeekAction

/** Where the review of a recording ends: the voice-over's absolute end time. */
val ViewState.reviewEndMs: Long get() = voiceOverAbsoluteEndTimeMs

/** Ready, Countdown, Recording, Recorded or Reviewing: ViewState.voiceOverState. */
val StoryLineViewModel.recordingState: RecordingState get() = currentState().voiceOverState

val app.player4.UpdateTrackHeaderMixerState.mixerState: com.pelnodor.luma.domain.entity.project.volume.TrackHeaderMixerState
    get() = trackHeaderMixerState

/** Screen mode (screen.ScreenMode) from ViewState.projectListPlayerState; the scenes of each mode are its layout schemes. */
val ViewState.screenMode: screen.ScreenMode
    get() = if (projectListPlayerState == app.projects2.ProjectListPlayerState.ProjectList) {
        screen.ScreenMode.ProjectList
    } else {
        screen.ScreenMode.Storyline
    }

fun ViewState.copy(screenMode: screen.ScreenMode): ViewState = copy(
    projectListPlayerState = if (screenMode == screen.ScreenMode.ProjectList) {
        app.projects2.ProjectListPlayerState.ProjectList
    } else {
        app.projects2.ProjectListPlayerState.Project
    }
)

val ViewState.projectListScene: app.scene.SceneLayout get() = projectListLayoutScheme

val ViewState.storylineScene: app.scene.SceneLayout get() = timeLineLayoutScheme

/** The playhead (ViewState.playHeadPosition) and its time in ms, where a scrub starts. */
val ViewState.playhead: app.scene.PositionEvent get() = playHeadPosition

val app.scene.PositionEvent.timeMs: Long get() = position
