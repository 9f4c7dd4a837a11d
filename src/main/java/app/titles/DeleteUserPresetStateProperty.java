package app.titles;

import app.reflect.PropertyReference1Impl;
import app.title.ViewState;

/**
 * Singleton property reference that reads the delete-user-preset state from a ViewState.
 */
public final class DeleteUserPresetStateProperty extends PropertyReference1Impl {
    public static final DeleteUserPresetStateProperty INSTANCE = new DeleteUserPresetStateProperty();

    public DeleteUserPresetStateProperty() {
        super(ViewState.class, "deleteUserPresetState", "getDeleteUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/DeleteUserPresetState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).deleteUserPresetState;
    }
}
