/*
 * Builds a lookup from PlaybackState ordinals to case numbers 1 to 6, in the order Play,
 * ReversePlay, Pause, Seek, Encoding, ProxyRendering. Switches can then branch on fixed labels
 * whatever the ordinal order is.
 */
package app.player3;

import app.ui.controls.PlaybackState;

// Maps enum ordinals to switch case labels.
public abstract class PlaybackStateSwitchMap {
    public static final int[] $SwitchMap$app$playback$PlaybackState;

    static {
        // The array is sized to the enum's current constant count. Any constant not assigned here
        // maps to 0, which matches no case label. Each assignment is guarded on its own, so one
        // missing constant does not stop the others.
        int[] ordinals = new int[PlaybackState.values().length];
        try {
            ordinals[PlaybackState.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackState.ReversePlay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackState.Pause.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackState.Seek.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackState.Encoding.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackState.ProxyRendering.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$playback$PlaybackState = ordinals;
    }
}
