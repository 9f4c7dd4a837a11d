/*
 * Read-only property reference that reads currentPositionMs from a PlayerViewState; callers share
 * the single INSTANCE.
 */
package app.storyline;

import app.player4.PlayerViewState;

public final class CurrentPositionProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    
    public static final CurrentPositionProperty INSTANCE = new CurrentPositionProperty();

    public CurrentPositionProperty() {
        // The trailing J in the getter descriptor marks a long return type.
        super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((PlayerViewState) o).currentPositionMs;
    }
}
