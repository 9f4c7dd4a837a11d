package app.media3

import app.repository.FileSystemRepository
import app.repository.ProjectRepository
import app.storage.MediaUriRepository
import app.storage.FileRepository
import com.pelnodor.luma.domain.entity.FileInfo
import com.pelnodor.luma.domain.entity.helpsettings.CleanupReverseAssetValues
import java.io.File
import java.net.URI

// The cleanup sizes' other versions (CacheSizeCalculator, CleanupSizeCalculator, FileSizeSuspendLambda,
// LocalFilesLoader) read the Luma folder's storage (MediaUriRepository, reached through the app's
// FileSystemRepositoryImpl) and the projects' store under these names.

private val FileSystemRepository.mediaStorage: MediaUriRepository
    get() = (this as FileSystemRepositoryImpl).storageRepository as MediaUriRepository

/** The file-system repository the proxy repository was given. */
val ProxyRenderedVideoRepository.fileSystemRepo: FileSystemRepository get() = proxyMediaUriProvider

/** The Luma folder's storage behind the file-system repository (ProxyFileCleaner). */
val FileSystemRepository.mediaUriRepo: MediaUriRepository get() = mediaStorage

/** The storage the proxy repository was given, as ProxyFileCleaner names it. */
val ProxyRenderedVideoRepository.storageRepo: MediaUriRepository get() = fileStorage

/** Drops the proxy records of [proxyFileUris] (ProxyFileCleaner). */
suspend fun app.sync.ProxyRenderedRepository.deleteProxyFileUri(proxyFileUris: List<String>) = dao.deleteProxyFileUri(proxyFileUris)

/** The storage the proxy repository was given (the Luma folder's). */
val ProxyRenderedVideoRepository.fileStorage: MediaUriRepository get() = optimizer as MediaUriRepository

/** Where the Luma folder's files are kept now: a document tree the user chose, else null (app storage). */
val MediaUriRepository.storageMode: FileRepository? get() = activeStorage

/** The proxy movies kept in the Luma folder. */
suspend fun FileSystemRepository.getProxyFiles(): List<FileInfo> = mediaStorage.listProxyFiles()

/** The proxy movies kept in the Luma folder. */
suspend fun MediaUriRepository.getProxyFiles(): List<FileInfo> = listProxyFiles()

/** The reversed copies kept in the Luma folder. */
suspend fun FileSystemRepository.listReversedMedia(): List<FileInfo> = mediaStorage.listReversedMedia()

/** [uri] as the storage reads it (its document uri in a chosen folder), null when it has none. */
fun FileSystemRepository.resolveUri(uri: URI): URI? = mediaStorage.toReadableUri(uri)

/** The media sources the projects use, read as ColorTagSyncContinuation reads them. */
suspend fun ProxyRenderedVideoRepository.listExisting(): List<String> = ColorTagSyncContinuation(this).run()

/** The files in the app's cache folder. */
fun ProxyRenderedVideoRepository.getCacheDirFiles(): List<File> =
    (proxyMediaUriProvider as FileSystemRepositoryImpl).context.cacheDir.listFiles().orEmpty().toList()

/** The paths of every project's video and audio files. */
fun ProjectRepository.getVideoAndAudioFilePaths(): List<String> =
    (this as LumaProjectRepo).projectDataStore.getVideoAudioFilePaths()

/** Every project's reversed assets with the path of their reversed copy. */
fun loadReverseAssetValues(manager: ProjectRepositories): List<CleanupReverseAssetValues> =
    (manager.lumaProjectRepo as LumaProjectRepo).projectDataStore.relationProjectDao.getAllProjectsUnusedReverseVideoAudioAssetValues()
