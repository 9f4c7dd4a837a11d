/*
 * Property reference that reads the isLoading flag from a storyline ViewState and returns it
 * boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class IsLoadingProperty extends PropertyReference2 {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(ViewState.class, "isLoading", "isLoading()Z");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).isLoading;
    }
}
