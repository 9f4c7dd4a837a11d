/*
 * Turns the thumbsGrabbingState field of VeldaDexViewState into a Kotlin one-argument property
 * reference that callers share through INSTANCE as a selector from view state to that value.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads thumbsGrabbingState from a VeldaDexViewState, shared through
 * INSTANCE.
 */
public final class ThumbsGrabbingStateAccessor extends PropertyReference1Impl {
    public static final ThumbsGrabbingStateAccessor INSTANCE = new ThumbsGrabbingStateAccessor();

    public ThumbsGrabbingStateAccessor() {
        super(VeldaDexViewState.class, "thumbsGrabbingState", "getThumbsGrabbingState()Lcom/pelnodor/luma/ui/screens/player/core/model/ThumbsGrabbingState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).thumbsGrabbingState;
    }
}
