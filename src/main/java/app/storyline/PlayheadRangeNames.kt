package app.storyline

import app.flow.ExactSeekAction
import app.flow.PlaybackAction

/* Names PlayheadRangeCollector (applyPlayheadTick, the storyline's own playhead ticks) calls. */

object PlayHeadManager {
    /** The exact seek of a playhead tick from the storyline; [isEndLoopPlaySeek] for the tick that pins it at the end. */
    fun AccurateSeekAction(isEndLoopPlaySeek: Boolean): PlaybackAction = ExactSeekAction(true, isEndLoopPlaySeek, 0)
}

/** The playhead moved to [positionSec] seconds: the player seeks there with [action] (as the storyline's seekTo). */
fun StoryLineViewModel.updatePlayheadPosition(positionSec: Number, action: PlaybackAction) =
    seekTo((positionSec.toDouble() * 1000).toLong(), action)
