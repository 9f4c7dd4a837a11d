/*
 * Builds, once at class load, a table from LicenseResult ordinals to the case numbers 1 through 5
 * used when switching on that enum. Each entry sits in its own try, so a missing constant leaves
 * its slot at 0, which matches no case.
 */
package app.diagnostics;

import validation.LicenseResult;

public abstract class LicenseCheckSwitchMap {
    public static final int[] $SwitchMap$app$license$LicenseCheckResult;

    static {
        int[] map = new int[LicenseResult.values().length];
        try {
            map[LicenseResult.GoToStore.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LicenseResult.InternetUnavailable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LicenseResult.AccountIsNotPick.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LicenseResult.RequiredSyn.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LicenseResult.LicenseHaveNot.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$license$LicenseCheckResult = map;
    }
}
