package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import ol.t_2;

/**
 * Property reference that reads renameUserPresetState from an AudioFilterViewState.
 */
public final class RenameUserPresetStateProperty extends t_2 {
    public static final RenameUserPresetStateProperty INSTANCE = new RenameUserPresetStateProperty();

    public RenameUserPresetStateProperty() {
        super(AudioFilterViewState.class, "renameUserPresetState", "getRenameUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/RenameUserPresetState;");
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).renameUserPresetState;
    }
}
