package app.projectlist.bindings;

import app.jvm.PropertyReference2;
import app.project.ProjectListViewState;

/**
 * Property reference to ProjectListViewState.isKeyboardVisible, boxing the flag as a Boolean on
 * read.
 */
public final class KeyboardVisibleProperty extends PropertyReference2 {
    public static final KeyboardVisibleProperty INSTANCE = new KeyboardVisibleProperty();

    public KeyboardVisibleProperty() {
        super(ProjectListViewState.class, "isKeyboardVisible", "isKeyboardVisible()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ProjectListViewState) receiver).isKeyboardVisible);
    }
}
