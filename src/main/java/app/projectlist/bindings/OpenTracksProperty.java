package app.projectlist.bindings;

import app.project.ProjectListViewState;
import reflect.PropertyReference2;

/**
 * Property reference to the isOpenTracks flag, boxed to Boolean for generic observers.
 */
public final class OpenTracksProperty extends PropertyReference2 {
    public static final OpenTracksProperty INSTANCE = new OpenTracksProperty();

    public OpenTracksProperty() {
        super(ProjectListViewState.class, "isOpenTracks", "isOpenTracks()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ProjectListViewState) obj).isOpenTracks);
    }
}
