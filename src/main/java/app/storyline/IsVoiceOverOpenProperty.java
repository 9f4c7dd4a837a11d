/*
 * Property reference that reads whether voice-over is open from a storyline ViewState and returns
 * the flag boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class IsVoiceOverOpenProperty extends PropertyReference2 {
    public static final IsVoiceOverOpenProperty INSTANCE = new IsVoiceOverOpenProperty();

    public IsVoiceOverOpenProperty() {
        super(ViewState.class, "isVoiceOverOpen", "isVoiceOverOpen()Z");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).isVoiceOverOpen;
    }
}
