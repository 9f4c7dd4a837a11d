/*
 * Exposes ProjectListViewState's open-tracks flag as a Kotlin property reference shared through
 * INSTANCE; get boxes the boolean so it can return it as an Object.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenTracksProperty extends PropertyReference1Impl {
    public static final OpenTracksProperty INSTANCE = new OpenTracksProperty();

    public OpenTracksProperty() {
        super(ProjectListViewState.class, "isOpenTracks", "isOpenTracks()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ProjectListViewState) obj).isOpenTracks);
    }
}
