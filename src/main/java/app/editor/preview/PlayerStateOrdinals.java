/*
 * Builds a table from each PlaybackState ordinal to a case number, Play to 1, Pause to 2 and any
 * other constant to 0, for switch statements over that enum.
 */
package app.editor.preview;

import app.ui.controls.PlaybackState;

public abstract class PlayerStateOrdinals {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PlaybackState.values().length];
        // Catching NoSuchFieldError lets the table still be built if a constant is absent at run
        // time, leaving its slot at 0.
        try {
            mapping[PlaybackState.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
