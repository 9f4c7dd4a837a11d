/*
 * Exposes PlayerViewState's isVoiceOverMode flag through a single shared property reference. get
 * casts its argument without a check, so only PlayerViewState may be passed.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class VoiceOverModeProperty extends PropertyReference2 {
    public static final VoiceOverModeProperty INSTANCE = new VoiceOverModeProperty();

    public VoiceOverModeProperty() {
        super(PlayerViewState.class, "isVoiceOverMode", "isVoiceOverMode()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isVoiceOverMode;
    }
}
