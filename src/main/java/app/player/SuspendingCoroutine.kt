// SuspendLambda and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player

import app.flow.IndexedFlow
import com.google.android.gms.internal.measurement.l3
import h8.CoroutineUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Resumable state machine that wraps the controller's stateFlow in IndexedFlow with 2, passes it
 * to l3.P and completes with what that call yields.
 */
internal class SuspendingCoroutine(
    val controller: PlaybackController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    var value = result.value
    when (this.label) {
      0 -> {
        CoroutineUtils.throwOnFailure(value)
        val stateFlow = controller.stateFlow
        val indexedFlow = IndexedFlow(stateFlow, 2)
        this.label = 1
        // label 1 is stored first, so if l3.P suspends, the resumption skips straight to the
        // failure check and returns the resumed value.
        value = l3.P(indexedFlow, this)
        if (value === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      1 -> {
        CoroutineUtils.throwOnFailure(value)
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    // value is either l3.P's direct result or the value passed on resumption; a failed result
    // throws in throwOnFailure instead.
    return value
  }

  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      SuspendingCoroutine(controller, completion as Continuation<Any?>) as Continuation<Unit>

  /**
   * create makes a new instance, so each invoke starts at label 0.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      (create(p1 as CoroutineScope,
          p2 as Continuation<*>) as SuspendingCoroutine).invokeSuspend(Result.success(Unit))
}
