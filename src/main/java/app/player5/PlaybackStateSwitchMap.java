/*
 * Maps PlaybackState ordinals to switch case numbers: Play to 1, Pause to 2, and every other
 * constant to 0. A constant missing at run time throws NoSuchFieldError, which is caught, leaving
 * its slot at 0.
 */
package app.player5;

import app.ui.controls.PlaybackState;

/**
 * Ordinal lookup table for switches on {@link PlaybackState}.
 */
public abstract class PlaybackStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$controls$PlaybackState;

    static {
        int[] iArr = new int[PlaybackState.values().length];
        try {
            iArr[PlaybackState.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$controls$PlaybackState = iArr;
    }
}
