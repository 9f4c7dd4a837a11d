/*
 * Exposes ProjectListViewState's notes-editing state as a Kotlin property reference shared through
 * INSTANCE, so callers can read the field through a generic property.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditProjectNotesStateProperty extends PropertyReference1Impl {
    public static final EditProjectNotesStateProperty INSTANCE = new EditProjectNotesStateProperty();

    public EditProjectNotesStateProperty() {
        super(ProjectListViewState.class, "editProjectNotesState", "getEditProjectNotesState()Lcom/pelnodor/luma/domain/entity/project/edit/EditProjectNotesState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field object unchanged, with no copy and no null check.
        return ((ProjectListViewState) obj).editProjectNotesState;
    }
}
