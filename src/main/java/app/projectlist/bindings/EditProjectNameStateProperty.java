/*
 * Kotlin property reference to editProjectNameState of ProjectListViewState, shared as the single
 * INSTANCE. get casts its argument to ProjectListViewState, so an object of another type throws
 * ClassCastException.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditProjectNameStateProperty extends PropertyReference1Impl {
    public static final EditProjectNameStateProperty INSTANCE = new EditProjectNameStateProperty();

    public EditProjectNameStateProperty() {
        super(ProjectListViewState.class, "editProjectNameState", "getEditProjectNameState()Lcom/pelnodor/luma/domain/entity/project/edit/EditProjectNameState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProjectListViewState) obj).editProjectNameState;
    }
}
