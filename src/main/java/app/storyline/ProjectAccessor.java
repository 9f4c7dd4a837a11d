package app.storyline;

import reflection.PropertyReference2;

/**
 * Property reference whose get reads the project field of a StorylineState.
 */
public final class ProjectAccessor extends PropertyReference2 {
    public static final ProjectAccessor INSTANCE;

    static {
        INSTANCE = new ProjectAccessor();
    }

    public ProjectAccessor() {
        super(ViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;");
    }

    @Override
    public final Object get(final Object o) {
        return ((ViewState)o).project;
    }
}
