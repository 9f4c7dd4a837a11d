package app.media3

import app.storage.MediaUriRepository
import java.io.File

class FileSizeSuspendLambda(
    private val repository: ProxyRenderingRepository
) {
    suspend operator fun invoke(): Long {
        // Get all proxy files from repository
        val proxyFiles = ((repository.fileSystemRepo as FileSystemRepositoryImpl).fileInfoDao as MediaUriRepository)
            .getProxyFiles()
        // With no proxies or no cached files nothing can match, so the total is 0 KB.
        if (proxyFiles.isEmpty()) return 0L

        val cacheDirFiles = repository.getCacheDirFiles()
        if (cacheDirFiles.isEmpty()) return 0L

        // Proxies are matched by file name only, not by full path.
        val cacheFileNames = cacheDirFiles.map(File::getName)

        // Filter proxy files that exist in cache and sum their sizes
        val totalSizeBytes = proxyFiles
            .filter { proxyFile -> proxyFile.fileName in cacheFileNames }
            .sumOf { it.fileSize }

        // Convert bytes to kilobytes
        return totalSizeBytes / 1024
    }
}
