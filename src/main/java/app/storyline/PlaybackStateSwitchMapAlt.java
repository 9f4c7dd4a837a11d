/*
 * Same shape as PlaybackStateSwitchMap, except Idle gives 3 and Ready 4, so a case number from one
 * table means a different state in the other. Unlisted or missing constants stay 0.
 */
package app.storyline;

import app.scene.PlaybackState;

// Maps each playback state to its switch label.
public abstract class PlaybackStateSwitchMapAlt {
    public static final int[] $SwitchMap$app$scene$PlaybackState;

    static {
        int[] is = new int[PlaybackState.values().length];
        try {
            is[PlaybackState.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackState.Finish.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackState.Idle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackState.Ready.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scene$PlaybackState = is;
    }
}
