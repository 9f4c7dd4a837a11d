package app.projectlist.bindings;

import app.project.ProjectListViewState;
import reflect.PropertyReference2;

/**
 * Property reference to the flag for the missing-media search dialog.
 */
public final class SearchMissingMediaDialogOpenProperty extends PropertyReference2 {
    public static final SearchMissingMediaDialogOpenProperty INSTANCE = new SearchMissingMediaDialogOpenProperty();

    public SearchMissingMediaDialogOpenProperty() {
        super(ProjectListViewState.class, "isSearchMissingMediaDialogOpen", "isSearchMissingMediaDialogOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ProjectListViewState) obj).isSearchMissingMediaDialogOpen);
    }
}
