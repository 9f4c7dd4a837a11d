package app.player.reverse;

import speed.ViewState;

import runtime.PropertyReference2;

/**
 * Property reference reading reverseProgress from a speed ViewState, boxed as an Integer.
 */
public final class ReverseProgressProperty extends PropertyReference2 {
    public static final ReverseProgressProperty INSTANCE = new ReverseProgressProperty();

    public ReverseProgressProperty() {
        super(ViewState.class, "reverseProgress", "getReverseProgress()I");
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ViewState) obj).reverseProgress);
    }
}
