/*
 * Reports a media asset claiming audio with zero channels as a reverse-transcoder error; the
 * message always reads hasAudio=true and channelCount=0.
 */
package speed

import com.pelnodor.luma.tools.player.exceptions.PlayerException

class ReportInvalidAssetCoroutine(private val viewModel: SpeedViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: SpeedViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * It is launched as a scope lambda; the scope is ignored and the work goes to invoke().
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        viewModel.errorEmitter.emit(
            PlayerException.ReverseTranscoderError(
                "Not valid MediaAsset. Impossible state: hasAudio=${true} and channelCount=${0}"
            )
        )
    }
}
