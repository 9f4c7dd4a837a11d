/*
 * Reference to the playback field of PlayerViewState, shared as INSTANCE. get casts its argument
 * to PlayerViewState and returns the playback object held in that state.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlaybackProperty extends PropertyReference1Impl {
    public static final PlaybackProperty INSTANCE = new PlaybackProperty();

    public PlaybackProperty() {
        super(PlayerViewState.class, "playback", "getPlayback()Lcom/pelnodor/luma/tools/player/player/playback/Playback;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).playback;
    }
}
