/*
 * Fills a lookup table indexed by ChannelsType2 ordinal, with FillFromLeft mapped to 1,
 * FillFromRight to 2 and other constants left at 0. Each NoSuchFieldError is caught so the table
 * is still built when a constant is missing.
 */
package luma.render;

import app.audio.effect.ChannelsType2;

public abstract class FillModeMap {
    // Ordinal lookup table used by switches over FillMode.
    public static final int[] $SwitchMap$fill$FillMode;

    static {
        int[] ordinals = new int[ChannelsType2.values().length];
        try {
            ordinals[ChannelsType2.FillFromLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChannelsType2.FillFromRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$fill$FillMode = ordinals;
    }
}
