/*
 * Builds two static int tables, indexed by ordinal, for ScaleMode and PlaybackDirection; they are
 * filled once when the class initializes.
 */
package app.playback4;

import luma.media.ScaleMode;

// Ordinal-to-case tables used by enum switches
public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Normal maps to 1 and Big to 2, and any other constant keeps 0. Each NoSuchFieldError is
        // caught, so a missing constant leaves its slot unset instead of failing class
        // initialization.
        int[] iArr = new int[ScaleMode.values().length];
        try {
            iArr[ScaleMode.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ScaleMode.Big.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
        // Same layout for PlaybackDirection: Normal is 1 and Reverse is 2.
        int[] iArr2 = new int[PlaybackDirection.values().length];
        try {
            iArr2[PlaybackDirection.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[PlaybackDirection.Reverse.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = iArr2;
    }
}
