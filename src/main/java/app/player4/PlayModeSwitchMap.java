/*
 * Builds a table, indexed by PlaybackMode ordinal, that gives Play case number 1 and ReversePlay
 * case number 2, while every other mode stays at 0.
 */
package app.player4;

import app.player.PlaybackMode;

public abstract class PlayModeSwitchMap {
    public static final int[] $SwitchMap$playback$PlayMode;

    // Maps each play mode's ordinal to its switch case number.
    static {
        int[] switchMap = new int[PlaybackMode.values().length];
        // Each assignment catches NoSuchFieldError, so a mode missing at runtime leaves its slot
        // at 0 and class initialisation still succeeds.
        try {
            switchMap[PlaybackMode.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlaybackMode.ReversePlay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$playback$PlayMode = switchMap;
    }
}
