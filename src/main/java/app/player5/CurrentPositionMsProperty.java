/*
 * Singleton property reference to ViewState's currentPositionMs. get casts the receiver to
 * ViewState and boxes the long, so any other receiver type throws ClassCastException.
 */
package app.player5;

import runtime.PropertyReference2;

public final class CurrentPositionMsProperty extends PropertyReference2 {
    public static final CurrentPositionMsProperty INSTANCE = new CurrentPositionMsProperty();

    public CurrentPositionMsProperty() {
        super(ViewState.class, "currentPositionMs", "getCurrentPositionMs()J");
    }

    @Override
    public final Object get(Object receiver) {
        return Long.valueOf(((ViewState) receiver).currentPositionMs);
    }
}
