package app.projectlist.bindings;

import app.project.ProjectListViewState;
import reflect.PropertyReference2;

/**
 * Property reference to the state of the dialog shown when the missing-media search completes.
 */
public final class CompleteMissingMediaDialogStateProperty extends PropertyReference2 {
    public static final CompleteMissingMediaDialogStateProperty INSTANCE = new CompleteMissingMediaDialogStateProperty();

    public CompleteMissingMediaDialogStateProperty() {
        super(ProjectListViewState.class, "completeMissingMediaDialogState",
                "getCompleteMissingMediaDialogState()Lcom/pelnodor/luma/domain/entity/project/warning/CompleteMissingMediaDialogState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ProjectListViewState) obj).completeMissingMediaDialogState;
    }
}
