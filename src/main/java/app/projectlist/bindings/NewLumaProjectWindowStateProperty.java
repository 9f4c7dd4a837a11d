package app.projectlist.bindings;

import app.jvm.PropertyReference2;
import app.project.ProjectListViewState;

/**
 * Property reference to ProjectListViewState.newLumaProjectWindowState, returning the new-project
 * window state held in the list state.
 */
public final class NewLumaProjectWindowStateProperty extends PropertyReference2 {
    public static final NewLumaProjectWindowStateProperty INSTANCE = new NewLumaProjectWindowStateProperty();

    public NewLumaProjectWindowStateProperty() {
        super(ProjectListViewState.class, "newLumaProjectWindowState", "getNewLumaProjectWindowState()Lcom/pelnodor/luma/domain/entity/NewLumaProjectWindowState;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ProjectListViewState) receiver).newLumaProjectWindowState;
    }
}
