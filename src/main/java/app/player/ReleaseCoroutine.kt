// SuspendLambda and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player

import com.google.android.gms.internal.measurement.l3
import h8.CoroutineUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body written as a resumable state machine. Label 0 is the first run and label 1 the
 * resumption after the l3.H(30L) call suspends. Either path then restarts the audio player and
 * reports buffering.
 */
internal class ReleaseCoroutine(
    val controller: PlaybackController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (this.label) {
      0 -> {
        CoroutineUtils.throwOnFailure(result.value)
        // label is set before the call so that, if it suspends, the next invokeSuspend resumes in
        // branch 1 instead of repeating branch 0.
        this.label = 1
        if (l3.H(30L, this) === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      1 -> {
        CoroutineUtils.throwOnFailure(result.value)
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    val audioPlayer = controller.audioPlayer
    if (audioPlayer != null) {
      // The player takes the controller's current position before it is prepared or restarted.
      audioPlayer.position = controller.getPositionUs()

      val executorService = audioPlayer.executor
      // With no executor, or a shut-down one, the player is prepared afresh; otherwise
      // restartPending is set and the current player is stopped.
      if (executorService == null || executorService.isShutdown) {
        audioPlayer.prepare()
      } else {
        audioPlayer.restartPending = true
        audioPlayer.player?.stop()
      }
    }

    this.controller.host.player.onBuffering?.invoke()

    return Unit
  }

  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      ReleaseCoroutine(controller, completion as Continuation<Any?>) as Continuation<Unit>

  /**
   * Each invoke builds a fresh instance, so every run starts at label 0.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      (create(p1 as CoroutineScope,
          p2 as Continuation<*>) as ReleaseCoroutine).invokeSuspend(Result.success(Unit))
}
