package app.player3;

import app.storyline.ViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads isVoiceOverOpen from the storyline ViewState, boxed as a Boolean.
 */
public final class VoiceOverOpenProperty extends PropertyReference2 {
    public static final VoiceOverOpenProperty INSTANCE = new VoiceOverOpenProperty();

    public VoiceOverOpenProperty() {
        super(ViewState.class, "isVoiceOverOpen", "isVoiceOverOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isVoiceOverOpen);
    }
}
