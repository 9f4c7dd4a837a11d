/*
 * Reflective Kotlin property reference to the simpleProjectListModels list of
 * ProjectListViewState. The shared INSTANCE returns the list object held by the state, which the
 * fragment task also scans to find the changed project.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.project.ProjectListViewState;

public final class SimpleProjectListModelsProperty extends PropertyReference1Impl {
    public static final SimpleProjectListModelsProperty INSTANCE = new SimpleProjectListModelsProperty();

    public SimpleProjectListModelsProperty() {
        super(ProjectListViewState.class, "simpleProjectListModels", "getSimpleProjectListModels()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ProjectListViewState) receiver).simpleProjectListModels;
    }
}
