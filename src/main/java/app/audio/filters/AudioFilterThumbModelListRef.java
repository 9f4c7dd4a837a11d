/*
 * Singleton Kotlin property reference that reads the audioFilterThumbModelList field of an
 * AudioFilterViewState and reports that property's name and getter descriptor.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AudioFilterThumbModelListRef extends PropertyReference1Impl {
    public static final AudioFilterThumbModelListRef INSTANCE = new AudioFilterThumbModelListRef();

    public AudioFilterThumbModelListRef() {
        super(AudioFilterViewState.class, "audioFilterThumbModelList", "getAudioFilterThumbModelList()Ljava/util/List;", 0);
    }

    /**
     * Reads the field directly; an argument of any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((AudioFilterViewState) obj).audioFilterThumbModelList;
    }
}
