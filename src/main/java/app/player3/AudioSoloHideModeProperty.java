package app.player3;

import app.clip.ViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads audioSoloHideMode from the clip screen's ViewState.
 */
public final class AudioSoloHideModeProperty extends PropertyReference2 {
    public static final AudioSoloHideModeProperty INSTANCE = new AudioSoloHideModeProperty();

    public AudioSoloHideModeProperty() {
        super(ViewState.class, "audioSoloHideMode", "getAudioSoloHideMode()Lcom/pelnodor/luma/ui/screens/clip/core/SoloHideMode;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).audioSoloHideMode;
    }
}
