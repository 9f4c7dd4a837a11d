/*
 * Builds an int array once, when the class loads, indexed by FilterType ordinal, that gives Color
 * through User the numbers 1 to 7 in the order listed below. A slot that is never assigned stays
 * 0. Example: Blur maps to 3.
 */
package app.videofilter;

// Switch table from FilterType ordinals to case indices.
public abstract class VideoFilterCategoryMap {
    public static final int[] $SwitchMap$app$videofilter$FilterType;
    static {
        int[] ordinals = new int[FilterType.values().length];
        // A NoSuchFieldError for one constant leaves its slot at 0 instead of failing class
        // loading.
        try {
            ordinals[FilterType.Color.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FilterType.LUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FilterType.Blur.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FilterType.Distortion.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FilterType.Style.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FilterType.Key.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FilterType.User.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$videofilter$FilterType = ordinals;
    }
}
