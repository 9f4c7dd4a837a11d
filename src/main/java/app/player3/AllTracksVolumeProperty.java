/*
 * Exposes PlayerViewState's allTracksVolumeState through a single shared property reference, so
 * callers can pass that getter around as a value.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class AllTracksVolumeProperty extends PropertyReference2 {
    public static final AllTracksVolumeProperty INSTANCE = new AllTracksVolumeProperty();

    public AllTracksVolumeProperty() {
        super(PlayerViewState.class, "allTracksVolumeState", "getAllTracksVolumeState()Lcom/pelnodor/luma/domain/entity/project/volume/AllTracksVolumeState;");
    }

    @Override
    public final Object get(Object obj) {
        // Casts without a check, so any argument other than a PlayerViewState throws
        // ClassCastException.
        return ((PlayerViewState) obj).allTracksVolumeState;
    }
}
