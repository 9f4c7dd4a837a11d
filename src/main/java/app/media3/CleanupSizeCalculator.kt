/*
 * Sums the sizes of listed reversed media files whose names match the file names of the loaded
 * reverse asset paths, in whole kilobytes (2047 bytes gives 1); no media returns 0 before loading
 * assets.
 */
package app.media3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CleanupSizeCalculator(private val manager: ProjectRepositories) {

    suspend fun calculate(): Long {
        val mediaFiles = manager.fileSystemRepo.listReversedMedia()

        if (mediaFiles.isEmpty()) return 0L

        val assets = withContext(Dispatchers.IO) {
            loadReverseAssetValues(manager)
        }

        val fileNames = assets.map { File(it.toggledFilePath).name }

        val size = mediaFiles
            .filter { file -> fileNames.any { it == file.fileName } }
            .sumOf { it.fileSize }

        // Size in kilobytes
        return size / 1024
    }
}
