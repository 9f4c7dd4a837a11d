/*
 * Reflective Kotlin property reference to the isLoading flag of ProjectListViewState; the shared
 * INSTANCE reads it from a given state and returns it boxed as a Boolean.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.project.ProjectListViewState;

public final class LoadingProperty extends PropertyReference1Impl {
    public static final LoadingProperty INSTANCE = new LoadingProperty();

    public LoadingProperty() {
        super(ProjectListViewState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ProjectListViewState) receiver).isLoading);
    }
}
