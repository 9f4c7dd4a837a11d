/*
 * Builds a table from each FilterType ordinal to a switch case number, Color 1 through User 7, so
 * code can branch on a filter type with a single array lookup.
 */
package app.filter.convert;

import app.videofilter.FilterType;

public abstract class FilterTypeOrdinalMap {

    // Switch case index for each FilterType, looked up by ordinal.
    public static final int[] $SwitchMap$app$videofilter$FilterType;

    static {
        // Sized from the enum as loaded at run time; any constant not listed below keeps the
        // default 0, which matches no case.
        int[] map = new int[FilterType.values().length];
        // Each entry has its own guard, so a constant absent from FilterType at run time skips
        // only that entry instead of failing class setup.
        try {
            map[FilterType.Color.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.LUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.Style.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.Blur.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.Distortion.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.Key.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterType.User.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$videofilter$FilterType = map;
    }
}
