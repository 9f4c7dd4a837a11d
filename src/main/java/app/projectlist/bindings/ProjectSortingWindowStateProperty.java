/*
 * Reflective Kotlin property reference to the projectSortingWindowState field of
 * ProjectListViewState. The shared INSTANCE returns the field as stored, and the getter signature
 * given to super names its declared type.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.project.ProjectListViewState;

public final class ProjectSortingWindowStateProperty extends PropertyReference1Impl {
    public static final ProjectSortingWindowStateProperty INSTANCE = new ProjectSortingWindowStateProperty();

    public ProjectSortingWindowStateProperty() {
        super(ProjectListViewState.class, "projectSortingWindowState", "getProjectSortingWindowState()Lcom/pelnodor/luma/ui/custom/project/window/sorting/ProjectSortingWindowState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ProjectListViewState) receiver).projectSortingWindowState;
    }
}
