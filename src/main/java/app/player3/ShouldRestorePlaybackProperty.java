package app.player3;

import speed.ViewState;
import support.PropertyGetter;

/**
 * Reads shouldRestorePlayback from the speed view state given as its untyped argument.
 */
public final class ShouldRestorePlaybackProperty extends PropertyGetter {
    public static final ShouldRestorePlaybackProperty INSTANCE = new ShouldRestorePlaybackProperty();

    public ShouldRestorePlaybackProperty() {
        super(ViewState.class, "shouldRestorePlayback", "getShouldRestorePlayback()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).shouldRestorePlayback;
    }
}
