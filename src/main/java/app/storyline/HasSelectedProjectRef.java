/*
 * Kotlin property reference to ViewState's boolean hasSelectedProject, shared as INSTANCE; the
 * constructor registers owner class, property name and getter signature, and get reads the field.
 */
package app.storyline;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HasSelectedProjectRef extends PropertyReference1Impl {
    public static final HasSelectedProjectRef INSTANCE = new HasSelectedProjectRef();

    public HasSelectedProjectRef() {
        super(ViewState.class, "hasSelectedProject", "getHasSelectedProject()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).hasSelectedProject;
    }
}
