package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import ol.t_2;

/**
 * Property reference that reads deleteUserPresetState from an AudioFilterViewState.
 */
public final class DeleteUserPresetStateProperty extends t_2 {
    public static final DeleteUserPresetStateProperty INSTANCE = new DeleteUserPresetStateProperty();

    public DeleteUserPresetStateProperty() {
        super(AudioFilterViewState.class, "deleteUserPresetState", "getDeleteUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/DeleteUserPresetState;");
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).deleteUserPresetState;
    }
}
