package app.media3

/** The project repository as the repository helpers of this package name it (app.player4 imports it so). */
typealias ProjectRepo = LumaProjectRepo

/** The project cache of the app's project repository (the LumaProjectRepo), as the storage helpers read it. */
val app.repository.ProjectRepository.projectDataStore: app.sync.ProjectCacheRepository
    get() = (this as LumaProjectRepo).projectDataStore
