package app.storyline

import app.player4.PlayerViewState
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState

// Names StorylineCallback2 reads on the player state, for the state's own fields.
val PlayerViewState.positionMs: Long get() = currentPositionMs

val PlayerViewState.allTracksVolume: AllTracksVolumeState get() = allTracksVolumeState
