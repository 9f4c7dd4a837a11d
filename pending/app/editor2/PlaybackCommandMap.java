package app.editor2;

import playback.PlaybackCommand;

// Maps PlaybackCommand ordinals to switch case numbers.
public abstract class PlaybackCommandMap {
    public static final int[] $SwitchMap$playback$PlaybackCommand;

    static {
        // Index is a PlaybackCommand ordinal and the value is a case number from 1 to 3. Zero
        // means the constant is unmapped.
        int[] mapping = new int[PlaybackCommand.values().length];
        try {
            mapping[PlaybackCommand.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackCommand.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackCommand.ReversePlay.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$playback$PlaybackCommand = mapping;
    }
}
