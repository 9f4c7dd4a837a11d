/*
 * Fills a table indexed by PlaybackState ordinal with case numbers: Play 1, Pause 2, ReversePlay
 * 3. Each store is guarded, so a constant absent at run time leaves its slot at 0, the no-match
 * value.
 */
package app.editor2;

import app.ui.controls.PlaybackState;

// Maps PlaybackCommand ordinals to switch case numbers.
public abstract class PlaybackCommandMap {
    public static final int[] $SwitchMap$playback$PlaybackCommand;

    static {
        int[] mapping = new int[PlaybackState.values().length];
        try {
            mapping[PlaybackState.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState.ReversePlay.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$playback$PlaybackCommand = mapping;
    }
}
