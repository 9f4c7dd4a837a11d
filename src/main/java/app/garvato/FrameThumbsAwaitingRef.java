package app.garvato;

import app.player4.PlayerViewState;
import ol.t_2;

/**
 * Property reference to PlayerViewState.isFrameThumbsAwaiting; get boxes the flag as a Boolean.
 */
public final class FrameThumbsAwaitingRef extends t_2 {
    public static final FrameThumbsAwaitingRef INSTANCE = new FrameThumbsAwaitingRef();

    public FrameThumbsAwaitingRef() {
        super(PlayerViewState.class, "isFrameThumbsAwaiting", "isFrameThumbsAwaiting()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isFrameThumbsAwaiting);
    }
}
