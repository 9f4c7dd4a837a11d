/*
 * Kotlin property reference to ViewState's deleteUserPresetState, kept as one shared singleton for
 * code that reads view state by property; get casts its argument to ViewState and returns that
 * field unchanged.
 */
package app.titles;

import app.title.ViewState;

public final class DeleteUserPresetStateProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final DeleteUserPresetStateProperty INSTANCE = new DeleteUserPresetStateProperty();

    public DeleteUserPresetStateProperty() {
        super(ViewState.class, "deleteUserPresetState", "getDeleteUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/DeleteUserPresetState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).deleteUserPresetState;
    }
}
