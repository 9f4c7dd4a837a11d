/*
 * Gives reflective read access to PlayerViewState's playTimeRange property; one shared instance is
 * created when the class is initialised.
 */
package app.storyline;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayTimeRangeAccessor extends PropertyReference1Impl {
    public static final PlayTimeRangeAccessor INSTANCE;

    static {
        INSTANCE = new PlayTimeRangeAccessor();
    }

    public PlayTimeRangeAccessor() {
        super(PlayerViewState.class, "playTimeRange", "getPlayTimeRange()Lcom/pelnodor/luma/ui/screens/player/core/PlayTimeRange;", 0);
    }

    @Override
    public final Object get(final Object o) {
        // Reads the field directly, so any argument that is not a PlayerViewState fails with
        // ClassCastException.
        return ((PlayerViewState)o).playTimeRange;
    }
}
