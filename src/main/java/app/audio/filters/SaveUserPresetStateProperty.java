package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import ol.t_2;

/**
 * Property reference that reads saveUserPresetState from an AudioFilterViewState.
 */
public final class SaveUserPresetStateProperty extends t_2 {
    public static final SaveUserPresetStateProperty INSTANCE = new SaveUserPresetStateProperty();

    public SaveUserPresetStateProperty() {
        super(AudioFilterViewState.class, "saveUserPresetState", "getSaveUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/SaveUserPresetState;");
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).saveUserPresetState;
    }
}
