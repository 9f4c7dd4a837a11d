/*
 * Property reference for isVoiceOverOpen on the storyline ViewState through INSTANCE. get casts
 * its argument to that ViewState and returns the flag boxed as a Boolean.
 */
package app.player3;

import app.storyline.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class VoiceOverOpenProperty extends PropertyReference1Impl {
    public static final VoiceOverOpenProperty INSTANCE = new VoiceOverOpenProperty();

    public VoiceOverOpenProperty() {
        super(ViewState.class, "isVoiceOverOpen", "isVoiceOverOpen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isVoiceOverOpen);
    }
}
