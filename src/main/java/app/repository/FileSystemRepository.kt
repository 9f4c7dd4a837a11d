package app.repository

import java.net.URI

/** Files of the app's storage: implemented by app.media3.FileSystemRepositoryImpl. */
interface FileSystemRepository {
    suspend fun deleteFile(uri: URI)
}
