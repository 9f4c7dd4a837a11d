package app.storyline;

import app.player4.PlayerViewState;
import reflection.PropertyReference2;

/**
 * Property reference whose get reads playTimeRange from a PlayerViewState.
 */
public final class PlayTimeRangeAccessor extends PropertyReference2 {
    public static final PlayTimeRangeAccessor INSTANCE;

    static {
        INSTANCE = new PlayTimeRangeAccessor();
    }

    public PlayTimeRangeAccessor() {
        super(PlayerViewState.class, "playTimeRange", "getPlayTimeRange()Lcom/pelnodor/luma/ui/screens/player/core/PlayTimeRange;");
    }

    @Override
    public final Object get(final Object o) {
        return ((PlayerViewState)o).playTimeRange;
    }
}
