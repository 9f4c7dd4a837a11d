/*
 * Builds ExportImportUserInfo from the Dropbox service by starting two fetches as child coroutines
 * and pairing their results.
 */
package app.media3

import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ExportImportUserInfoLoader(
    private val source: DropboxCloudService
) {
    /* Both values are requested concurrently. */
    suspend fun load(): ExportImportUserInfo = coroutineScope {
        val emailRequest = async { FetchQuotaCachedAsync(source).run() }
        val spaceRequest = async { FetchQuotaAsync(source).run() }
        // If either request fails, coroutineScope cancels the other and rethrows, so no partial
        // info object is built.
        ExportImportUserInfo(username = emailRequest.await(), availableSpace = spaceRequest.await())
    }
}
