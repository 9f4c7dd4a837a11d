package app.settings2

/**
 * The window's layout modes as HelpSettingsStateObserver 0 compares them (the state's windowMode, a TuningSection):
 * BACK a phone showing one tab (its back arrow; SettingsViewModel.selectTab on a phone), VERTICAL a phone's tab list
 * (the start on a phone), HORIZONTAL the tablet's tab row.
 */
object ExtractorTypeMapper {
    @JvmField val BACK: ProjectSettingsSection = TuningSection.FIRST
    @JvmField val VERTICAL: ProjectSettingsSection = TuningSection.SECOND
    @JvmField val HORIZONTAL: ProjectSettingsSection = TuningSection.THIRD
}
