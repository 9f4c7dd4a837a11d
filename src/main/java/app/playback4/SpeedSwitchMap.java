/*
 * Lookup table from PlaybackSpeed ordinal to a switch case number: Normal maps to 1, Speed2X to 2,
 * and any other speed stays 0. Each NoSuchFieldError catch keeps the table usable if that constant
 * is absent at runtime.
 */
package app.playback4;

import luma.media.PlaybackSpeed;

public abstract class SpeedSwitchMap {
    // Maps each PlaybackSpeed ordinal to its switch case label
    public static final int[] $SwitchMap$media$PlaybackSpeed;

    static {
        int[] is = new int[PlaybackSpeed.values().length];
        try {
            is[PlaybackSpeed.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackSpeed.Speed2X.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$media$PlaybackSpeed = is;
    }
}
