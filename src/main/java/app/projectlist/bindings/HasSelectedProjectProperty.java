/*
 * Exposes the selected-project flag of the tooltip ViewState as a Kotlin property reference
 * through INSTANCE; get boxes the boolean field into a Boolean.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.tooltip.ViewState;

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
