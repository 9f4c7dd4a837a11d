/*
 * Classifies a project's missing media: nothing missing yields AllMediaExists, and any asset
 * flagged by isExternalAssetAbsent yields External even alongside other missing assets. Every
 * other case yields Device.
 */
package app.project

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.warning.MissingMediaType

suspend fun ProjectViewModel.checkMissingMediaType(project: Project): MissingMediaType {
    val missingAssets = searchMissingMediaRepo.findAssets(project)
    return when {
        missingAssets.isEmpty() -> MissingMediaType.AllMediaExists
        missingAssets.any(MediaAsset::isExternalAssetAbsent) -> MissingMediaType.External
        else -> MissingMediaType.Device
    }
}
