/*
 * Reports a player failure to analytics. When invoked with a PlayerException, it packs that
 * exception, its class name, the track list captured at construction and a file-not-found flag
 * into an InitPlayback record. It hands the record to the view model's analytics repository and
 * returns Unit.
 */
package app.player5;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.analytics.AnalyticsRepository;
import app.media3.AnalyticsTracker;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Lambda;
import app.util.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PlayerErrorHandler extends Lambda implements Function1 {
   public final PlayerViewModel viewModel;
   public final List tracks;

   public PlayerErrorHandler(PlayerViewModel viewModel, List tracks) {
      super(1);
      this.viewModel = viewModel;
      this.tracks = tracks;
   }

   @Override
   public final Object invoke(Object o) {
      // An argument that is not a PlayerException throws ClassCastException here; a null argument
      // fails the not-null check.
      PlayerException exception = (PlayerException)o;
      Intrinsics.checkNotNullParameter(exception, "it");
      // The repository is cast to AnalyticsTracker before use, so another implementation would
      // throw ClassCastException.
      AnalyticsRepository analyticsRepo = this.viewModel.analyticsRepo;
      // The final argument is true only when the exception is a FileNotFoundError.
      AnalyticsException.InitPlayback playback = new AnalyticsException.InitPlayback(MapsKt.emptyMap(), exception.getClass().getName(), "playback.init()", "TransitionPreviewViewModel", exception, ViewFinder.toSerializableList(this.tracks), 60.0F, 1.0F, 0L, exception instanceof PlayerException.FileNotFoundError);
      ((AnalyticsTracker)analyticsRepo).trackException(playback);
      return Unit.INSTANCE;
   }
}
