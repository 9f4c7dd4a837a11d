package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the showTouches flag of ViewState.
 */
public final class ShowTouchesRef extends PropertyRef {
    public static final ShowTouchesRef INSTANCE = new ShowTouchesRef();

    public ShowTouchesRef() {
        super(ViewState.class, "showTouches", "getShowTouches()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).showTouches;
    }
}
