/*
 * Fills a lookup table indexed by PlaybackSpeed ordinal, with Normal mapped to 1, Speed2X to 2 and
 * other constants left at 0. Each NoSuchFieldError is caught so the table is still built when a
 * constant is absent at runtime.
 */
package luma.player;

import luma.media.PlaybackSpeed;

public abstract class PlaybackSpeedMap {
    // Ordinal lookup table used by switches over PlaybackSpeed.
    public static final int[] $SwitchMap$luma$media$PlaybackSpeed;

    static {
        int[] ordinals = new int[PlaybackSpeed.values().length];
        try {
            ordinals[PlaybackSpeed.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackSpeed.Speed2X.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$luma$media$PlaybackSpeed = ordinals;
    }
}
