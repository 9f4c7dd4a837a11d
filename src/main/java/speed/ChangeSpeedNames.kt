package speed

import app.playback.ProjectInteractor
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project

/** The project's clips on every track (Project.allClips), as the speed tasks call it. */
internal fun Project.getAllClips(): List<MediaAsset> = allClips

/**
 * The save of a speed change (ChangeSpeedTaskCoroutine): the clips of [mediaAssetList] replace
 * those with their ids in the open project, the playhead goes to [fromTime] (seconds), and the
 * project is saved as one undo step named [nameToUndo].
 * Behaviour not shown by any caller: [videoAssetsChanged] and [audioAssetsChanged] are not used
 * (the player redraws from the project flow).
 */
internal suspend fun ProjectInteractor.updateProjectStateDefaults(
    mediaAssetList: List<MediaAsset>,
    fromTime: Double,
    nameToUndo: String,
    videoAssetsChanged: Boolean,
    audioAssetsChanged: Boolean,
) = transformProjectWithDefaults(nameToUndo) { project ->
    mediaAssetList.forEach { project.replaceMediaAssetById(it) }
    project.playHeadPositionSec = fromTime
    project
}
