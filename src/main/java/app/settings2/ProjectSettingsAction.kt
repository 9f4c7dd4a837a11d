package app.settings2

/** A change the project settings screen applies: frame-rate tuning or one of the ducking values. */
abstract class ProjectSettingsAction
