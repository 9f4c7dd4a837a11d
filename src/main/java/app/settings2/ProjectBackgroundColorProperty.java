/*
 * Kotlin property reference to ViewState.projectBackgroundColor. get boxes the int color field as
 * an Integer so it can be returned through the untyped interface.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectBackgroundColorProperty extends PropertyReference1Impl {
    public static final ProjectBackgroundColorProperty INSTANCE = new ProjectBackgroundColorProperty();

    public ProjectBackgroundColorProperty() {
        super(ViewState.class, "projectBackgroundColor", "getProjectBackgroundColor()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ViewState) obj).projectBackgroundColor);
    }
}
