/*
 * Takes a single snapshot of both the external cache and the stored device file rows.
 */
package app.media3

import kotlinx.coroutines.flow.first
import app.mapping2.CachedDeviceFileMapper

internal class LoadCachedDeviceFiles(
    private val owner: DeviceFileRepository
) {
    suspend fun load(): List<Any?> {
        val cached = owner.observeExternalCache().first()
        val local = owner.deviceFilesDao.getAllFlow().first().map(CachedDeviceFileMapper::toGalleryMedia)
        // Local rows come first, followed by externally cached entries.
        return local + cached
    }
}
