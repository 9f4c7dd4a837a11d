/*
 * Wraps ProjectListViewState's deleteProjectDialogState field as a property-reference object, with
 * one shared INSTANCE; get casts its argument and reads the field directly.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import runtime.PropertyReference2;

public final class DeleteProjectDialogStateAccessor extends PropertyReference2 {
    public static final DeleteProjectDialogStateAccessor INSTANCE = new DeleteProjectDialogStateAccessor();

    public DeleteProjectDialogStateAccessor() {
        super(ProjectListViewState.class, "deleteProjectDialogState",
                "getDeleteProjectDialogState()Lcom/pelnodor/luma/domain/entity/project/delete/DeleteProjectDialogState;");
    }

    @Override
    public final Object get(Object o) {
        // Any argument that is not a ProjectListViewState fails the cast with ClassCastException.
        return ((ProjectListViewState) o).deleteProjectDialogState;
    }
}
