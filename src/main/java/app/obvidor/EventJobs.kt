package app.obvidor

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block the save-preset result uses to report an error text ([sendTextEventJob]); the Java
 * callers pass it to the coroutine builder with a null completion.
 */
class SendTextEventJob(
    private val viewModel: VeldaDexViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { with(viewModel) { sendTextEventJob(text) } }).startCoroutineUninterceptedOrReturn(continuation)
}

/** The same for the delete-preset result ([sendStringEventJob]). */
class SendStringEventJob(
    private val viewModel: VeldaDexViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { with(viewModel) { sendStringEventJob(text) } }).startCoroutineUninterceptedOrReturn(continuation)
}

/** The same for the rename-preset result ([sendEventJob]; RenameUserVeldaDexAction, the decompiled VeldaDexViewModel$sendEvent$1). */
class SendEventJob(
    private val viewModel: VeldaDexViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { with(viewModel) { sendEventJob(text) } }).startCoroutineUninterceptedOrReturn(continuation)
}
