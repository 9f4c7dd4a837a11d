/*
 * Kotlin property reference to the boolean reverseFrameStepGestures of ViewState; get reads it
 * from a ViewState receiver and returns it boxed, through the shared static INSTANCE.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ReverseFrameStepGesturesRef extends PropertyReference1Impl {
    public static final ReverseFrameStepGesturesRef INSTANCE = new ReverseFrameStepGesturesRef();

    public ReverseFrameStepGesturesRef() {
        super(ViewState.class, "reverseFrameStepGestures", "getReverseFrameStepGestures()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).reverseFrameStepGestures;
    }
}
