package app.timing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The launch block of app.export.files.DebouncedLaunchAction's second variant (Java names it
 * DelayedAction, with the arguments of ThrottledInvokeContinuation): [delayedAction] of [value].
 */
class DelayedAction(
    private val delayMillis: Long,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val callback: Function1<Any?, Unit>,
    private val state: Ref.LongRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedAction(delayMillis, state, value, callback)
}
