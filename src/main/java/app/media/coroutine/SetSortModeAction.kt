/*
 * Runs one suspend step that gives the holder's repository context and a ToggleCoroutineB carrying
 * enabled to c_2.u, then ends with Unit. Besides the main constructor it has a two-argument one
 * that passes a null completion. invoke then uses create to get a copy bound to the real
 * completion and starts that copy with Result.success(Unit).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.coroutine

import app.media3.MediaRepository
import app.media3.ToggleCoroutineB
import com.bumptech.glide.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SetSortModeAction(
    val holder: ViewSortActions,
    val enabled: Boolean,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    /** The block as the gallery's cache toggle builds it, before it runs (no completion yet). */
    constructor(holder: ViewSortActions, enabled: Boolean) : this(holder, enabled, null)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = SetSortModeAction(holder, enabled, completion as Continuation<Any?>)
        return coroutine
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Working on a new copy keeps this object's label at 0, so the same block can be invoked
        // again.
        val coroutine: Continuation<Unit> = this.create(p1, p2)
        return (coroutine as SetSortModeAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Must change before the call: if the call suspends, the resume has to reach
                // branch 1 and not reissue it.
                label = 1
                val outcome = c_2.u(
                    (holder.viewAndSortRepo as MediaRepository).context, ToggleCoroutineB(
                        enabled,
                        null as Continuation<Unit>?
                    ), this as Continuation<Any?>
                )
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // Resumed once the repository call has finished.
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
