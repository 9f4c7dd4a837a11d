package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import lambdas.PropertyReference;

/**
 * Property reference that reads renameUserPresetState from a VeldaDexViewState, shared through
 * INSTANCE.
 */
public final class RenameUserPresetStateAccessor extends PropertyReference {
    public static final RenameUserPresetStateAccessor INSTANCE = new RenameUserPresetStateAccessor();

    public RenameUserPresetStateAccessor() {
        // The name and getter signature passed here identify the property and must match the field
        // read in get.
        super(VeldaDexViewState.class, "renameUserPresetState", "getRenameUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/RenameUserPresetState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).renameUserPresetState;
    }
}
