/*
 * Waits for the handler's doubleTapDelay, then picks one of the handler's gesture callbacks by the
 * tap count read after the wait. Every run that gets past the wait resets tapCount to 0, calls
 * onRelease with the down event and true, and then cancels and recycles the handler's events. All
 * of this state lives in the DoubleTapGestureHandler passed in, which this coroutine reads and
 * changes directly.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.playback3

import app.util.CoroutineUtils
import com.google.android.gms.internal.measurement.l3
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class DelayedCallbackCoroutine(
    private val state: DoubleTapGestureHandler,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DelayedCallbackCoroutine(state, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val any = this.state
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failure from the wait is rethrown here, so neither the dispatch nor the
            // reset below runs.
            obj.getOrThrow()
        } else {
            CoroutineUtils.throwOnFailure(obj)
            val delayMs = any.doubleTapDelay
            // Set before the wait, so a resume after suspension takes the label 1 branch and
            // reaches the dispatch below only once.
            this.label = 1
            // Waits for further taps before dispatching by tap count
            if (l3.H(delayMs, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // A count of 0 or less matches none of the branches below, so no gesture callback runs,
        // but the reset and cleanup still do.
        val tapCount = any.tapCount
        if (tapCount == 1) {
            val onDoubleTap = any.onDoubleTap
            if (onDoubleTap != null) {
                // Each gesture callback gets the up event first and the down event second; a null
                // callback is skipped.
                onDoubleTap.invoke(any.upEvent, any.downEvent)
            }
        } else if (tapCount == 2) {
            val onTapConfirmed = any.onTapConfirmed
            if (onTapConfirmed != null) {
                onTapConfirmed.invoke(any.upEvent, any.downEvent)
            }
        } else if (tapCount >= 3) {
            val onLongPress = any.onLongPress
            if (onLongPress != null) {
                onLongPress.invoke(any.upEvent, any.downEvent)
            }
        }
        // Reset before onRelease and the event cleanup, whichever branch ran.
        any.tapCount = 0
        val onTapUp = any.onRelease
        if (onTapUp != null) {
            onTapUp.invoke(any.downEvent, true)
        }
        any.cancelDownEvent()
        any.recycleEvents()
        return Unit
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as DelayedCallbackCoroutine).invokeSuspend(Result.success<Any?>(Unit))
    }
}
