package app.projectlist.bindings;

import app.project.ProjectListViewState;
import reflect.PropertyReference2;

/**
 * Property reference to the flag for the dialog about media missing on external storage.
 */
public final class ExternalMissingMediaDialogOpenProperty extends PropertyReference2 {
    public static final ExternalMissingMediaDialogOpenProperty INSTANCE = new ExternalMissingMediaDialogOpenProperty();

    public ExternalMissingMediaDialogOpenProperty() {
        super(ProjectListViewState.class, "isExternalMissingMediaDialogOpen", "isExternalMissingMediaDialogOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ProjectListViewState) obj).isExternalMissingMediaDialogOpen);
    }
}
