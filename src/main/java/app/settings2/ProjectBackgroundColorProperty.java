package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that boxes ViewState.projectBackgroundColor as an Integer.
 */
public final class ProjectBackgroundColorProperty extends PropertyReference2 {
    public static final ProjectBackgroundColorProperty INSTANCE = new ProjectBackgroundColorProperty();

    public ProjectBackgroundColorProperty() {
        super(ViewState.class, "projectBackgroundColor", "getProjectBackgroundColor()I");
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ViewState) obj).projectBackgroundColor);
    }
}
