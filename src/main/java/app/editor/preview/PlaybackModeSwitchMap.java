package app.editor.preview;

import app.player.PlaybackMode;

// Maps playback modes to the case numbers used by switch statements.
public abstract class PlaybackModeSwitchMap {
    /**
     * Indexed by PlaybackMode ordinal. Modes not listed here keep 0, which matches no case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so adding a new mode cannot cause an index overflow.
        int[] mapping = new int[PlaybackMode.values().length];
        mapping[(PlaybackMode.Play).ordinal()] = 1;
        mapping[(PlaybackMode.Pause).ordinal()] = 2;
        mapping[(PlaybackMode.ReversePlay).ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
