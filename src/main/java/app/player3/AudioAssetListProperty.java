package app.player3;

import app.audio.filters2.AudioFilterViewState;
import support.PropertyGetter;

/**
 * Reads audioAssetList from the audio filter view state given as its untyped argument.
 */
public final class AudioAssetListProperty extends PropertyGetter {
    public static final AudioAssetListProperty INSTANCE = new AudioAssetListProperty();

    public AudioAssetListProperty() {
        super(AudioFilterViewState.class, "audioAssetList", "getAudioAssetList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((AudioFilterViewState) obj).audioAssetList;
    }
}
