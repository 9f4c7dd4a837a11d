package app.media3

/**
 * How a transcoder job ended, as LumaProjectRepo receives it from the transcoder's callbacks:
 * cancelled, finished, or failed with the transcoder's error.
 */
sealed class TranscodeResult {
    data object Cancelled : TranscodeResult()

    data object Success : TranscodeResult()

    data class Failed(val error: Throwable) : TranscodeResult()
}
