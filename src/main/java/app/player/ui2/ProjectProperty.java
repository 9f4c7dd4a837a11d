/*
 * Kotlin property reference to project of the ViewState imported from app.storyline rather than
 * this package's ViewState; get casts its argument and returns the field.
 */
package app.player.ui2;

import app.storyline.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectProperty extends PropertyReference1Impl {

    public static final ProjectProperty INSTANCE = new ProjectProperty();

    public ProjectProperty() {
        super(ViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).project;
    }
}
