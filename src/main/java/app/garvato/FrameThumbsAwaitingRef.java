/*
 * Property reference object that reads the isFrameThumbsAwaiting flag from a PlayerViewState
 * through the shared INSTANCE.
 */
package app.garvato;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FrameThumbsAwaitingRef extends PropertyReference1Impl {
    public static final FrameThumbsAwaitingRef INSTANCE = new FrameThumbsAwaitingRef();

    public FrameThumbsAwaitingRef() {
        super(PlayerViewState.class, "isFrameThumbsAwaiting", "isFrameThumbsAwaiting()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The boolean is boxed because get returns Object; the argument must be a PlayerViewState
        // or the cast throws.
        return Boolean.valueOf(((PlayerViewState) obj).isFrameThumbsAwaiting);
    }
}
