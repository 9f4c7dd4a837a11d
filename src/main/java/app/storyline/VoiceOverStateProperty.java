/*
 * Read-only property reference that reads voiceOverState from a storyline ViewState; callers share
 * the single INSTANCE.
 */
package app.storyline;

public final class VoiceOverStateProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    
    public static final VoiceOverStateProperty INSTANCE = new VoiceOverStateProperty();

    public VoiceOverStateProperty() {
        // The getter descriptor names VoiceOverState as the return type.
        super(ViewState.class, "voiceOverState", "getVoiceOverState()Lcom/pelnodor/luma/ui/screens/storyline/model/VoiceOverState;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((ViewState) o).voiceOverState;
    }
}
