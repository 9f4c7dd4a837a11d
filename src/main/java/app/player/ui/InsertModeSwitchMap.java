/*
 * Builds a table from PasteMode ordinal to a stable case number (Overwrite 1, Insert 2,
 * PlaceSecondary 3) for ActionClickListener's switch. Any ordinal not listed stays 0, and each
 * store ignores NoSuchFieldError if that constant is missing at run time.
 */
package app.player.ui;

import app.storyline.PasteMode;

public abstract class InsertModeSwitchMap {
    public static final int[] $SwitchMap$app$storyline$PasteMode;

    static {
        int[] iArr = new int[PasteMode.values().length];
        try {
            iArr[PasteMode.Overwrite.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PasteMode.Insert.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PasteMode.PlaceSecondary.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$storyline$PasteMode = iArr;
    }
}
