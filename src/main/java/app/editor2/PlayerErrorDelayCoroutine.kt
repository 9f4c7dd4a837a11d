package app.editor2

import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import app.waveform.Failed
import app.waveform.HelpAndSettingsState as WaveformState

/**
 * Resumes the waveform wait with Failed after 10 ms; the continuation must not have been resumed
 * already, or resume throws.
 */
suspend fun PlayerErrorDelayCoroutine(continuation: Continuation<WaveformState>, error: PlayerException) {
    delay(10L)
    continuation.resume(Failed(error))
}
