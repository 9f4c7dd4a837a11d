/*
 * Singleton property reference to the storyline ViewState's integer audioRecorderAmplitude. Its
 * get casts the argument to ViewState and reads the field directly, so any other argument type
 * throws ClassCastException.
 */
package app.storyline;

public final class AudioRecorderAmplitudeProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final AudioRecorderAmplitudeProperty INSTANCE;

    static {
        INSTANCE = new AudioRecorderAmplitudeProperty();
    }

    public AudioRecorderAmplitudeProperty() {
        super(ViewState.class, "audioRecorderAmplitude", "getAudioRecorderAmplitude()I", 0);
    }

    @Override
    public final Object get(Object object0) {
        return ((ViewState)object0).audioRecorderAmplitude;
    }
}
