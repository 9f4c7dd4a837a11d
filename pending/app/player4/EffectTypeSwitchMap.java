package app.player4;

import effects.EffectType;

// Ordinal lookup table used by switches over EffectType.
public abstract class EffectTypeSwitchMap {
    /**
     * Same EffectType numbering as in EnumSwitchMaps; the two tables must be kept in step.
     */
    public static final int[] $SwitchMap$effects$EffectType;

    static {
        // Each store has its own try, so a missing constant leaves its slot at 0, which is the
        // default case.
        int[] iArr = new int[EffectType.values().length];
        try {
            iArr[EffectType.Color.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.LUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.Style.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.Blur.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.Distortion.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.Key.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.User.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$effects$EffectType = iArr;
    }
}
