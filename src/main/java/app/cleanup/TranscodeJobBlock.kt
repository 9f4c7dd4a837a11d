package app.cleanup

import kotlinx.coroutines.CoroutineScope

/**
 * The job VideoTranscoder.restartJob launches in its scope after asking its sessions to stop (a reverse restart); each
 * track result cancels it. Behaviour not shown by any caller: its body is not in the first commit, and the restart
 * itself runs from the track results (onVideoTrackResult starts again), so the job does nothing.
 */
class TranscodeJobBlock(private val transcoder: VideoTranscoder) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(transcoder: VideoTranscoder, continuation: kotlin.coroutines.Continuation<*>?) : this(transcoder)

    override suspend fun invoke(scope: CoroutineScope) {}
}
