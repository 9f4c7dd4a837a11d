/*
 * Passes the type code to the settings repository as the new project sort-by value.
 */
package app.projectinfo2

internal suspend fun ProjectTransitionManager.projectReset(type: Int) {
    projectSettingsRepository.changeProjectSortBy(type)
}
