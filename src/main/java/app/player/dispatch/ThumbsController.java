/*
 * Runs one ThumbsGrabber job at a time on a single-thread executor and turns its final states into
 * callbacks. Callers set playerTrackList, width, height, thumbCount, shaderCodeMap and the
 * callbacks before calling start(), because start copies them into the new grabber. The grabber
 * reports through a PlayerEventHandler bound to the main looper and this controller. handleState
 * invokes the callback that matches the state and then calls cancel(), which stops the job and
 * drops the callbacks.
 */
package app.player.dispatch;

import android.content.Context;
import android.os.Looper;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ThumbsController {

  public List playerTrackList;
  public int width;
  public int height;
  public int thumbCount;
  public final Looper looper;
  public Map shaderCodeMap = MapsKt.emptyMap();
  public ExecutorService executor;
  public Future future;
  public ThumbsGrabber thumbsTask;
  public final Context context;
  public Function1 onStart;
  public Function1 onComplete;
  public Function1 onError;
  public Function0 onCancel;
  /**
   * When true, a Complete or Cancelled state starts a new job instead of reporting, and the flag
   * is reset first so the restart happens once; an ErrorState ignores it.
   */
  public boolean restartPending;

  public ThumbsController(Context context) {
    this.context = context.getApplicationContext();
    this.looper = Looper.getMainLooper();
  }

  /**
   * Only Complete, Cancelled and Error states act here; a PendingState falls through every branch
   * and does nothing.
   */
  public void handleState(ThumbsState state) {
    if (state instanceof CompleteState) {
      if (restartPending) {
        restartPending = false;
        start();
        return;
      }
      if (onComplete != null) {
        onComplete.invoke(((CompleteState) state).thumbs);
      }
      // Reporting comes before cancel() because cancel nulls the callback fields.
      cancel();
      return;
    }
    if (Intrinsics.areEqual(state, CancelledState.INSTANCE)) {
      if (restartPending) {
        restartPending = false;
        start();
      } else {
        if (onCancel != null) {
          onCancel.invoke();
        }
        cancel();
      }
      return;
    }
    if (state instanceof ErrorState) {
      if (onError != null) {
        onError.invoke(((ErrorState) state).error);
      }
      cancel();
    }
  }

  /**
   * Interrupts the running job, stops the executor from taking work and clears onComplete,
   * onCancel and onError, so a later handleState call finds null callbacks and reports nothing;
   * onStart is kept.
   */
  public void cancel() {
    if (future != null) {
      future.cancel(true);
    }
    if (executor != null) {
      executor.shutdown();
    }
    onComplete = null;
    onCancel = null;
    onError = null;
  }

  public void start() {
    // A new executor is created on every start; the previous one is shut down first.
    if (executor != null) {
      executor.shutdown();
    }
    executor = Executors.newSingleThreadExecutor();
    // The handler is bound to the main looper and given this controller, so the grabber's messages
    // are delivered on the main thread rather than on the worker.
    PlayerEventHandler messageHandler = new PlayerEventHandler(looper, this);
    ThumbsGrabber task = new ThumbsGrabber(
        context,
        looper,
        shaderCodeMap,
        width,
        height,
        playerTrackList,
        thumbCount,
        messageHandler
    );
    // Kept so the latest grabber stays reachable; a restart replaces it with a fresh one built
    // from the current field values.
    thumbsTask = task;
    future = executor != null ? executor.submit(task) : null;
  }
}
