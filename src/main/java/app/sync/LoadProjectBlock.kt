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
        // A stored clip holds no project frame rate: its clips get the project's (the sort reads their start positions).
        project?.allClips?.forEach { it.projectFrameRate = project.frameRateType }
        // Each track's assets are re-sorted with ComparatorProvider(8) before the project is
        // returned: a transition goes before the clip that starts with it, as the insert places it.
        project?.trackList?.forEach { it.assetList = it.assetList.sortedWith(ComparatorProvider(8)) }
        return project
    }
    
}
