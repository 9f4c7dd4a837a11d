/*
 * Kotlin property reference to AudioFilterViewState.deleteUserPresetState, shared through the
 * INSTANCE singleton; get casts the receiver and returns the field as stored.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeleteUserPresetStateProperty extends PropertyReference1Impl {
    public static final DeleteUserPresetStateProperty INSTANCE = new DeleteUserPresetStateProperty();

    public DeleteUserPresetStateProperty() {
        super(AudioFilterViewState.class, "deleteUserPresetState", "getDeleteUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/DeleteUserPresetState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).deleteUserPresetState;
    }
}
