package app.editor3

import app.datastore.AspectRatioSource
import app.media3.CleanupRepository
import com.pelnodor.luma.domain.entity.SceneType
import kotlinx.coroutines.flow.first

/**
 * Base of the editor's scene loaders (ProjectSceneTypeLoader): the scene types stored for the
 * landscape and portrait orientations (1, Scene1, until set).
 */
open class ProjectFlowCollector(private val helpAndSettingsRepo: CleanupRepository) {

    suspend fun getOrientationLandscape(): SceneType =
        SceneType.fromId((AspectRatioSource(helpAndSettingsRepo.helpSettingsStore.preferences.data, 16).first() as Number).toInt())

    suspend fun getOrientationPortrait(): SceneType =
        SceneType.fromId((AspectRatioSource(helpAndSettingsRepo.helpSettingsStore.preferences.data, 19).first() as Number).toInt())
}
