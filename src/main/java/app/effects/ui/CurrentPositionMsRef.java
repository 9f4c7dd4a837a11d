/*
 * Property reference to PlayerViewState's currentPositionMs, registered with its long-returning
 * getter signature.
 */
package app.effects.ui;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class CurrentPositionMsRef extends PropertyReference2 {
    public static final CurrentPositionMsRef INSTANCE = new CurrentPositionMsRef();

    public CurrentPositionMsRef() {
        super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J");
    }

    @Override
    public Object get(Object obj) {
        // The long field is boxed to a Long because get must return an Object.
        return Long.valueOf(((PlayerViewState) obj).currentPositionMs);
    }
}
