/*
 * Handles a failure to start playback. It sorts the PlayerException into one of three groups:
 * missing file, decoder or broken audio, or anything else. It then writes a matching state into
 * the view state. In every case it finishes by reporting an analytics exception, and the captured
 * asset list and start time are used only for that report.
 */
package app.editor2;

import app.analytics.AnalyticsRepository;
import java.util.Map;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.editor.state.MediaNotFoundError;
import app.editor.state.DefaultState;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import app.media3.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerErrorHandler2 extends Lambda implements Function1 {
    public final PlayerViewModel this$0;
    public final List $assets;
    public final long $startTime;

    public PlayerErrorHandler2(PlayerViewModel playerViewModel, List list, long j) {
        super(1);
        this.this$0 = playerViewModel;
        this.$assets = list;
        this.$startTime = j;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerException playerException = (PlayerException) obj;
        // A null error throws before any state changes.
        Intrinsics.checkNotNullParameter(playerException, "error");
        boolean isFileNotFound = playerException instanceof PlayerException.FileNotFoundError;
        PlayerViewModel playerViewModel = this.this$0;
        if (isFileNotFound) {
            ViewState viewState = PlayerViewModel.getViewState(playerViewModel);
            PlayerException.FileNotFoundError fileNotFoundError = (PlayerException.FileNotFoundError) playerException;
            Integer playAssetId = fileNotFoundError.getPlayAssetId();
            String uri = fileNotFoundError.getUri();
            // A missing file puts a MediaNotFoundError carrying the error's uri and play asset id
            // into the state.
            playerViewModel.setViewState(ViewState.copy$default(viewState, false, false, null, null, 0.0f, 0.0f, null, new MediaNotFoundError(uri, playAssetId), null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null, null, null, 2147483391));
        } else if ((playerException instanceof PlayerException.MediaDecoderError) || (playerException instanceof PlayerException.BrokenAudioError)) {
            playerViewModel.setViewState(ViewState.copy$default(PlayerViewModel.getViewState(playerViewModel), false, false, null, null, 0.0f, 0.0f, null, DefaultState.Empty, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null, null, null, 2147483391));
            // Decoder and broken-audio errors set DefaultState.Empty, then pass a
            // DelayedStateReset to l3.R0 along with the view model's coroutine scope.
            DelayedStateReset delayedStateReset = new DelayedStateReset(playerViewModel, null);
            com.google.android.gms.internal.measurement.l3.R0(playerViewModel.coroutineScope, null, null, delayedStateReset, 3);
        } else {
            // Every other error type sets DefaultState.Failed.
            playerViewModel.setViewState(ViewState.copy$default(PlayerViewModel.getViewState(playerViewModel), false, false, null, null, 0.0f, 0.0f, null, DefaultState.Failed, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null, null, null, 2147483391));
        }
        AnalyticsRepository analyticsRepository = playerViewModel.analyticsRepo;
        Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        String name = playerException.getClass().getName();
        // A limit of -1 means no truncation, so every asset is joined with commas and the ellipsis
        // is never added. An empty list gives an empty string.
        String assetsDescription = CollectionsKt.joinToString(this.$assets, ", ", "", "", -1, "...", null);
        // Frame rate is read after the state write above, from the view model's current value.
        float frameRate = ((ViewState) playerViewModel.getCurrentValue()).frameRate;
        long startTime = this.$startTime;
        // The report carries the exception class name, fixed call-site and owner labels, a 1.0f
        // value, the start time, and whether the file was missing. For a FileNotFoundError that
        // last flag is true.
        AnalyticsException.InitPlayback initPlayback = new AnalyticsException.InitPlayback(emptyMap, name, "playback.init()", "VideoPreviewViewModel", playerException, assetsDescription, frameRate, 1.0f, startTime, isFileNotFound);
        ((AnalyticsTracker) analyticsRepository).trackException(initPlayback);
        return Unit.INSTANCE;
    }
}
