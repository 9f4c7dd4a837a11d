/*
 * Lookup from TitleTab ordinal to case number: TitlePreset maps to 1, TitleStyle to 2, and any
 * other tab to 0. A constant missing at runtime is skipped through NoSuchFieldError.
 */
package app.titles;

import app.title.TitleTab;

public abstract class TitleTabMappings {
    public static final int[] $SwitchMap$app$titles$editor$TitleTab;

    static {
        int[] mapping = new int[TitleTab.values().length];
        try {
            mapping[TitleTab.TitlePreset.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TitleTab.TitleStyle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$titles$editor$TitleTab = mapping;
    }
}
