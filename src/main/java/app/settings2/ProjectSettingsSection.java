package app.settings2;

/**
 * The layout mode of the help and settings window (the ViewState's windowMode; its instances are
 * TuningSection's constants).
 */
public abstract class ProjectSettingsSection {
}
