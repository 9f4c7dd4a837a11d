/*
 * Provides three shared ProjectSettingsSection instances, FIRST, SECOND and THIRD, with no fields
 * of their own.
 */
package app.settings2;

public final class TuningSection extends ProjectSettingsSection {
    public static final TuningSection FIRST = new TuningSection();
    public static final TuningSection SECOND = new TuningSection();
    public static final TuningSection THIRD = new TuningSection();
}
