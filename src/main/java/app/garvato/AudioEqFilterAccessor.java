/*
 * Singleton property reference that reads ViewState.audioEQFilter straight from the field,
 * declared under that name and its JVM getter signature so the value can be picked out of a
 * ViewState for observation.
 */
package app.garvato;

import app.clip.ViewState;

/** @noinspection ALL*/
public final class AudioEqFilterAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final AudioEqFilterAccessor INSTANCE;

    static {
        INSTANCE = new AudioEqFilterAccessor();
    }

    public AudioEqFilterAccessor() {
        super(ViewState.class, "audioEQFilter",
                "getAudioEQFilter()Lcom/pelnodor/luma/domain/entity/filters/audio/AudioFilter$GraphicEQ;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((ViewState) o).audioEQFilter;
    }
}
