/*
 * Reflective Kotlin property reference to the project field of ExportViewState. The shared
 * INSTANCE returns the stored project as it is.
 */
package app.projectlist.bindings;

import app.exportimport.ExportViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectProperty extends PropertyReference1Impl {
    public static final ProjectProperty INSTANCE = new ProjectProperty();

    public ProjectProperty() {
        super(ExportViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ExportViewState) receiver).project;
    }
}
