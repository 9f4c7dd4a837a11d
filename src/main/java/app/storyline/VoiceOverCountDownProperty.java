/*
 * Singleton property reference registered under the name voiceOverCountDownSate. Its get casts the
 * argument to the storyline ViewState and returns that state's voiceOverCountDownState field.
 */
package app.storyline;

public final class VoiceOverCountDownProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final VoiceOverCountDownProperty INSTANCE;

    static {
        INSTANCE = new VoiceOverCountDownProperty();
    }

    public VoiceOverCountDownProperty() {
        super(ViewState.class, "voiceOverCountDownSate", "getVoiceOverCountDownSate()Lcom/pelnodor/luma/ui/screens/storyline/model/VoiceOverCountDownSate;", 0);
    }

    @Override
    public final Object get(Object object0) {
        return ((ViewState)object0).voiceOverCountDownState;
    }
}
