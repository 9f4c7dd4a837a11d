/*
 * Reference to the playTimeRange field of PlayerViewState, shared as INSTANCE. get casts the
 * receiver to PlayerViewState, throwing ClassCastException for any other type, and returns the
 * range unchanged.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayTimeRangeProperty extends PropertyReference1Impl {
    public static final PlayTimeRangeProperty INSTANCE = new PlayTimeRangeProperty();

    public PlayTimeRangeProperty() {
        super(PlayerViewState.class, "playTimeRange", "getPlayTimeRange()Lcom/pelnodor/luma/ui/screens/player/core/PlayTimeRange;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).playTimeRange;
    }
}
