package callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A callback that resumes a waiting continuation, by kind (app.player4.MapThumbnailsCallback: kind 19, the
 * thumbnail grabber's cancel, resumes the thumbnail request with ThumbnailCancelled).
 */
class ResumeCallback(private val kind: Int, private val continuation: Continuation<Any>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> continuation.resume(overlay.ThumbnailCancelled)
        }
    }
}
