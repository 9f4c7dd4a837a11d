/*
 * Wraps each video and audio path from the project repository in a File, keeping their order.
 */
package app.media3

import java.io.File

class LocalFilesLoader(
    private val storage: ProxyRenderedVideoRepository,
) {
    suspend fun load(): List<File> {
        val paths = storage.projectRepo.getVideoAndAudioFilePaths()
        return paths.map { path -> File(path) }
    }
}
