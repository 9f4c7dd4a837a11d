package app.media3

import androidx.core.net.toUri
import app.media2.MediaStoreProvider
import app.media2.MediaStoreProviderImpl
import app.sync.SettingsKeys as HelpAndSettingsDataStore
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.FileSystemRepository
import app.repository.MediaLibraryRepository
import app.repository.ProjectRepository
import app.repository.ApiRepository as StorageRepository
import util.computeSize
import extensions.toJavaUri

/**
 * Storage figures here are in kilobytes, computed from project sources, library imports, reversed
 * clips and proxies.
 */
class MediaStorageManager(
    private val mediaStoreProvider: MediaStoreProvider,
    val mediaLibraryRepo: MediaLibraryRepository,
    val lumaProjectRepo: ProjectRepository,
    val reversedCacheRepo: ReversedCacheRepository,
    val proxyRenderingRepo: ProxyRenderingRepository,
    val helpAndSettingsDataStore: HelpAndSettingsDataStore,
    private val fileSystemRepo: FileSystemRepository
) : StorageRepository {
    override suspend fun getUnusedLibrarySizeKb(): Long {
        val usedSrcs = loadProjectSources()
        val allImports = loadLibraryMedia()
        // A media item counts as unused only when its src is absent from every project's source
        // list.
        val unused = allImports.filter { it.src !in usedSrcs }
        // Each file is divided by 1024 before summing, so files under 1 KB add nothing; 600 B +
        // 600 B gives 0, not 1.
        return unused.sumOf { model: GalleryMediaModel -> java.io.File(model.filePath).length() / 1024 }
    }

    override suspend fun deleteUnusedMedia(location: UserMediaLocation): List<String> {
        val usedSrcs = loadProjectSources()
        return (mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao
            .getUnusedMediaLibrarySrc(location, usedSrcs)
    }

    override suspend fun getUnusedReversedSizeKb(): Long {
        val usedSrcs = loadProjectSources()
        val allReversed = loadReversedMedia()
        val unused = allReversed.filter { it.src !in usedSrcs }
        // Unlike the other totals, bytes are summed first and divided once, so 600 B + 600 B gives
        // 1 KB.
        return unused.sumOf(GalleryMediaModel::fileSize) / 1024
    }

    override suspend fun getUnusedProxySizeKb(): Long {
        val usedSrcs = loadProjectSources()
        val allProxies = loadProxyMedia()
        val unused = allProxies.filter { it.src !in usedSrcs }
        return unused.sumOf { model -> java.io.File(model.filePath).length() / 1024 }
    }

    override suspend fun getProjectMediaSizeKb(): Long {
        val imports = loadLibraryMedia()
        // Sizes are read from disk, so a missing file counts as 0 rather than failing.
        val sizes = imports.map { model -> java.io.File(model.filePath).length() / 1_024 }
        return sizes.sum()
    }

    override suspend fun getReversedCacheSizeKb(): Long {
        val models = loadReversedMedia()
        val files = models.map { model -> java.io.File(model.filePath).length() / 1_024 }
        return files.sum()
    }

    override suspend fun getProxySizeKb(): Long {
        val models = loadProxyMedia()
        val files = models.map { model -> java.io.File(model.filePath).length() / 1_024 }
        return files.sum()
    }

    /**
     * Public so callers can reuse the same used-source list as these size checks.
     */
    suspend fun loadProjectSources(): List<String> = withContext(Dispatchers.IO) {
        lumaProjectRepo.getProjectMediaSrc()
    }

    private suspend fun loadLibraryMedia(): List<GalleryMediaModel> = withContext(Dispatchers.IO) {
        mediaLibraryRepo.getImportedMedia()
    }

    private suspend fun loadReversedMedia(): List<GalleryMediaModel> = withContext(Dispatchers.IO) {
        reversedCacheRepo.getReversedMedia()
    }

    private suspend fun loadProxyMedia(): List<GalleryMediaModel> = withContext(Dispatchers.IO) {
        proxyRenderingRepo.getProxyMedia()
    }

    // Returns the combined size of the given media before their sources are removed
    suspend fun deleteMediaFiles(models: List<GalleryMediaModel>): Long {
        var freed = 0L
        models.forEach {
            // Sizes are measured before deletion because the files are gone afterwards.
            freed += java.io.File(it.filePath).computeSize()
        }
        deleteSources(models.map { it.src })
        return freed
    }

    // Failures are swallowed; a failed media store delete does not stop the file deletion
    suspend fun deleteSources(srcs: List<String>) {
        // A failure, including one in the library delete, is swallowed without stopping the
        // deletion of the remaining sources.
        runCatching {
            (mediaLibraryRepo as MediaLibraryRepositoryImpl).deleteBySrc(srcs)
        }
        // Each source is removed from the media store and from the file system; a media store
        // failure still lets the file delete run.
        srcs.forEach { src ->
            runCatching {
                (mediaStoreProvider as MediaStoreProviderImpl).contentResolver.delete(src.toUri(), null, null)
            }
            runCatching {
                (fileSystemRepo as FileSystemRepositoryImpl).deleteFile(src.toJavaUri())
            }
        }
    }
    // The cached media of each cleanup provider, as CleanupMediaSizeAction reads them: the library
    // entries stored under the provider's location (Photos = Media, Files = Imported,
    // Storyblocks = ValsaraCache, FrameIO, Gnarbox, WD).

    suspend fun fetchPhotos(): List<GalleryMediaModel> = loadMediaAt(UserMediaLocation.Media)

    suspend fun fetchFiles(): List<GalleryMediaModel> = loadMediaAt(UserMediaLocation.Imported)

    suspend fun fetchStoryblocks(): List<GalleryMediaModel> = loadMediaAt(UserMediaLocation.ValsaraCache)

    suspend fun fetchFrameIOTmpMedia(): List<GalleryMediaModel> = loadMediaAt(UserMediaLocation.FrameIO)

    suspend fun fetchGnarboxMedia(): List<GalleryMediaModel> = loadMediaAt(UserMediaLocation.GNARBOX)

    suspend fun fetchWDMedia(): List<GalleryMediaModel> = loadMediaAt(UserMediaLocation.WD)

    /** Unused media of the app's own library (getUnusedLibrarySizeKb); CleanupRepository.getCleanupData reads it. */
    suspend fun getUnusedLumaSizeKb(): Long = getUnusedLibrarySizeKb()

    /**
     * The cleanup of [models] as CleanupMediaSizeAction calls it (the removed size of a
     * CleanupMediaJob): deletes them through [deleteMediaFiles] and gives the freed size in KB.
     */
    suspend fun getMediaSizeKb(models: List<GalleryMediaModel>): Long = withContext(Dispatchers.IO) {
        deleteMediaFiles(models) / 1_024
    }

    private suspend fun loadMediaAt(location: UserMediaLocation): List<GalleryMediaModel> =
        withContext(Dispatchers.IO) { mediaLibraryRepo.loadMediaByLocation(location) }

    companion object {
        /** The size in KB of the media the library keeps at [location] (StorageContinuation's frame). */
        @JvmStatic
        suspend fun fetchStorageUsage(manager: MediaStorageManager, location: UserMediaLocation): Long =
            manager.loadMediaAt(location).sumOf { java.io.File(it.filePath).length() } / 1_024
    }
}
