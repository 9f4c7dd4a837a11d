package app.storyline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Moves the playhead for one tick of the playhead flow on the main thread. */
internal suspend fun StoryLineViewModel.applyPlayheadTick(
    initialSkip: Long,
    maxPosition: Long,
    onPosition: () -> Unit,
    duration: Long,
    speed: Float,
) {
    withContext(Dispatchers.Main.immediate) {
        // Once the playhead reaches the limit it is pinned to maxPosition and onPosition fires;
        // this repeats on each later tick while the playhead stays there.
        if (playHead.toLong() >= maxPosition) {
            updatePlayheadPosition(maxPosition, PlayHeadManager.AccurateSeekAction(true))
            onPosition.invoke()
            return@withContext
        }

        // Elapsed playhead since initialSkip is scaled by speed and offset by duration.
        val newSec = duration + (playHead - initialSkip) * speed
        updatePlayheadPosition(newSec, PlayHeadManager.AccurateSeekAction(false))
    }
}
