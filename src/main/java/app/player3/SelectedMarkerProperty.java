/*
 * Property reference for PlayerViewState.selectedMarker, shared as INSTANCE. The constructor's
 * signature string names the JVM getter, and get casts the receiver to PlayerViewState and returns
 * the marker field unchanged.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedMarkerProperty extends PropertyReference1Impl {
    public static final SelectedMarkerProperty INSTANCE = new SelectedMarkerProperty();

    public SelectedMarkerProperty() {
        super(PlayerViewState.class, "selectedMarker", "getSelectedMarker()Lcom/pelnodor/luma/domain/entity/markers/Marker;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).selectedMarker;
    }
}
