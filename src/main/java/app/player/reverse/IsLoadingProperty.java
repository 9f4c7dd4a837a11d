/*
 * Describes the isLoading flag of ViewState by owner class, name and getter descriptor, and reads
 * it from a state object.
 */
package app.player.reverse;

import speed.ViewState;

import runtime.PropertyReference2;

public final class IsLoadingProperty extends PropertyReference2 {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(ViewState.class, "isLoading", "isLoading()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Boxed to Boolean to fit the Object return type.
        return Boolean.valueOf(((ViewState) obj).isLoading);
    }
}
