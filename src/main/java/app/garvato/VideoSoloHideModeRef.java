/*
 * Property reference object that reads videoSoloHideMode, a SoloHideMode value, from a clip
 * ViewState through the shared INSTANCE.
 */
package app.garvato;

import app.clip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class VideoSoloHideModeRef extends PropertyReference1Impl {
    public static final VideoSoloHideModeRef INSTANCE = new VideoSoloHideModeRef();

    public VideoSoloHideModeRef() {
        super(ViewState.class, "videoSoloHideMode", "getVideoSoloHideMode()Lcom/pelnodor/luma/ui/screens/clip/core/SoloHideMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be an app.clip ViewState; anything else fails the cast.
        return ((ViewState) obj).videoSoloHideMode;
    }
}
