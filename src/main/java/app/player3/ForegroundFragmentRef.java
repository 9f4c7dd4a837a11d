package app.player3;

import ol.t_2;

import app.player4.PlayerViewState;

/**
 * Property reference that reads the isForegroundFragment flag from a PlayerViewState. It returns
 * the value boxed as an Object.
 */
public final class ForegroundFragmentRef extends t_2 {
    public static final ForegroundFragmentRef INSTANCE = new ForegroundFragmentRef();

    public ForegroundFragmentRef() {
        super(PlayerViewState.class, "isForegroundFragment", "isForegroundFragment()Z");
    }

    @Override
    public Object get(Object receiver) {
        return ((PlayerViewState) receiver).isForegroundFragment;
    }
}
