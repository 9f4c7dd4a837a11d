package app.diagnostics

import com.pelnodor.luma.ui.main.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainEventHandler's SendErrorMessageToDeveloper event: the report goes out by e-mail
 * (EmailFeedbackSender). Launched on IO in the activity's lifecycle scope.
 */
class SendErrorMessageBlock(
    private val activity: MainActivity,
    private val report: SendErrorMessageToDeveloper,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmailFeedbackSender(activity, report).send()
}
