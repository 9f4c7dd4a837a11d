/*
 * Prepares a project for a drag: it clears selections and removes the transition for each entry of
 * trackIds. It then removes the dragged asset and every moving asset, passing all removals the
 * same id set, which always holds the dragged asset's id even when assets lacks it. Last, it calls
 * moveAssetByTrackOrOverwrite(true, false) and returns the changed project.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project

class RemoveAssetsBeforeDragAction(private val trackIds: List<Int>, private val assets: List<MediaAsset>, private val asset: MediaAsset) : suspend (Project) -> Project {

    override suspend fun invoke(project: Project): Project {
        project.clearSelections()
        trackIds.forEach { level ->
            project.removeTransition(level)
        }
        val currentAssetId = asset.id
        val assetIds = assets.map { it.id }
        val finalIds = assetIds.toHashSet()
        if (!finalIds.contains(currentAssetId)) {
            finalIds.add(currentAssetId)
        }
        project.removeAsset(asset, finalIds, false, false)
        assets.forEach { moving ->
            project.removeAsset(moving, finalIds, false, false)
        }
        project.moveAssetByTrackOrOverwrite(true, false)
        return project
    }
}
