package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to the showTouches flag of ViewState.
 */
public final class ShowTouchesRef extends PropertyReference1Impl {
    public static final ShowTouchesRef INSTANCE = new ShowTouchesRef();

    public ShowTouchesRef() {
        super(ViewState.class, "showTouches", "getShowTouches()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).showTouches;
    }
}
