/*
 * Builds an array indexed by SoloHideMode ordinal: Solo maps to 1, Hide maps to 2, and any other
 * constant keeps the default 0.
 */
package app.player;

import luma.media.SoloHideMode;

// Switch table from SoloHideType constants to case indices.
public abstract class VeldaDexFragment {
    public static final int[] $SwitchMap$media$SoloHideType;

    static {
        int[] mapping = new int[SoloHideMode.values().length];
        // Catching NoSuchFieldError leaves that slot at 0 when the constant is missing at run
        // time.
        try {
            mapping[SoloHideMode.Solo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SoloHideMode.Hide.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$media$SoloHideType = mapping;
    }
}
