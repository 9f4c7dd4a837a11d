package app.storyline;

import reflection.PropertyReference2;

/**
 * Property reference for StorylineState.voiceOverDownCounter; get returns the int boxed as an
 * Object.
 */
public final class VoiceOverDownCounterAccessor extends PropertyReference2 {
    public static final VoiceOverDownCounterAccessor INSTANCE;

    static {
        INSTANCE = new VoiceOverDownCounterAccessor();
    }

    public VoiceOverDownCounterAccessor() {
        super(ViewState.class, "voiceOverDownCounter", "getVoiceOverDownCounter()I");
    }

    @Override
    public final Object get(final Object o) {
        return ((ViewState)o).voiceOverDownCounter;
    }
}
