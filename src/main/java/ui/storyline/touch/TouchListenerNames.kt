package ui.storyline.touch

import app.storyline.StoryLineViewModel

/**
 * A one-finger touch on a clip starts a drag once the translation was reset (TrackViewTouchListener):
 * the storyline marks a clip drag in progress; the drop clears it.
 */
fun StoryLineViewModel.launchAfterReset() {
    isDragInProgress = true
}
