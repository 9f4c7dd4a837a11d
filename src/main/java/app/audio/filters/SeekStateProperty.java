package app.audio.filters;

import app.player4.PlayerViewState;
import ol.t_2;

/**
 * Property reference that reads seekState from a PlayerViewState.
 */
public final class SeekStateProperty extends t_2 {
    public static final SeekStateProperty INSTANCE = new SeekStateProperty();

    public SeekStateProperty() {
        super(PlayerViewState.class, "seekState", "getSeekState()Lcom/pelnodor/luma/ui/screens/player/core/SeekState;");
    }

    @Override
    public Object get(Object obj) {
        return ((PlayerViewState) obj).seekState;
    }
}
