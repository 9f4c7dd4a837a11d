/*
 * Singleton property reference for the markInOutPositions field of PlayerViewState, whose getter
 * signature declares a Pair value.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class MarkInOutPositionsAccessor extends PropertyReference2 {
    public static final MarkInOutPositionsAccessor INSTANCE = new MarkInOutPositionsAccessor();

    public MarkInOutPositionsAccessor() {
        super(PlayerViewState.class, "markInOutPositions", "getMarkInOutPositions()Lkotlin/Pair;");
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read after a cast to PlayerViewState.
        return ((PlayerViewState) obj).markInOutPositions;
    }
}
