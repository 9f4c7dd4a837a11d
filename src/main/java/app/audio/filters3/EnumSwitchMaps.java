/*
 * Builds two lookup tables once, at class initialization, indexed by ordinal: one for
 * DecimalPlaces and one for TapMode.
 */
package app.audio.filters3;

// Maps enum ordinals to the case numbers used by switches over these enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$audio$filters3$DecimalPlaces;
    public static final int[] $SwitchMap$app$audio$filters3$TapMode;

    static {
        // Array length follows values().length, so a constant added later gets a slot that holds 0
        // until an entry is written for it.
        int[] decimalPlaces = new int[DecimalPlaces.values().length];
        // Each store sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError and skips only its own entry. Skipped slots stay 0, a case number no
        // constant here is given.
        try {
            decimalPlaces[DecimalPlaces.Zero.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            decimalPlaces[DecimalPlaces.One.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            decimalPlaces[DecimalPlaces.Two.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            decimalPlaces[DecimalPlaces.Three.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$audio$filters3$DecimalPlaces = decimalPlaces;
        int[] tapModes = new int[TapMode.values().length];
        try {
            tapModes[TapMode.MarkerValue.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tapModes[TapMode.DoubleTapValue.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tapModes[TapMode.Nothing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$audio$filters3$TapMode = tapModes;
    }
}
