package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import lambdas.PropertyReference;

/**
 * Property reference that reads deleteUserPresetState from a VeldaDexViewState, shared through
 * INSTANCE.
 */
public final class DeleteUserPresetStateAccessor extends PropertyReference {
    public static final DeleteUserPresetStateAccessor INSTANCE = new DeleteUserPresetStateAccessor();

    public DeleteUserPresetStateAccessor() {
        // The name and getter signature passed here identify the property and must match the field
        // read in get.
        super(VeldaDexViewState.class, "deleteUserPresetState", "getDeleteUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/DeleteUserPresetState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).deleteUserPresetState;
    }
}
