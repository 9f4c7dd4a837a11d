package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads the transitionDuration float from a ViewState.
 */
public final class TransitionDurationProperty extends PropertyReference2 {

    public static final TransitionDurationProperty INSTANCE = new TransitionDurationProperty();

    public TransitionDurationProperty() {
        super(ViewState.class, "transitionDuration", "getTransitionDuration()F");
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).transitionDuration);
    }
}
