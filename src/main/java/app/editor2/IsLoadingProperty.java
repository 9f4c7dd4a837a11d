/*
 * Singleton property reference to ViewState.isLoading; get reads the field from the cast ViewState
 * and returns it boxed, matching the boolean getter descriptor passed to the superclass.
 */
package app.editor2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsLoadingProperty extends PropertyReference1Impl {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(ViewState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isLoading;
    }
}
