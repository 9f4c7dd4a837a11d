/*
 * Maps each FilterType ordinal to a case number from 1 to 7, so a switch over filter types can
 * jump on fixed numbers.
 */
package app.player4;

import app.videofilter.FilterType;

// Ordinal lookup table used by switches over EffectType.
public abstract class EffectTypeSwitchMap {
    /**
     * Indexed by ordinal; any constant not listed below keeps 0, which the switch treats as its
     * default.
     */
    public static final int[] $SwitchMap$effects$EffectType;

    static {
        int[] iArr = new int[FilterType.values().length];
        // A NoSuchFieldError, raised when the enum lacks that constant at run time, is ignored so
        // the remaining entries still load.
        try {
            iArr[FilterType.Color.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.LUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.Style.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.Blur.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.Distortion.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.Key.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.User.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$effects$EffectType = iArr;
    }
}
