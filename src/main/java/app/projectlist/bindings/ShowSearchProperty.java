/*
 * Reflective Kotlin property reference to the isShowSearch flag of ProjectListViewState; the
 * shared INSTANCE reads it from a given state and returns it boxed as a Boolean.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.project.ProjectListViewState;

public final class ShowSearchProperty extends PropertyReference1Impl {
    public static final ShowSearchProperty INSTANCE = new ShowSearchProperty();

    public ShowSearchProperty() {
        super(ProjectListViewState.class, "isShowSearch", "isShowSearch()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ProjectListViewState) receiver).isShowSearch);
    }
}
