/*
 * Kotlin property reference for the audioSoloHideMode field of the clip ViewState. The shared
 * INSTANCE stands for the property, and get casts its argument to that ViewState and returns the
 * field as stored.
 */
package app.player3;

import app.clip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AudioSoloHideModeProperty extends PropertyReference1Impl {
    public static final AudioSoloHideModeProperty INSTANCE = new AudioSoloHideModeProperty();

    public AudioSoloHideModeProperty() {
        super(ViewState.class, "audioSoloHideMode", "getAudioSoloHideMode()Lcom/pelnodor/luma/ui/screens/clip/core/SoloHideMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).audioSoloHideMode;
    }
}
