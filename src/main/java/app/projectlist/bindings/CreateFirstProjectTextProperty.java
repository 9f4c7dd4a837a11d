package app.projectlist.bindings;

import app.jvm.PropertyReference2;
import app.project.ProjectListViewState;

/**
 * Property reference to ProjectListViewState.isShowCreateFirstProjectText, returning the flag
 * boxed as a Boolean on each read.
 */
public final class CreateFirstProjectTextProperty extends PropertyReference2 {
    public static final CreateFirstProjectTextProperty INSTANCE = new CreateFirstProjectTextProperty();

    public CreateFirstProjectTextProperty() {
        super(ProjectListViewState.class, "isShowCreateFirstProjectText", "isShowCreateFirstProjectText()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ProjectListViewState) receiver).isShowCreateFirstProjectText);
    }
}
