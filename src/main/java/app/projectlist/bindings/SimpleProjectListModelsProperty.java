package app.projectlist.bindings;

import app.jvm.PropertyReference2;
import app.project.ProjectListViewState;

/**
 * Property reference to ProjectListViewState.simpleProjectListModels, returning the list held in
 * the state as it is.
 */
public final class SimpleProjectListModelsProperty extends PropertyReference2 {
    public static final SimpleProjectListModelsProperty INSTANCE = new SimpleProjectListModelsProperty();

    public SimpleProjectListModelsProperty() {
        super(ProjectListViewState.class, "simpleProjectListModels", "getSimpleProjectListModels()Ljava/util/List;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ProjectListViewState) receiver).simpleProjectListModels;
    }
}
