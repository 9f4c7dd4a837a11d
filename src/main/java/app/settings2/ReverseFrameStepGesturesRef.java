package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the reverseFrameStepGestures flag of ViewState.
 */
public final class ReverseFrameStepGesturesRef extends PropertyRef {
    public static final ReverseFrameStepGesturesRef INSTANCE = new ReverseFrameStepGesturesRef();

    public ReverseFrameStepGesturesRef() {
        super(ViewState.class, "reverseFrameStepGestures", "getReverseFrameStepGestures()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).reverseFrameStepGestures;
    }
}
