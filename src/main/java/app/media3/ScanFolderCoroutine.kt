/*
 * Builds the gallery list of a folder tree by reconciling its listing with the device-file cache.
 * URIs cached under the same root are mapped straight from their entities. The rest go through
 * ImportedFilesLoader and are probed for media info by type before insertion. Folders become
 * folder models that are never stored.
 */
package app.media3

import android.net.Uri
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import app.mapping2.CachedDeviceFileMapper
import app.mapping2.GalleryMediaFactory
import app.repository.StorageMode
import com.pelnodor.luma.data.cache.model.CachedDeviceFileEntity
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import java.io.File

class ScanFolderCoroutine(
    private val thisRef: DeviceFileRepository,
    private val folderUri: String,
    private val rootPath: String
) {
    /**
     * Lists the files of the folder at [folderUri]. Files already cached under [rootPath] are reused,
     * new media files are read and stored in the database in chunks of 50, subfolders are returned as is.
     */
    suspend fun scan(): List<GalleryMediaModel> {
        val context = thisRef.context
        val folderUri = folderUri.toUri()
        // The !! turns a null DocumentFile into a NullPointerException.
        val mainFolder = DocumentFile.fromTreeUri(context, folderUri)!!
        val files = mainFolder.listFiles()

        val scannedFiles = files.mapTo(ArrayList()) { it.uri }

        // first() takes a single snapshot of the DAO flow, so cache changes made during the scan
        // are not seen.
        val cachedFiles = thisRef.deviceFilesDao.getAllFlow().first()

        // Only entries of this root are matched, so a URI cached under another root counts as
        // uncached and is loaded again.
        val cachedFilesByNew = cachedFiles
            .filter { it.rootFolderPath == rootPath }

        val fromDb = mutableListOf<GalleryMediaModel>()
        val notCached = mutableListOf<Uri>()
        scannedFiles.forEach { scannedFile ->
            val uriString = scannedFile.toString()

            // The first cached entity with the same URI string is used; when none matches, the
            // elvis branch queues the URI for loading.
            cachedFilesByNew.find { it.fileUri == uriString }
                ?.also { cachedFile ->
                    fromDb.add(CachedDeviceFileMapper.toGalleryMedia(cachedFile))
                }
                ?: notCached.add(scannedFile)
        }

        val toAdd = mutableListOf<CachedDeviceFileEntity>()
        val subfolders = mutableListOf<GalleryMediaModel>()
        // coroutineScope makes scan wait until the loader finishes, and a failure inside it
        // propagates out of scan.
        val loadedFiles = coroutineScope { ImportedFilesLoader(thisRef, notCached).load() }

        loadedFiles.forEach { unknownFile ->
            val ft = unknownFile.fileType
            val uriString = unknownFile.uri.toString()
            val fileName = unknownFile.name
            val galleryMedia = when (ft) {
                FileType.Folder -> GalleryMediaModel.GalleryFolderModel(
                    uid = "",
                    name = fileName,
                    originUri = uriString,
                    path = rootPath + "/$fileName",
                    size = unknownFile.uri.path.let { File(it).length() / 1024 },
                    mediaType = MediaFolderType.ExternalFolder,
                    modified = thisRef.currentDate(), deleted = thisRef.currentDate()
                )

                // The inner when narrows ft to FileType.Media so one probe per media kind can be
                // chosen.
                FileType.Media.Audio, FileType.Media.Photo, FileType.Media.Video -> when (ft) {
                    is FileType.Media -> {
                        val mi = when (ft) {
                            FileType.Media.Video ->
                                thisRef.mediaInfoStore.getVideoAudioInfo(uriString, false)

                            FileType.Media.Audio ->
                                thisRef.mediaInfoStore.getAudioInfo(uriString)

                            // Only photo probing is wrapped in runCatching, so a parse or build
                            // failure becomes null; video and audio probe exceptions propagate.
                            FileType.Media.Photo -> kotlin.run {
                                kotlin.runCatching {
                                    val uri = thisRef.mediaInfoStore.parseUri(uriString)
                                    thisRef.mediaInfoStore
                                        .buildImageInfo(uri, StorageMode.SAF)
                                }.getOrNull()
                            }
                        }

                        // A null media info drops the file: it is neither inserted nor returned.
                        mi?.let { mediaInfo ->
                            val mediaEntity =
                                GalleryMediaFactory.createCachedGalleryMediaWithDefaults(
                                    mediaInfo, null, uriString, fileName, 0x42
                                )
                            CachedDeviceFileEntity(
                                rootFolderPath = rootPath,
                                fileUri = uriString,
                                fileType = ft,
                                fileName = fileName,
                                galleryMedia = mediaEntity
                            )
                        }
                    }

                    else -> null
                }

                else -> null
            }

            // Entities go to the insert list and folder models to subfolders; other file types
            // became null above and are dropped.
            galleryMedia?.let { notCachedMedia ->
                if (notCachedMedia is CachedDeviceFileEntity) toAdd.add(notCachedMedia)
                else subfolders.add(notCachedMedia as GalleryMediaModel)
            }
        }

        val chunkSize = 50
        val result = mutableListOf<GalleryMediaModel>()
        // Each chunk is inserted in one DAO call, and the returned ids are matched by position so
        // every mapped model carries its new row id; 120 files give chunks of 50, 50 and 20.
        toAdd.chunked(chunkSize).forEach { chunk ->
            val ids = thisRef.deviceFilesDao.add(chunk)
            result.addAll(
                chunk.mapIndexed { index, file ->
                    CachedDeviceFileMapper.toGalleryMedia(
                        file.copy(id = ids[index])
                    )
                }
            )
        }

        // Newly inserted media come first, then cached entries, then subfolders.
        return result + (fromDb + subfolders)
    }
}
