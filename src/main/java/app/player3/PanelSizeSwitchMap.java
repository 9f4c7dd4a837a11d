/*
 * Builds a lookup from SizeMode ordinals to fixed case numbers, Small to 1 and Extended to 2, so
 * switches can branch on these labels.
 */
package app.player3;

import app.model.SizeMode;

// Maps enum ordinals to switch case labels.
public abstract class PanelSizeSwitchMap {
    public static final int[] $SwitchMap$app$panel$PanelSize;

    static {
        // Constants not assigned here stay 0. Each NoSuchFieldError catch lets the table still
        // load when that constant is absent.
        int[] ordinals = new int[SizeMode.values().length];
        try {
            ordinals[SizeMode.Small.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SizeMode.Extended.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$panel$PanelSize = ordinals;
    }
}
