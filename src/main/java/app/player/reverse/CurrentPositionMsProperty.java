/*
 * Describes the currentPositionMs property of PlayerViewState by owner class, name and getter
 * descriptor, and reads that long value from a given state object.
 */
package app.player.reverse;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class CurrentPositionMsProperty extends PropertyReference2 {
    public static final CurrentPositionMsProperty INSTANCE = new CurrentPositionMsProperty();

    public CurrentPositionMsProperty() {
        super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J");
    }

    @Override
    public final Object get(Object obj) {
        // The long is boxed because get returns Object; an argument that is not a PlayerViewState
        // throws ClassCastException.
        return Long.valueOf(((PlayerViewState) obj).currentPositionMs);
    }
}
