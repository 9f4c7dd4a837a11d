package app.callbacks

/**
 * The voice-over recorder's callback for a capture that ends without a take (StorylineCallback3 9 sets it as the
 * recorder's onFailure: RecordingController.onFinished, run before the unused take file is deleted). No file shows
 * more to do: it does nothing.
 */
class RecorderFailureCallback private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = RecorderFailureCallback()
    }
}
