/*
 * Gives a single shared property reference to PlayerViewState's trackLevelVisibilityChanges, so
 * state-observing code can select that value. get casts its argument to PlayerViewState without a
 * check.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class TrackLevelVisibilityProperty extends PropertyReference2 {
    public static final TrackLevelVisibilityProperty INSTANCE = new TrackLevelVisibilityProperty();

    public TrackLevelVisibilityProperty() {
        super(PlayerViewState.class, "trackLevelVisibilityChanges", "getTrackLevelVisibilityChanges()Lcom/pelnodor/luma/ui/screens/player/core/model/TrackLevelVisibilityChanges;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).trackLevelVisibilityChanges;
    }
}
