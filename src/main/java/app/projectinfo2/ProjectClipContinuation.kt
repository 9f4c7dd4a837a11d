/*
 * Stores the given value unchanged as the photo duration in the project settings.
 */
package app.projectinfo2

internal suspend fun ProjectTransitionManager.projectClip(value: Int) {
    projectSettingsRepository.setPhotoDuration(value)
}
