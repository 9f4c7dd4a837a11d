/*
 * Builds a table from SettingsTarget ordinals to 1, 2 and 3 for the title face, edge and shadow
 * colour targets. Every other ordinal stays 0, and a constant missing at run time is skipped by
 * catching NoSuchFieldError.
 */
package app.title;

import app.settings.SettingsTarget;

public abstract class TitleColorSwitchMap {
    public static final int[] $SwitchMap$colors$ColorSpectrumTarget;
    static {
        int[] mapping = new int[SettingsTarget.values().length];
        try {
            mapping[SettingsTarget.TitleFaceColor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[SettingsTarget.TitleEdgeColor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[SettingsTarget.TitleShadowColor.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$colors$ColorSpectrumTarget = mapping;
    }
}
