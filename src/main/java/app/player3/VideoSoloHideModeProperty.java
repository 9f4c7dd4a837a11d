/*
 * Reference to videoSoloHideMode on the clip ViewState, the video counterpart of
 * audioSoloHideMode. INSTANCE is shared, and get casts the receiver to that ViewState and returns
 * the field unchanged.
 */
package app.player3;

import app.clip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class VideoSoloHideModeProperty extends PropertyReference1Impl {
    public static final VideoSoloHideModeProperty INSTANCE = new VideoSoloHideModeProperty();

    public VideoSoloHideModeProperty() {
        super(ViewState.class, "videoSoloHideMode", "getVideoSoloHideMode()Lcom/pelnodor/luma/ui/screens/clip/core/SoloHideMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).videoSoloHideMode;
    }
}
