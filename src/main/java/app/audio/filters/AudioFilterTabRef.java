/*
 * Singleton Kotlin property reference that reads the audioFilterTab field of an
 * AudioFilterViewState and reports that property's getter descriptor.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AudioFilterTabRef extends PropertyReference1Impl {
    public static final AudioFilterTabRef INSTANCE = new AudioFilterTabRef();

    public AudioFilterTabRef() {
        super(AudioFilterViewState.class, "audioFilterTab", "getAudioFilterTab()Lcom/pelnodor/luma/ui/screens/effects/audio/model/AudioFilterTab;", 0);
    }

    /**
     * Reads the field directly; an argument that is not an AudioFilterViewState throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((AudioFilterViewState) obj).audioFilterTab;
    }
}
