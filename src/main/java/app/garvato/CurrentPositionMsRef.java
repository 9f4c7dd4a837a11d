/*
 * Property reference object that reads currentPositionMs from a PlayerViewState, handing callers
 * one shared INSTANCE as a getter.
 */
package app.garvato;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentPositionMsRef extends PropertyReference1Impl {
    public static final CurrentPositionMsRef INSTANCE = new CurrentPositionMsRef();

    public CurrentPositionMsRef() {
        super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The long field is boxed to Long because get must return an Object.
        return Long.valueOf(((PlayerViewState) obj).currentPositionMs);
    }
}
