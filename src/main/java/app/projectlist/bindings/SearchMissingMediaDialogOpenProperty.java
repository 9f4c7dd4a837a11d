/*
 * Exposes ProjectListViewState's search-missing-media dialog flag as a Kotlin property reference
 * shared through INSTANCE.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SearchMissingMediaDialogOpenProperty extends PropertyReference1Impl {
    public static final SearchMissingMediaDialogOpenProperty INSTANCE = new SearchMissingMediaDialogOpenProperty();

    public SearchMissingMediaDialogOpenProperty() {
        super(ProjectListViewState.class, "isSearchMissingMediaDialogOpen", "isSearchMissingMediaDialogOpen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Boxes the boolean field because get returns Object; the "Z" in the descriptor likewise
        // names a boolean getter.
        return Boolean.valueOf(((ProjectListViewState) obj).isSearchMissingMediaDialogOpen);
    }
}
