/*
 * Kotlin property reference for PlayerViewState.currentPositionMs; the singleton's get casts its
 * argument to PlayerViewState and boxes the long position into a Long.
 */
package app.audio.filters;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentPositionProperty extends PropertyReference1Impl {
    public static final CurrentPositionProperty INSTANCE = new CurrentPositionProperty();

    public CurrentPositionProperty() {
        super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J", 0);
    }

    @Override
    public Object get(Object obj) {
        return Long.valueOf(((PlayerViewState) obj).currentPositionMs);
    }
}
