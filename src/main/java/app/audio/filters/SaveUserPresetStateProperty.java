/*
 * Property reference to AudioFilterViewState.saveUserPresetState, held as one shared INSTANCE; get
 * casts the receiver to AudioFilterViewState and returns that field.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SaveUserPresetStateProperty extends PropertyReference1Impl {
    public static final SaveUserPresetStateProperty INSTANCE = new SaveUserPresetStateProperty();

    public SaveUserPresetStateProperty() {
        super(AudioFilterViewState.class, "saveUserPresetState", "getSaveUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/SaveUserPresetState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).saveUserPresetState;
    }
}
