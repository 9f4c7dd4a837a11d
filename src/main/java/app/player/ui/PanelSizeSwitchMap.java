/*
 * Maps SizeMode ordinals to case numbers, Small to 1 and Extended to 2, and leaves other modes at
 * 0. A constant missing at run time is skipped through the caught NoSuchFieldError.
 */
package app.player.ui;

import app.model.SizeMode;

public abstract class PanelSizeSwitchMap {
    public static final int[] $SwitchMap$panels$PanelSize;

    static {
        int[] iArr = new int[SizeMode.values().length];
        try {
            iArr[SizeMode.Small.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SizeMode.Extended.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$panels$PanelSize = iArr;
    }
}
