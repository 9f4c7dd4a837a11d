/*
 * Runs once a preview VideoPlayer is handed over. It writes a state copy built with that player
 * and a play range from 0 to one frame before the clip's end. It then points the player's end at
 * the state's trim range and hands a PreviewRefreshJob to l3.R0. The view model, preview playback
 * and position given at construction pass through to that job unchanged.
 */
package app.editor2;

import app.async.ExportImportPathLabels;
import app.player4.PlayTimeRange;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import player.VideoPlayer;
import kotlin.jvm.internal.Lambda;

public final class PlayerPreviewCallback extends Lambda implements Function1 {
   public final PlayerViewModel presenter;
   public final BaseContextView playbackInstance;
   public final long positionMs;

   public PlayerPreviewCallback(PlayerViewModel presenter, BaseContextView playbackInstance, long positionMs) {
      super(1);
      this.presenter = presenter;
      this.playbackInstance = playbackInstance;
      this.positionMs = positionMs;
   }

   @Override
   public final Object invoke(Object value) {
      VideoPlayer player = (VideoPlayer) value;
      // The player argument must not be null; the check throws with the name "it".
      Intrinsics.checkNotNullParameter(player, "it");
      PlayerViewModel viewModel = this.presenter;
      ViewState viewState = PlayerViewModel.getViewState(viewModel);
      ViewState currentState = viewModel.getCurrentValue();
      long frameIntervalMs = viewModel.getFrameIntervalMs();
      // One frame interval is taken off the duration so the range stops on the last frame. For
      // example, a duration of 10000 ms at a 33 ms interval gives 9967 ms, which then goes through
      // adjustForFrameRate with the zoom level.
      long lastFrameMs = currentState.getDurationMs() - frameIntervalMs;
      long endTimeMs = ExportImportPathLabels.adjustForFrameRate(viewModel.getZoomLevel(), lastFrameMs);
      viewModel.setViewState(
         ViewState.copy$default(
            viewState,
            false,
            false,
            null,
            null,
            0.0F,
            0.0F,
            player,
            null,
            null,
            0L,
            0L,
            new PlayTimeRange(0L, endTimeMs),
            null,
            false,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            0,
            0,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            2147479422
         )
      );
      VideoPlayer playback = viewModel.getCurrentValue().getPlayback();
      if (playback != null) {
         // The end position is read back from the state just written, so the player's end matches
         // the new trim range.
         // (VideoPlayer.seekTo sends SetFixedTotalDuration: it sets the end position)
         playback.seekTo(viewModel.getTrimRange().getEndTimePositionMs());
      }

      // Handed off last, after the state write and the seek, with the preview playback, position
      // and view model.
      l3.R0(viewModel.coroutineScope, null, null, new PreviewRefreshJob(this.playbackInstance, this.positionMs, viewModel, null), 3);
      return Unit.INSTANCE;
   }
}
