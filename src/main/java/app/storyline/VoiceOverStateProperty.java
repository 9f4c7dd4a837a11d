package app.storyline;

/**
 * Reflective accessor for the voiceOverState property of ViewState, reading the field directly.
 */
public final class VoiceOverStateProperty extends ol.t_2 {
    
    public static final VoiceOverStateProperty INSTANCE = new VoiceOverStateProperty();

    public VoiceOverStateProperty() {
        super(ViewState.class, "voiceOverState", "getVoiceOverState()Lcom/pelnodor/luma/ui/screens/storyline/model/VoiceOverState;");
    }

    @Override
    public final Object get(Object o) {
        return ((ViewState) o).voiceOverState;
    }
}
