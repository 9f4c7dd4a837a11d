package repository

/** Implemented by app.media3.SettingsStore. */
interface ProjectSettingsRepository
