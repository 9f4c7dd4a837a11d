/*
 * Table indexed by PlaybackState ordinal: Start gives 1, Finish 2, Ready 3, Idle 4, and any other
 * constant 0. A NoSuchFieldError for a missing constant is caught, so the remaining entries still
 * fill in.
 */
package app.storyline;

import app.scene.PlaybackState;

// Maps each playback state to its switch label.
public abstract class PlaybackStateSwitchMap {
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
            is[PlaybackState.Ready.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackState.Idle.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scene$PlaybackState = is;
    }
}
