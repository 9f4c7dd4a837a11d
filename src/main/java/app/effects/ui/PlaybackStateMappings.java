/*
 * Gives the Play ordinal label 1, Pause label 2, and every other PlaybackState 0.
 */
package app.effects.ui;

import app.ui.controls.PlaybackState;

public abstract class PlaybackStateMappings {
    public static final int[] $SwitchMap$playback$PlaybackState;

    static {
        int[] is = new int[PlaybackState.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is swallowed so its slot
        // keeps 0.
        try {
            is[PlaybackState.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackState.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$playback$PlaybackState = is;
    }
}
