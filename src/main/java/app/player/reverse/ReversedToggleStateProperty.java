package app.player.reverse;

import speed.ViewState;

import runtime.PropertyReference2;

/**
 * Property reference reading isReversedToggleState from a speed ViewState, boxed as a Boolean.
 */
public final class ReversedToggleStateProperty extends PropertyReference2 {
    public static final ReversedToggleStateProperty INSTANCE = new ReversedToggleStateProperty();

    public ReversedToggleStateProperty() {
        super(ViewState.class, "isReversedToggleState", "isReversedToggleState()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isReversedToggleState);
    }
}
