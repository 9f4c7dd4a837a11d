package app.garvato;

import app.clip.ViewState;
import ol.t_2;

/**
 * Property reference to ViewState.videoSoloHideMode, for selecting that field from the state.
 */
public final class VideoSoloHideModeRef extends t_2 {
    public static final VideoSoloHideModeRef INSTANCE = new VideoSoloHideModeRef();

    public VideoSoloHideModeRef() {
        super(ViewState.class, "videoSoloHideMode", "getVideoSoloHideMode()Lcom/pelnodor/luma/ui/screens/clip/core/SoloHideMode;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).videoSoloHideMode;
    }
}
