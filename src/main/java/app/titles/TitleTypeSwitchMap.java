/*
 * Filled once during class initialisation and then only read, by indexing with a TitleTab ordinal.
 */
package app.titles;

import app.title.TitleTab;

/**
 * Maps each title type to its branch number in switch statements over it.
 */
public abstract class TitleTypeSwitchMap {
    public static final int[] $SwitchMap$app$title$TitleType;

    static {
        // The array is sized to the runtime enum, and entries that are never assigned stay 0.
        int[] mapping = new int[TitleTab.values().length];
        // Each assignment has its own try block. A constant that is missing at runtime throws
        // NoSuchFieldError, which only leaves that entry at 0 instead of failing class
        // initialisation.
        try {
            mapping[TitleTab.TitlePreset.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TitleTab.TitleStyle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TitleTab.TitleShape.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TitleTab.TitleImage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$title$TitleType = mapping;
    }
}
