/*
 * Kotlin property reference to AudioFilterViewState.renameUserPresetState, shared through
 * INSTANCE; get casts the receiver and returns the field, which AudioFilterCallback checks for
 * OpenedFilterItemState.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class RenameUserPresetStateProperty extends PropertyReference1Impl {
    public static final RenameUserPresetStateProperty INSTANCE = new RenameUserPresetStateProperty();

    public RenameUserPresetStateProperty() {
        super(AudioFilterViewState.class, "renameUserPresetState", "getRenameUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/RenameUserPresetState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).renameUserPresetState;
    }
}
