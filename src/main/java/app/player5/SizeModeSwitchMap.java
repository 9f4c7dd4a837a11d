/*
 * Maps SizeMode ordinals to switch case numbers: Small to 1, Extended to 2, and others to 0. A
 * constant missing at run time raises NoSuchFieldError, which is caught, leaving its slot at 0.
 */
package app.player5;

import app.model.SizeMode;

/**
 * Ordinal lookup table for switches on {@link SizeMode}.
 */
public abstract class SizeModeSwitchMap {
    public static final int[] $SwitchMap$sizing$PlayerSizeMode;

    static {
        int[] iArr = new int[SizeMode.values().length];
        try {
            iArr[SizeMode.Small.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            iArr[SizeMode.Extended.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$sizing$PlayerSizeMode = iArr;
    }
}
