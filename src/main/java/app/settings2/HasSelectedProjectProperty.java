/*
 * Kotlin property reference to ViewState's hasSelectedProject flag, shared through INSTANCE; get
 * casts the receiver to ViewState and returns the Boolean boxed.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HasSelectedProjectProperty extends PropertyReference1Impl {

    public static final HasSelectedProjectProperty INSTANCE = new HasSelectedProjectProperty();

    public HasSelectedProjectProperty() {
        super(ViewState.class, "hasSelectedProject", "getHasSelectedProject()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).hasSelectedProject);
    }
}
