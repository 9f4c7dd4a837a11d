/*
 * Delivers a waveform load error to a suspended caller after a 10 ms delay, by resuming its
 * continuation with Failed. The class lets the same step be started from a coroutine scope.
 */
package app.editor2

import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.waveform.Failed
import app.waveform.HelpAndSettingsState as WaveformState

suspend fun PlayerErrorDelayCoroutine(continuation: Continuation<WaveformState>, error: PlayerException) {
    delay(10L)
    continuation.resume(Failed(error))
}

/** The Java launch of [PlayerErrorDelayCoroutine] (PlayerErrorHandler mode 0: `new PlayerErrorDelayCoroutine(continuation, error, null)`). */
class PlayerErrorDelayCoroutine(
    private val continuation: Continuation<WaveformState>,
    private val error: PlayerException,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Launches the delayed resume in the given scope and returns Unit at once, so the
        // continuation resumes later, not inside invoke.
        scope.launch { PlayerErrorDelayCoroutine(continuation, error) }
        return Unit
    }
}
