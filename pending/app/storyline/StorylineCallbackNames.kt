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
