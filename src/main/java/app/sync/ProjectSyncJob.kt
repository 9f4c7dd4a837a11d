/*
 * Overwrites the cached copy of a project with its freshly mapped form, but only when the project
 * already exists; a missing project is not inserted.
 */
package app.sync

import com.pelnodor.luma.domain.entity.Project

class ProjectSyncJob(
    private val repository: ProjectCacheRepository,
    private val project: Project
) {
    suspend fun run() {
        val projectExists = repository.relationProjectDao.isProjectExists(project.id)
        if (projectExists) {
            val projectWithTracks = repository.lumaProjectWithTracksMapper.toCachedProject(project)
            repository.relationProjectDao.update(projectWithTracks)
        }
    }
}
