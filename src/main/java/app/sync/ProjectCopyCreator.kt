/*
 * Duplicates a project through the repository under a new name and track list, returning whatever
 * duplicateProject returns.
 */
package app.sync

import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project

class ProjectCopyCreator(
    private val project: Project,
    private val name: String,
    private val tracks: List<LumaTrack>,
    private val repository: ProjectCacheRepository,
) {
    
    suspend fun invoke(): Any? {
        val uuid = Project.generateUUID()
        // The copy gets id zero and a newly generated uuid; every other field comes from the
        // source project.
        val projectCopy = project.copy(id = 0L, uuid = uuid, name = name, trackList = tracks)
        return repository.duplicateProject(projectCopy, null)
    }
    
}
