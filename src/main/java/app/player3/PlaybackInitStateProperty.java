/*
 * Property reference for PlayerViewState.playbackInitState through the single INSTANCE. The
 * signature string names its JVM getter, and get casts the receiver to PlayerViewState and returns
 * the stored value.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlaybackInitStateProperty extends PropertyReference1Impl {
    public static final PlaybackInitStateProperty INSTANCE = new PlaybackInitStateProperty();

    public PlaybackInitStateProperty() {
        super(PlayerViewState.class, "playbackInitState", "getPlaybackInitState()Lcom/pelnodor/luma/ui/screens/player/core/model/PlaybackInitState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).playbackInitState;
    }
}
