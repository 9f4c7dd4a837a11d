/*
 * Property reference to PlayerViewState.seekState, shared as INSTANCE; get casts its argument to
 * PlayerViewState and returns the field.
 */
package app.audio.filters;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeekStateProperty extends PropertyReference1Impl {
    public static final SeekStateProperty INSTANCE = new SeekStateProperty();

    public SeekStateProperty() {
        super(PlayerViewState.class, "seekState", "getSeekState()Lcom/pelnodor/luma/ui/screens/player/core/SeekState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PlayerViewState) obj).seekState;
    }
}
