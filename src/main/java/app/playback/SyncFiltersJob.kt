/*
 * Hands the map, flag and callback to consolidateProject on the interactor's repository.
 */
package app.playback

import app.media3.LumaProjectRepo

suspend fun syncFiltersJob(projectInteractor: ProjectInteractor, map: Map<Long, Any>, enabled: Boolean, callback: Function2<String, Int, Unit>) {
    // The cast throws ClassCastException unless the repository is a LumaProjectRepo.
    val repoImpl = projectInteractor.projectRepository as LumaProjectRepo
    repoImpl.consolidateProject(map, enabled, callback)
}
