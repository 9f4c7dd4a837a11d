/*
 * Property reference to PlayerViewState's seekState; get casts its argument, so any other type
 * throws ClassCastException.
 */
package app.effects.ui;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class SeekStateRef extends PropertyReference2 {
    public static final SeekStateRef INSTANCE = new SeekStateRef();

    public SeekStateRef() {
        super(PlayerViewState.class, "seekState", "getSeekState()Lcom/pelnodor/luma/ui/screens/player/core/SeekState;");
    }

    @Override
    public Object get(Object obj) {
        return ((PlayerViewState) obj).seekState;
    }
}
