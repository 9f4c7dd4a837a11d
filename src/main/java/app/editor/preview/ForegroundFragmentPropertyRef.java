package app.editor.preview;

import app.player4.PlayerViewState;

import ol.PropertyReference1;

/**
 * Property reference to isForegroundFragment on PlayerViewState, letting a listener observe that
 * flag on its own.
 */
public final class ForegroundFragmentPropertyRef
extends PropertyReference1 {
    public static final ForegroundFragmentPropertyRef INSTANCE = new ForegroundFragmentPropertyRef();

    public ForegroundFragmentPropertyRef() {
        super(PlayerViewState.class, "isForegroundFragment", "isForegroundFragment()Z");
    }

    @Override
    public final Object get(Object object) {
        return ((PlayerViewState) object).isForegroundFragment;
    }
}
