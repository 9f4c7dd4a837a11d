/*
 * Fetches the user name and the remaining quota concurrently and combines them into an
 * ExportImportUserInfo; a failure in either request cancels the other and propagates.
 */
package app.media3

import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ExportUserInfoLoader(private val source: OneDriveRepository) {
    suspend fun load(): ExportImportUserInfo = coroutineScope {
        // Both requests are started before either result is awaited
        val name = async { source.dataStore.fetchUserName() }
        val quotaSpace = async { source.getRemainingQuota() }
        ExportImportUserInfo(name.await(), quotaSpace.await())
    }
}
