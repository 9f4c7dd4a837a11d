/*
 * Gives reflective read access to the integer voiceOverDownCounter of the storyline ViewState,
 * through one shared instance.
 */
package app.storyline;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class VoiceOverDownCounterAccessor extends PropertyReference1Impl {
    public static final VoiceOverDownCounterAccessor INSTANCE;

    static {
        INSTANCE = new VoiceOverDownCounterAccessor();
    }

    public VoiceOverDownCounterAccessor() {
        super(ViewState.class, "voiceOverDownCounter", "getVoiceOverDownCounter()I", 0);
    }

    @Override
    public final Object get(final Object o) {
        // The int field is autoboxed to an Integer, because get returns Object.
        return ((ViewState)o).voiceOverDownCounter;
    }
}
