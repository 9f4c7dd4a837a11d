package app.continuation

import app.repository.FileSystemRepository
import com.pelnodor.luma.domain.entity.MediaAsset
import java.net.URI

/**
 * The "download" of an asset whose remote copy is not absent (DownloadManager sends the others to
 * the Storyblocks repository). Behaviour not shown by any caller: its media is already on the
 * device, so the asset's own source is handed back as the downloaded file; no progress is reported.
 */
suspend fun FileSystemRepository.downloadAsset(
    asset: MediaAsset,
    onUriReady: (URI) -> Unit,
    onProgress: (Long, Long) -> Unit,
) {
    asset.assetSrcOrNull?.takeIf { it.isNotEmpty() }?.let { src ->
        onUriReady(if (src.contains("://")) URI.create(src) else createLocalUri(src))
    }
}
