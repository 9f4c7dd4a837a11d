/*
 * Coroutine body that PlayerViewModel.pauseAndSync hands off after pause(). It reads the player's
 * own position and seeks the view model there, so the state's position follows where the player
 * stopped. create builds a new instance around the same view model for each run, and invoke runs
 * the body at once and returns Unit.
 */
package app.editor2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import player.VideoPlayer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SyncPlaybackPositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PlayerViewModel presenter;

   public SyncPlaybackPositionCoroutine(PlayerViewModel presenter, Continuation continuation) {
      super(2, continuation);
      this.presenter = presenter;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SyncPlaybackPositionCoroutine(this.presenter, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SyncPlaybackPositionCoroutine coroutine = (SyncPlaybackPositionCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      PlayerViewModel viewModel = this.presenter;
      VideoPlayer playback = PlayerViewModel.getViewState(viewModel).getPlayback();
      if (playback != null) {
         // Mask 6 has the 4 bit set, so seekToTimestamp passes no resume action. With no player in
         // the state, nothing is synced.
         PlayerViewModel.seekToTimestamp(viewModel, playback.actionDispatcher.getPositionMs(), null, 6);
      }

      return Unit.INSTANCE;
   }
}
