package app.importing

import java.net.URI

/** Unpacks a project package file into the project list. */
interface ImportProjectUseCase {
    /** [onProgress] gets (done, total, current file name). */
    suspend fun importProject(uri: URI, onProgress: (Long, Long, String) -> Unit)
}
