package app.playback

import app.media3.LumaProjectRepo

suspend fun syncFiltersJob(projectInteractor: ProjectInteractor, map: Map<String, Any>, enabled: Boolean, callback: Function2<Any?, Any?, Any?>) {
    // Hard cast: throws ClassCastException if the repository is any other implementation.
    val repoImpl = projectInteractor.projectRepository as LumaProjectRepo
    repoImpl.consolidateProject(map, enabled, callback)
}
