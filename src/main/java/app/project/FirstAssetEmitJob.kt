package app.project

import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.MediaAsset
import app.transfer.FileSelectedEvent
import extensions.toURI

/**
 * Emits a file selected event for the first non-blank asset of the current project
 */
internal class FirstAssetEmitJob(
    private val viewModel: ProjectViewModel,
    private val projectId: Long,
) {
    suspend operator fun invoke() {
        // The debouncer runs first, then only the first asset that is not Blank across all tracks
        // is emitted. An asset without a device file type is treated as video.
        viewModel.refreshDebouncer(projectId)
        viewModel.currentProject?.trackList?.flatMap { it.assetList }?.filter { it !is MediaAsset.Blank }?.firstOrNull()?.let { asset ->
            viewModel.importEventFlowObserver.emit(value = FileSelectedEvent(asset.deviceFileType ?: FileType.Media.Video, asset.assetSrc.toURI()))
        }
    }
}
