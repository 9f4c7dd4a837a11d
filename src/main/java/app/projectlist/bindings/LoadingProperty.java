package app.projectlist.bindings;

import app.jvm.PropertyReference2;
import app.project.ProjectListViewState;

/**
 * Property reference to ProjectListViewState.isLoading, returning the flag boxed as a Boolean.
 */
public final class LoadingProperty extends PropertyReference2 {
    public static final LoadingProperty INSTANCE = new LoadingProperty();

    public LoadingProperty() {
        super(ProjectListViewState.class, "isLoading", "isLoading()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ProjectListViewState) receiver).isLoading);
    }
}
