/*
 * Reflective property reference to the new-project window state field of ProjectListViewState. The
 * shared INSTANCE returns the field as stored, and the getter signature given to super names its
 * declared type.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.project.ProjectListViewState;

public final class NewLumaProjectWindowStateProperty extends PropertyReference1Impl {
    public static final NewLumaProjectWindowStateProperty INSTANCE = new NewLumaProjectWindowStateProperty();

    public NewLumaProjectWindowStateProperty() {
        super(ProjectListViewState.class, "newLumaProjectWindowState", "getNewLumaProjectWindowState()Lcom/pelnodor/luma/domain/entity/NewLumaProjectWindowState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ProjectListViewState) receiver).newLumaProjectWindowState;
    }
}
