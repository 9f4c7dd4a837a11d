package player

import app.player4.PlayerViewModel
import app.player4.SaveMixerStateCoroutine2
import com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState
import kotlinx.coroutines.CoroutineScope

/** Track volumes changed in the mixer go to the player only (StorylineCallback2 kind 22, player playing). */
@Suppress("FunctionName")
fun ApplyTrackVolumesJob(viewModel: PlayerViewModel, volumes: Map<Int, TrackVolumeState>): suspend CoroutineScope.() -> Unit = {
    volumes.values.forEach { viewModel.setTrackVolume(it) }
}

/** Track volumes changed in the mixer are written to the project and the database (SaveMixerStateCoroutine2). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SaveTrackVolumesJob(viewModel: PlayerViewModel, volumes: Map<Int, TrackVolumeState>): suspend CoroutineScope.() -> Unit =
    SaveMixerStateCoroutine2(viewModel, volumes as Map<String?, Float?>)
