/*
 * Single-argument function that reacts to a PlayerException for a PlaybackController. Missing
 * audio content and decoder errors clear the controller's audio player and forward the error to
 * errorCallback. A broken-audio error does the same after recording its URI as unsupported. Any
 * other error only hands a new ReleaseCoroutine to l3.R0, and only when playbackScope is set.
 * Every path returns Unit.
 */
package app.player;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.reverse.player.ContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerErrorHandler extends Lambda implements Function1 {
    public final PlaybackController player;

    public PlayerErrorHandler(PlaybackController player) {
        super(1);
        this.player = player;
    }

    @Override
    public final Object invoke(Object error) {
        PlayerException playerException = (PlayerException) error;
        // The cast lets null through, so this check is what rejects a null error with a
        // NullPointerException.
        Intrinsics.checkNotNullParameter(playerException, "error");

        boolean isFatal = Intrinsics.areEqual(playerException, PlayerException.AudioContentNotFoundError.INSTANCE) ? true
                : playerException instanceof PlayerException.MediaDecoderError;
        PlaybackController player = this.player;
        if (isFatal) {
            player.audioPlayer = null;
            player.errorCallback.invoke(playerException);
        } else if (playerException instanceof PlayerException.BrokenAudioError) {
            PlaybackState playbackState = player.getPlaybackState();
            String uriString = ((PlayerException.BrokenAudioError) playerException).getUriString();
            // The URI is added to the current playback state before errorCallback runs, so the
            // callback already sees it.
            playbackState.unsupportedAudioUris.add(uriString);
            player.audioPlayer = null;
            player.errorCallback.invoke(playerException);
        } else {
            ContextHolder playbackScope = player.playbackScope;
            if (playbackScope != null) {
                l3.R0(playbackScope, null, null, new ReleaseCoroutine(player, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
