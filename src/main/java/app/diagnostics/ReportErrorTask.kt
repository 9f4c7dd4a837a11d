package app.diagnostics

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The error dialog's report step (ErrorDialogClickListener launches it on the main view model's
 * scope): writes the stack trace file and sends the report event (StackTraceWriter.write).
 */
class ReportErrorTask(
    private val owner: EditorViewModel,
    private val message: String,
    private val cause: Throwable,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StackTraceWriter(owner, message, cause).write()
}

/** StackTraceWriter's state updates: the current state changed by [block]. */
internal fun EditorViewModel.setViewState(block: ViewState.() -> ViewState) = setViewState((currentValue as ViewState).block())

/** A copy with only isProjectSendingPreparing replaced (mask 47 keeps every other field). */
internal fun ViewState.copy(isProjectSendingPreparing: Boolean): ViewState =
    ViewState.copy(this, false, false, false, null, isProjectSendingPreparing, null, 47)
