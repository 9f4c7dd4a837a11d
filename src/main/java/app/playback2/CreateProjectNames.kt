package app.playback2

import app.sync.ProjectCacheRepository

/* Names CreateProjectCoroutine uses for what the project use case and cache have. */

/** The names of all stored projects (ProjectCacheRepository.getProjectNames). */
suspend fun loadProjectNames(dataStore: ProjectCacheRepository): List<String> = dataStore.getProjectNames()

/** The analytics repository the project use case was built with. */
val ProjectMaintenanceUseCase.analyticsTracker get() = analyticsRepo

/** How many stored projects have [name] (the DAO count; NameExistenceChecker, as CountProjectsByNameJob). */
suspend fun countProjectsByName(dataStore: ProjectCacheRepository, name: String): Int =
    dataStore.lumaProjectDao.getProjectsCountWithName(name)
