package app.garvato;

import app.player4.PlayerViewState;
import ol.t_2;

/**
 * Property reference to PlayerViewState.currentPositionMs; get boxes the millisecond value as a
 * Long.
 */
public final class CurrentPositionMsRef extends t_2 {
    public static final CurrentPositionMsRef INSTANCE = new CurrentPositionMsRef();

    public CurrentPositionMsRef() {
        super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J");
    }

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((PlayerViewState) obj).currentPositionMs);
    }
}
