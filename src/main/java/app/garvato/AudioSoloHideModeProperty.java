package app.garvato;

import app.clip.ViewState;

import ol.t_2;

/**
 * Property reference that reads audioSoloHideMode from a clip ViewState so changes to that field
 * can be observed.
 */
public final class AudioSoloHideModeProperty extends t_2 {
    public static final AudioSoloHideModeProperty INSTANCE = new AudioSoloHideModeProperty();

    public AudioSoloHideModeProperty() {
        super(ViewState.class, "audioSoloHideMode", "getAudioSoloHideMode()Lcom/pelnodor/luma/ui/screens/clip/core/SoloHideMode;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).audioSoloHideMode;
    }
}
