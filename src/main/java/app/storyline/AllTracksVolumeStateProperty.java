/*
 * Reads the all-tracks volume state from a storyline ViewState through one shared property
 * reference, so callers can select or observe just that field.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class AllTracksVolumeStateProperty extends PropertyReference2 {
    public static final AllTracksVolumeStateProperty INSTANCE = new AllTracksVolumeStateProperty();

    public AllTracksVolumeStateProperty() {
        super(ViewState.class, "allTracksVolumeState", "getAllTracksVolumeState()Lcom/pelnodor/luma/domain/entity/project/volume/AllTracksVolumeState;");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).allTracksVolumeState;
    }
}
