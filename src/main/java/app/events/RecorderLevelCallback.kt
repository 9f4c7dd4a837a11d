package app.events

import app.storyline.StoryLineViewModel
import app.storyline.copy

/** The player command StorylineCallback3 21 sends to set (or clear) the tracks' audio-level listener. */
typealias SetAudioLevelListener = app.player.SetTracksAudioLevelsListener

/**
 * The voice-over recorder's level callback (StorylineCallback3 9 sets kind 5 as the recorder's onLevel, its onStart):
 * the level the capture reports (message 0, level and peak) becomes the storyline state's audioRecorderAmplitude, which
 * StorylineCallback3 19 shows on the voice-over panel. Kind 5 is the only one used.
 */
class RecorderLevelCallback(private val viewModel: StoryLineViewModel, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(level: Any?, peak: Any?) {
        viewModel.setState(viewModel.currentState().copy(audioRecorderAmplitude = (level as Number).toInt()))
    }
}
