/*
 * Two int arrays indexed by enum ordinal are built once, when the class loads: the first maps
 * PasteMode to 1, 2, 3 (Overwrite, Insert, PlaceSecondary) and the second maps SelectionMode to 1,
 * 2 (SINGLE, MULTI). Any ordinal without an entry stays 0, so a switch using these arrays falls to
 * its default branch.
 */
package app.player3;

import app.storyline.PasteMode;
import app.scene.SelectionMode;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$editing$EditMode;
    public static final int[] $SwitchMap$selection$SelectionMode;

    static {
        int[] iArr = new int[PasteMode.values().length];
        // If a constant is missing from the enum at run time, the NoSuchFieldError is swallowed
        // and that slot keeps 0 rather than failing class initialisation.
        try {
            iArr[PasteMode.Overwrite.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PasteMode.Insert.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PasteMode.PlaceSecondary.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$editing$EditMode = iArr;
        int[] iArr2 = new int[SelectionMode.values().length];
        try {
            iArr2[SelectionMode.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[SelectionMode.MULTI.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$selection$SelectionMode = iArr2;
    }
}
