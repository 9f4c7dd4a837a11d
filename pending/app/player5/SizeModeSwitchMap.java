package app.player5;

import sizing.PlayerSizeMode;

/**
 * Ordinal lookup table for switches on {@link PlayerSizeMode}.
 */
public abstract class SizeModeSwitchMap {
    /**
     * Small is 1 and Extended is 2; any other mode stays 0 and falls to a switch's default branch.
     */
    public static final int[] $SwitchMap$sizing$PlayerSizeMode;

    static {
        int[] iArr = new int[PlayerSizeMode.values().length];
        try {
            iArr[PlayerSizeMode.Small.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            iArr[PlayerSizeMode.Extended.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$sizing$PlayerSizeMode = iArr;
    }
}
