/*
 * Waits 250 ms, then sets the playback state back to Ready.
 */
package app.storyline

import app.scene.RecordingState as PlaybackState
import kotlinx.coroutines.delay

suspend fun StoryLineViewModel.resetLoadingStateJob() {
    delay(250L)
    setState(state.copy(playbackState = PlaybackState.Ready))
}
