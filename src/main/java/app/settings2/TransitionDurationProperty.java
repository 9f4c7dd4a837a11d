package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TransitionDurationProperty extends PropertyReference1Impl {

    public static final TransitionDurationProperty INSTANCE = new TransitionDurationProperty();

    /**
     * Kotlin property reference to ViewState's transitionDuration float, shared through INSTANCE;
     * get casts the receiver to ViewState and returns the value boxed as a Float.
     */
    public TransitionDurationProperty() {
        super(ViewState.class, "transitionDuration", "getTransitionDuration()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).transitionDuration);
    }
}
