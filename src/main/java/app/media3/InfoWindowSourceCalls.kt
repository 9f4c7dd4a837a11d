package app.media3

import app.repository.InfoWindowSource
import com.pelnodor.luma.domain.entity.Project

/**
 * Shows [project] in the info window (InfoWindowSource.updateProjectState; null clears it), under
 * the name LumaProjectRepo calls; with [needCache] false it is only remembered, not shown yet.
 */
suspend fun InfoWindowSource.updateProjectInfo(project: Project?, needCache: Boolean = true) {
    updateProjectState(project, needCache)
}
