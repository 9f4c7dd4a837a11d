/*
 * Property reference to audioAssetList of AudioFilterViewState instead of the player state, shared
 * as INSTANCE.
 */
package app.player3;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AudioAssetListProperty extends PropertyReference1Impl {
    public static final AudioAssetListProperty INSTANCE = new AudioAssetListProperty();

    public AudioAssetListProperty() {
        super(AudioFilterViewState.class, "audioAssetList", "getAudioAssetList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The list held by the state is returned as is; get makes no copy of it.
        return ((AudioFilterViewState) obj).audioAssetList;
    }
}
