/*
 * Advances the playhead on a tick roughly every 16 ms, taken from a counter with no practical end.
 * collectLatest cancels a PlayHeadAdvancer that is still running when the next tick arrives.
 */
package app.storyline

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import references.FlowEmitter

suspend fun StoryLineViewModel.collectPlayheadFlowJob(
    initialSkip: Long,
    maxPosition: Long,
    onPosition: FlowEmitter,
    duration: Long,
    speed: Float,
) {
    (0L..Long.MAX_VALUE).asFlow()
        .onEach { delay(16L) }
        .collectLatest {
            PlayHeadAdvancer(duration, initialSkip, onPosition, this@collectPlayheadFlowJob, maxPosition, speed, null).invokeSuspend(Unit)
        }
}
