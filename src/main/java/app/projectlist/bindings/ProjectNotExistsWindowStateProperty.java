/*
 * Kotlin property reference to projectNotExistsWindowState of ProjectListViewState, shared through
 * the single INSTANCE. get casts its argument to ProjectListViewState before reading the field, so
 * an object of another type throws ClassCastException.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectNotExistsWindowStateProperty extends PropertyReference1Impl {
    public static final ProjectNotExistsWindowStateProperty INSTANCE = new ProjectNotExistsWindowStateProperty();

    public ProjectNotExistsWindowStateProperty() {
        super(ProjectListViewState.class, "projectNotExistsWindowState", "getProjectNotExistsWindowState()Lcom/pelnodor/luma/domain/entity/project/create/ProjectNotExistsWindowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProjectListViewState) obj).projectNotExistsWindowState;
    }
}
