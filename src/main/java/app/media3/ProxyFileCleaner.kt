/*
 * Finds proxy files that no project asset references, passes them to the media URI repository, and
 * reports their total size divided by 1024. The steps run in order: list the proxies, query the
 * project asset sources, then filter. An empty listing returns 0 before the query runs.
 */
package app.media3

import app.storage2.DocumentStorage
import app.sync.AssetSourceListQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI

class ProxyFileCleaner(
    private val owner: ProxyRenderedVideoRepository
) {
    suspend fun clean(): Long {
        val proxies = owner.fileSystemRepo.mediaUriRepo.listProxyFiles()
        if (proxies.isEmpty()) return 0

        val usedUris = withContext(Dispatchers.IO) { (AssetSourceListQuery(owner.projectRepo.projectDataStore, null) as suspend CoroutineScope.() -> List<String>)(this) }
        // A null readable URI becomes an empty string.
        val proxyInfos = proxies.map { proxy ->
            ProxyInfo(
                proxy.uriString,
                proxy.fileSize,
                owner.fileSystemRepo.mediaUriRepo.toReadableUri(
                    URI.create(proxy.uriString)
                )?.toString().orEmpty()
            )
        }
        val isDocumentStorage = owner.storageRepo.activeStorage is DocumentStorage
        // In document storage, a proxy is kept if either its own URI or its readable URI appears
        // in the used list. Otherwise, only its own URI is checked.
        val currentUsedUris = if (isDocumentStorage) {
            proxyInfos.filter {
                it.uriString !in usedUris && it.mediaUriString !in usedUris
            }
        } else {
            proxyInfos.filter { it.uriString !in usedUris }
        }

        owner.fileSystemRepo.mediaUriRepo.addFilesToProxyMovies(currentUsedUris.map { URI.create(it.uriString) })
        /* Proxy records are only deleted outside document storage. */
        if (!isDocumentStorage) {
            owner.proxyDataStore.deleteProxyFileUri(currentUsedUris.map { it.uriString })
        }

        // Integer division truncates, so sizes of 2048 and 1500 sum to 3548 and return 3.
        return currentUsedUris.sumOf { it.fileSize } / 1024
    }
}
