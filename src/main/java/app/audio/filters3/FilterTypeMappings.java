/*
 * Builds a table indexed by FilterType ordinal that holds 1 for Parametric and 2 for
 * ButterworthLowPass, so switches can branch on small fixed case numbers.
 */
package app.audio.filters3;

public abstract class FilterTypeMappings {
    public static final int[] $SwitchMap$app$audio$filters3$FilterType;

    static {
        int[] ordinals = new int[FilterType.values().length];
        try {
            // A NoSuchFieldError leaves that slot at 0, so a missing constant falls to a switch's
            // default path.
            ordinals[FilterType.Parametric.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FilterType.ButterworthLowPass.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$audio$filters3$FilterType = ordinals;
    }
}
