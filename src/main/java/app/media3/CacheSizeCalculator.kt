/*
 * Sums the recorded sizes of proxy files that the owner's listExisting result does not contain,
 * and returns the total divided by 1024. Each file's URI is also resolved through the file-system
 * repository. On external storage, a match on either the raw or the resolved string keeps a file
 * out of the sum.
 */
package app.media3

import app.storage2.DocumentStorage as ExternalStorage
import java.net.URI.create as parseUri
import com.pelnodor.luma.domain.entity.FileInfo

class CacheSizeCalculator(
    private val owner: ProxyRenderedVideoRepository,
) {

    suspend fun calculate(): Long {
        var size = 0L
        val fileInfos: List<FileInfo> = owner.fileSystemRepo.getProxyFiles()
        if (fileInfos.isEmpty()) {
            return size
        }
        val files = fileInfos.map { info ->
            ProxyInfo(
                info.uriString,
                info.fileSize,
                owner.fileSystemRepo.resolveUri(parseUri(info.uriString))?.toString() ?: ""
            )
        }
        val exist = owner.listExisting()
        if (owner.fileStorage.storageMode is ExternalStorage) {
            // On external storage an entry also counts as used when its resolved URI exists
            for (entry in files) {
                if (entry.uriString !in exist && entry.mediaUriString !in exist) {
                    size += entry.fileSize
                }
            }
        } else {
            for (entry in files) {
                if (entry.uriString !in exist) {
                    size += entry.fileSize
                }
            }
        }
        // Integer division truncates: sizes 1500 and 700 give 2200 / 1024 = 2, and any total under
        // 1024 gives 0.
        return size / 1024L
    }
}
