package app.sync

import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Stage 0 maps a project list for the next collector; any other stage loads one selected project.
 */
class ProjectListMapper(
    private val next: FlowCollector<Any?>,
    private val repository: ProjectCacheRepository,
    private val stage: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val entities = value as List<LumaProjectWithTracks>
                // Projects that fail to map or sort are skipped.
                val mapped = entities.mapNotNull { entity ->
                    runCatching {
                        repository.lumaProjectWithTracksMapper.toProject(entity)
                            .also { project: Project ->
                                project.trackList.forEach { track ->
                                    track.assetList = track.assetList.sortedByDescending { it.selRevision }
                                }
                            }
                    }.getOrNull()
                }
                next.emit(mapped)
            }
            else -> {
                // A null selection emits null without touching the database.
                val project = (value as CachedLumaProject?)?.let { selected ->
                    withContext(Dispatchers.IO) {
                        repository.getProjectById(selected.id)
                    }
                }
                next.emit(project)
            }
        }
    }

    /** Stage 0's step, resumed by its frame FlowEmitter. */
    suspend fun collect(value: Any?) = emit(value)

    /** The selected project's load (stage 1), resumed by its frame RepositoryRefreshContinuation. */
    suspend fun refresh(value: Any?) = emit(value)
}

/** The list's sort key: a selected clip before the others, the rest in their order (MediaAsset holds no revision counter). */
private val com.pelnodor.luma.domain.entity.MediaAsset.selRevision: Int get() = if (isSelected) 1 else 0
