/*
 * Exposes the selected project's ColorTag from ProjectListViewState as a Kotlin property reference
 * shared through INSTANCE.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedProjectColorTagProperty extends PropertyReference1Impl {
    public static final SelectedProjectColorTagProperty INSTANCE = new SelectedProjectColorTagProperty();

    public SelectedProjectColorTagProperty() {
        super(ProjectListViewState.class, "selectedProjectColorTag", "getSelectedProjectColorTag()Lcom/pelnodor/luma/domain/entity/project/color/ColorTag;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field as is, with no null check or conversion.
        return ((ProjectListViewState) obj).selectedProjectColorTag;
    }
}
