package extractor

import app.waveform.Failed
import app.waveform.HelpAndSettingsState
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The error callback of a waveform load that a coroutine waits for (PlayerViewModel's oscillogram grab, kind 18): the
 * loader reports the PlayerException alone, and the waiting coroutine is resumed with the failed result, which its
 * caller handles (logs and reports it).
 */
class ResumeWithErrorCallback(
    private val kind: Int,
    private val continuation: Continuation<HelpAndSettingsState>,
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        continuation.resume(Failed(error as PlayerException))
    }
}
