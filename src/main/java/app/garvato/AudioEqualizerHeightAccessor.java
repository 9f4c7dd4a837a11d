/*
 * Singleton property reference for ViewState.audioEqualizerHeightFraction, a nullable Float; get
 * casts its argument to ViewState and returns the field, so any other argument type throws
 * ClassCastException.
 */
package app.garvato;

import app.clip.ViewState;

/** @noinspection ALL*/
public final class AudioEqualizerHeightAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final AudioEqualizerHeightAccessor INSTANCE;

    static {
        INSTANCE = new AudioEqualizerHeightAccessor();
    }

    public AudioEqualizerHeightAccessor() {
        super(ViewState.class, "audioEqualizerHeightFraction", "getAudioEqualizerHeightFraction()Ljava/lang/Float;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((ViewState) o).audioEqualizerHeightFraction;
    }
}
