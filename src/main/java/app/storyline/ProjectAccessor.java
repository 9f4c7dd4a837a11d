/*
 * Gives reflective read access to the project property of the storyline ViewState, through one
 * shared instance created when the class is initialised.
 */
package app.storyline;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectAccessor extends PropertyReference1Impl {
    public static final ProjectAccessor INSTANCE;

    static {
        INSTANCE = new ProjectAccessor();
    }

    public ProjectAccessor() {
        super(ViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;", 0);
    }

    @Override
    public final Object get(final Object o) {
        // A direct field read; the argument must be a storyline ViewState.
        return ((ViewState)o).project;
    }
}
