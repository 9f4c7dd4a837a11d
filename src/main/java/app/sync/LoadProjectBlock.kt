package app.sync

import app.coordinator.ComparatorProvider
import com.pelnodor.luma.domain.entity.Project

class LoadProjectBlock(
    private val repository: ProjectCacheRepository,
    private val projectId: Long,
) {
    
    /**
     * Returns null when no project with this id exists.
     */
    suspend fun invoke(): Project? {
        val lumaProjectWithTracks = repository.relationProjectDao.getProjectWithTracks(projectId)
        val project = lumaProjectWithTracks?.let { repository.lumaProjectWithTracksMapper.toProject(it) }
        // Each track's assets are re-sorted with ComparatorProvider(6) before the project is
        // returned.
        project?.trackList?.forEach { it.assetList = it.assetList.sortedWith(ComparatorProvider(6)) }
        return project
    }
    
}
