/*
 * Singleton property reference to ViewState's isLoading. get casts the receiver to ViewState and
 * boxes the boolean, so other receiver types fail.
 */
package app.player5;

import runtime.PropertyReference2;

public final class IsLoadingProperty extends PropertyReference2 {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(ViewState.class, "isLoading", "isLoading()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ViewState) receiver).isLoading);
    }
}
