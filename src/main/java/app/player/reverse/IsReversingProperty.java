/*
 * Describes the isReversing flag of ViewState by owner class, name and getter descriptor, and
 * reads it from a state object.
 */
package app.player.reverse;

import speed.ViewState;

import runtime.PropertyReference2;

public final class IsReversingProperty extends PropertyReference2 {
    public static final IsReversingProperty INSTANCE = new IsReversingProperty();

    public IsReversingProperty() {
        super(ViewState.class, "isReversing", "isReversing()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Boxed to Boolean to fit the Object return type.
        return Boolean.valueOf(((ViewState) obj).isReversing);
    }
}
