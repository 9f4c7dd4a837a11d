/*
 * Builds a static table from each HelpAndSettingsTab ordinal to a case number from 1 to 5, for use
 * by switch statements.
 */
package app.settings2;

import com.pelnodor.luma.domain.entity.helpsettings.HelpAndSettingsTab;

// Maps each HelpAndSettingsTab ordinal to the case index used by tab switches.
public abstract class HelpAndSettingsTabMapping {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$helpsettings$HelpAndSettingsTab;

    static {
        // The table is sized to every enum value, and a tab not listed keeps 0, which matches none
        // of the cases 1 to 5.
        int[] mapping = new int[HelpAndSettingsTab.values().length];
        // Each assignment has its own try, so a constant missing at run time only leaves its slot
        // at 0 instead of failing class initialization; Ducking, for example, maps to 2.
        try {
            mapping[HelpAndSettingsTab.Settings.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HelpAndSettingsTab.Ducking.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HelpAndSettingsTab.Preferences.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HelpAndSettingsTab.Cleanup.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HelpAndSettingsTab.Help.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$helpsettings$HelpAndSettingsTab = mapping;
    }
}
