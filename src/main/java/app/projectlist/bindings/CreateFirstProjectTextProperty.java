/*
 * Reflective Kotlin property reference to the isShowCreateFirstProjectText flag of
 * ProjectListViewState; the shared INSTANCE reads the flag from a given state and returns it boxed
 * as a Boolean.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.project.ProjectListViewState;

public final class CreateFirstProjectTextProperty extends PropertyReference1Impl {
    public static final CreateFirstProjectTextProperty INSTANCE = new CreateFirstProjectTextProperty();

    public CreateFirstProjectTextProperty() {
        super(ProjectListViewState.class, "isShowCreateFirstProjectText", "isShowCreateFirstProjectText()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The cast throws ClassCastException when the receiver is not a ProjectListViewState.
        return Boolean.valueOf(((ProjectListViewState) receiver).isShowCreateFirstProjectText);
    }
}
