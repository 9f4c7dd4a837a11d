/*
 * Two singleton ProjectSettingsAction values, Default and Alternate, which compare by identity
 * because equals is not overridden.
 */
package app.settings2;

public final class DuckMode extends ProjectSettingsAction {
    public static final DuckMode Alternate;
    public static final DuckMode Default;

    static {
        Default = new DuckMode();
        Alternate = new DuckMode();
    }
}
