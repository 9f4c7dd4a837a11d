/*
 * Reads the saved project sort key, then its direction, and returns the two paired in a Range.
 */
package app.projectinfo2

import app.util.Range

internal suspend fun ProjectTransitionManager.observeCounts(): Range {
    return Range(projectSettingsRepository.getProjectSortBy(), projectSettingsRepository.getProjectSortDirection())
}
