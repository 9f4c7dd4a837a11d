package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import ol.t_2;

/**
 * Property reference that reads shareUserPresetState from an AudioFilterViewState.
 */
public final class ShareUserPresetStateProperty extends t_2 {
    public static final ShareUserPresetStateProperty INSTANCE = new ShareUserPresetStateProperty();

    public ShareUserPresetStateProperty() {
        super(AudioFilterViewState.class, "shareUserPresetState", "getShareUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/ShareUserPresetState;");
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).shareUserPresetState;
    }
}
