package app.playback

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

/**
 * Fetches the media of the open project's [assets] that are not on the device yet (a stock clip's licensed file)
 * through [ProjectInteractor.downloadManager]; the files that came in replace the clips' remote media in the project
 * ([app.repository.ProjectRepository.applyDownloadedAssets]). An asset already being fetched is not fetched twice.
 */
suspend fun ProjectInteractor.downloadAssets(assets: List<MediaAsset>) {
    val project = projectFlow.first()
    val downloads = assets.filter { it.isRemoteAssetAbsent }.mapNotNull { downloadManager.download(it, project) }
    if (downloads.isEmpty()) return
    projectRepository.applyDownloadedAssets(project, downloads.awaitAll().toMap())
}
