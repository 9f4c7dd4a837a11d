/*
 * Singleton property reference over ViewState.isPlayPauseControlEnabled. Its get method casts the
 * argument to ViewState and returns the flag boxed as a Boolean.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class PlayPauseEnabledProperty extends PropertyReference2 {
    public static final PlayPauseEnabledProperty INSTANCE = new PlayPauseEnabledProperty();

    public PlayPauseEnabledProperty() {
        super(ViewState.class, "isPlayPauseControlEnabled", "isPlayPauseControlEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isPlayPauseControlEnabled);
    }
}
