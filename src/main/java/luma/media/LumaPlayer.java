/*
 * Binds a video-and-audio track to its active play asset id and a play state; the track and id are
 * final, while the state is a public mutable field. withPlayerTrack builds a replacement carrying
 * over the id and the current state, and equality and hashing cover all three values.
 */
package luma.media;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class LumaPlayer {
    public final VideoAudioTrack playerTrack;
    public final int activePlayAssetId;
    /**
     * Reassignable after construction and part of equals and hashCode, so an instance held as a
     * hash key must not have its state changed while stored; only the constructor checks it for
     * null.
     */
    public PlayState lumaPlayerState;

    public LumaPlayer(VideoAudioTrack playerTrack, int activePlayAssetId, PlayState lumaPlayerState) {
        Intrinsics.checkNotNullParameter(playerTrack, "playerTrack");
        Intrinsics.checkNotNullParameter(lumaPlayerState, "lumaPlayerState");
        this.playerTrack = playerTrack;
        this.activePlayAssetId = activePlayAssetId;
        this.lumaPlayerState = lumaPlayerState;
    }

    public static LumaPlayer withPlayerTrack(LumaPlayer player, VideoAudioTrack playerTrack) {
        // The state is read at call time, so the new object holds a snapshot; later assignments to
        // either object's state do not affect the other.
        PlayState state = player.lumaPlayerState;
        Intrinsics.checkNotNullParameter(state, "lumaPlayerState");
        return new LumaPlayer(playerTrack, player.activePlayAssetId, state);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LumaPlayer)) {
            return false;
        }
        LumaPlayer other = (LumaPlayer) o;
        if (!Intrinsics.areEqual(playerTrack, other.playerTrack)) {
            return false;
        }
        if (activePlayAssetId != other.activePlayAssetId) {
            return false;
        }
        return lumaPlayerState == other.lumaPlayerState;
    }

    @Override
    public final int hashCode() {
        int result = playerTrack.hashCode() * 31;
        result = g6_2.a(activePlayAssetId, result, 31);
        return lumaPlayerState.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "LumaPlayer(playerTrack=" + playerTrack + ", activePlayAssetId=" + activePlayAssetId
                + ", lumaPlayerState=" + lumaPlayerState + ")";
    }
}
