package app.storyline;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference whose get reads seekState straight from a PlayerViewState; a different
 * argument type fails the cast.
 */
public final class SeekStateAccessor extends PropertyReference1Impl {
    public static final SeekStateAccessor INSTANCE;

    static {
        INSTANCE = new SeekStateAccessor();
    }

    public SeekStateAccessor() {
        super(PlayerViewState.class, "seekState", "getSeekState()Lcom/pelnodor/luma/ui/screens/player/core/SeekState;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PlayerViewState)o).seekState;
    }
}
