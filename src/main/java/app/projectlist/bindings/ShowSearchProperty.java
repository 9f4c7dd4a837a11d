package app.projectlist.bindings;

import app.jvm.PropertyReference2;
import app.project.ProjectListViewState;

/**
 * Property reference to ProjectListViewState.isShowSearch, boxing the flag as a Boolean.
 */
public final class ShowSearchProperty extends PropertyReference2 {
    public static final ShowSearchProperty INSTANCE = new ShowSearchProperty();

    public ShowSearchProperty() {
        super(ProjectListViewState.class, "isShowSearch", "isShowSearch()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ProjectListViewState) receiver).isShowSearch);
    }
}
