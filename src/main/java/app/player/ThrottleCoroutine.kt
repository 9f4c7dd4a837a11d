// SuspendLambda and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player

import com.google.android.gms.internal.measurement.l3
import h8.CoroutineUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Resumable state machine with two suspension points, both l3.H(70L) calls. Between them it bumps
 * the shared throttle counter, records the time and starts or restarts the controller's video
 * engine; after the second it reports buffering. throttle and lastEmittedAt are refs shared with
 * the creator, and create passes the same refs to each new instance.
 */
internal class ThrottleCoroutine(
    val throttle: Ref.IntRef,
    val lastEmittedAt: Ref.LongRef,
    val controller: PlaybackController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (this.label) {
      0 -> {
        CoroutineUtils.throwOnFailure(result.value)
        this.label = 1
        if (l3.H(70L, this) === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      1 -> {
        CoroutineUtils.throwOnFailure(result.value)
      }
      2 -> {
        CoroutineUtils.throwOnFailure(result.value)
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    // After the first delay the video engine is updated; after the second only completion is reported
    if (this.label == 1) {
      // Label 1 is reached both by falling through from branch 0 without suspending and by
      // resuming after the first call; label 2 skips this block.
      throttle.element++
      lastEmittedAt.element = System.currentTimeMillis()
      val videoEngine = controller.videoEngine
      if (videoEngine != null) {
        // durationSec comes from the playback state's duration before the engine is started or
        // released.
        videoEngine.durationSec = this.controller.getPlaybackState().duration

        val executorService = videoEngine.executor
        // With no executor, or a shut-down one, the engine is started; otherwise resumePending is
        // set and the current worker is released.
        if (executorService == null || executorService.isShutdown) {
          videoEngine.startPlayer()
        } else {
          videoEngine.resumePending = true
          videoEngine.worker?.release()
        }
      }

      // Set before the second call, so a resumption lands in branch 2 and goes straight to the
      // buffering report.
      this.label = 2
      if (l3.H(70L, this) === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
      }
    }

    this.controller.host.player.onBuffering?.invoke()

    return Unit
  }

  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      ThrottleCoroutine(throttle, lastEmittedAt, controller, completion as Continuation<Any?>) as Continuation<Unit>

  public override fun invoke(p1: Any?, p2: Any?): Any? =
      (create(p1 as CoroutineScope,
          p2 as Continuation<*>) as ThrottleCoroutine).invokeSuspend(Result.success(Unit))
}
