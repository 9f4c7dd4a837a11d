package app.player;

import app.playback4.PlayerState;

/**
 * Maps player states to the case numbers used when switching on them.
 */
public abstract class PlayerStateMapping {
    /**
     * Maps PlayerState ordinals to case numbers: Ready is 1, Buffering is 2, and every other state
     * is 0.
     */
    public static final int[] $SwitchMap$state$PlayerState;

    static {
        int[] mapping = new int[PlayerState.values().length];
        // NoSuchFieldError is ignored so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialisation.
        try {
            mapping[PlayerState.Ready.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerState.Buffering.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$state$PlayerState = mapping;
    }
}
