package app.audio.filters;

import app.player4.PlayerViewState;
import ol.t_2;

/**
 * Property reference returning currentPositionMs from a PlayerViewState, boxed as a Long.
 */
public final class CurrentPositionProperty extends t_2 {
    public static final CurrentPositionProperty INSTANCE = new CurrentPositionProperty();

    public CurrentPositionProperty() {
        super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J");
    }

    @Override
    public Object get(Object obj) {
        return Long.valueOf(((PlayerViewState) obj).currentPositionMs);
    }
}
