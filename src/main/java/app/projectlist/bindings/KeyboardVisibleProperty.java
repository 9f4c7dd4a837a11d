/*
 * Reflective Kotlin property reference to the isKeyboardVisible flag of ProjectListViewState; the
 * shared INSTANCE returns the flag boxed as a Boolean.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.project.ProjectListViewState;

public final class KeyboardVisibleProperty extends PropertyReference1Impl {
    public static final KeyboardVisibleProperty INSTANCE = new KeyboardVisibleProperty();

    public KeyboardVisibleProperty() {
        super(ProjectListViewState.class, "isKeyboardVisible", "isKeyboardVisible()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ProjectListViewState) receiver).isKeyboardVisible);
    }
}
