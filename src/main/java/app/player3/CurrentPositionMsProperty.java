/*
 * Reference to PlayerViewState.currentPositionMs, a long, through the INSTANCE singleton. get
 * casts the receiver to PlayerViewState and boxes the position with Long.valueOf before returning
 * it.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentPositionMsProperty extends PropertyReference1Impl {
    public static final CurrentPositionMsProperty INSTANCE = new CurrentPositionMsProperty();

    public CurrentPositionMsProperty() {
        super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((PlayerViewState) obj).currentPositionMs);
    }
}
