/*
 * Lets code that needs a getter from VeldaDexViewState to its renameUserPresetState field pass
 * INSTANCE as a Kotlin one-argument property reference.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads renameUserPresetState from a VeldaDexViewState, shared through
 * INSTANCE.
 */
public final class RenameUserPresetStateAccessor extends PropertyReference1Impl {
    public static final RenameUserPresetStateAccessor INSTANCE = new RenameUserPresetStateAccessor();

    public RenameUserPresetStateAccessor() {
        super(VeldaDexViewState.class, "renameUserPresetState", "getRenameUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/RenameUserPresetState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).renameUserPresetState;
    }
}
