/*
 * Describes the playbackInitState property of PlayerViewState by owner class, name and getter
 * descriptor, and reads it from a given state object.
 */
package app.player.reverse;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class PlaybackInitStateProperty extends PropertyReference2 {
    public static final PlaybackInitStateProperty INSTANCE = new PlaybackInitStateProperty();

    public PlaybackInitStateProperty() {
        super(PlayerViewState.class, "playbackInitState", "getPlaybackInitState()Lcom/pelnodor/luma/ui/screens/player/core/model/PlaybackInitState;");
    }

    @Override
    public final Object get(Object obj) {
        // Returned as stored; a non-PlayerViewState argument throws ClassCastException.
        return ((PlayerViewState) obj).playbackInitState;
    }
}
