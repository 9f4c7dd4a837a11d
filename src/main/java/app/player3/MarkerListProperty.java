package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads markerList from a player view state given as its untyped argument.
 */
public final class MarkerListProperty extends PropertyGetter {
    public static final MarkerListProperty INSTANCE = new MarkerListProperty();

    public MarkerListProperty() {
        super(PlayerViewState.class, "markerList", "getMarkerList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).markerList;
    }
}
