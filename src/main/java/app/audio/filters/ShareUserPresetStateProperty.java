/*
 * Kotlin property reference to AudioFilterViewState.shareUserPresetState, shared through INSTANCE;
 * get casts the receiver to AudioFilterViewState and returns that field as stored.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShareUserPresetStateProperty extends PropertyReference1Impl {
    public static final ShareUserPresetStateProperty INSTANCE = new ShareUserPresetStateProperty();

    public ShareUserPresetStateProperty() {
        super(AudioFilterViewState.class, "shareUserPresetState", "getShareUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/ShareUserPresetState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).shareUserPresetState;
    }
}
