package app.projectinfo2

import app.media3.SettingsStore
import repository.ProjectSettingsRepository

// The project list's sort type and direction under the names ProjectTransitionManager's jobs call
// (observeCounts, projectReset); the store is app.media3.SettingsStore.

suspend fun ProjectSettingsRepository.getProjectSortBy(): Int = (this as SettingsStore).getSortingType()

suspend fun ProjectSettingsRepository.getProjectSortDirection(): Int = (this as SettingsStore).getSortingDirection()

suspend fun ProjectSettingsRepository.changeProjectSortBy(type: Int) = (this as SettingsStore).setSortingType(type)
