/*
 * Property reference to markerList of PlayerViewState, held as one shared INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class MarkerListProperty extends PropertyReference1Impl {
    public static final MarkerListProperty INSTANCE = new MarkerListProperty();

    public MarkerListProperty() {
        super(PlayerViewState.class, "markerList", "getMarkerList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the state's list object itself; no copy is made here.
        return ((PlayerViewState) obj).markerList;
    }
}
