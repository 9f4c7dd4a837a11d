package app.importing

import app.media3.FileSystemRepositoryImpl
import app.media3.buildImageInfo
import app.media3.parseUri
import app.repository.FileSystemRepository
import app.storage.MediaUriRepository
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import java.io.File
import java.net.URI

// Where MediaImporter puts imported files, and how it registers them: the Luma folder's storage
// (MediaUriRepository, reached through the app's FileSystemRepositoryImpl) gives the targets.

private val FileSystemRepository.storage: MediaUriRepository
    get() = (this as FileSystemRepositoryImpl).storageRepository as MediaUriRepository

suspend fun FileSystemRepository.motionEffectPresetUri(name: String): URI? = storage.getMotionEffectUri(name)

suspend fun FileSystemRepository.videoEffectPresetUri(name: String): URI? = storage.getVideoEffectUri(name)

suspend fun FileSystemRepository.audioEffectPresetUri(name: String): URI? = storage.getAudioEffectUri(name)

suspend fun FileSystemRepository.lutUri(name: String): URI? = storage.getLutUri(name)

/** The folder title presets are stored in. */
suspend fun FileSystemRepository.titlesDirectoryUri(): URI? = storage.getTitlesFolder()

/**
 * Where an imported media file named [fileName] goes: the storage's media folder for its type (audio
 * to the audio folder, photos and videos to the media folder). The source [path] and [folder] are not
 * part of the target: the storage keeps imported media in one folder per type.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun FileSystemRepository.mediaFileUri(
    folder: String,
    type: FileType.Media,
    fileName: String,
    path: ExportImportPath,
): URI? = storage.getMediaUri(type, fileName)

/**
 * Registers an imported media file: the media scanner is told about it, and the media library lists it at
 * [location] (the gallery's Imported source) with its import [path]: its media info is read once, as the
 * folder scan reads a linked folder's files.
 */
suspend fun FileSystemRepository.importMedia(
    type: FileType.Media,
    uri: URI,
    location: UserMediaLocation,
    path: ExportImportPath,
    fileName: String? = null,
) {
    refreshMediaGallery(uri)
    val library = app.di2.ServiceHolder.sharedInstance?.mediaLibraryRepositoryProvider?.get() as? app.media3.MediaLibraryRepositoryImpl ?: return
    // the media readers take a file as file:///… (MediaInfoReader.parseUri); a java URI's "file:/…" reads as nothing
    val src = if (uri.scheme == "file") android.net.Uri.fromFile(File(uri)).toString() else uri.toString()
    val info = with(library.mediaInfoStore) {
        when (type) {
            FileType.Media.Video -> getVideoAudioInfo(src, false)
            FileType.Media.Audio -> getAudioInfo(src)
            FileType.Media.Photo -> runCatching { buildImageInfo(parseUri(src), app.repository.StorageMode.AUTODETECT) }.getOrNull()
        }
    } ?: return
    library.upsertMedia(app.mapping2.GalleryMediaFactory.createCachedGalleryMediaWithDefaults(info, path, null, fileName, 0x50), location, 0L)
}

/** An archive's folder: imported media lands in the per-type media folders, so nothing is made here. */
@Suppress("UNUSED_PARAMETER")
fun FileSystemRepository.createFolder(path: ExportImportPath, folderPath: String) = Unit

/** The end of an archive's import ([createFolder]'s counterpart): nothing is left to close. */
@Suppress("UNUSED_PARAMETER")
fun FileSystemRepository.completeFolderImport(path: ExportImportPath, folderPath: String) = Unit

/**
 * Copies the importable files of an extracted archive to their targets (media by type, presets to
 * their preset folders, fonts to the fonts folder; other files are skipped), reporting (done, total, name) after each copy.
 * Returns each copied file's target, name and type.
 */
suspend fun FileSystemRepository.copyExtractedFiles(
    entries: List<Pair<File, FileType?>>,
    folderPath: String,
    path: ExportImportPath,
    onProgress: (Long, Long, String) -> Unit,
): List<Triple<URI, String, FileType>> {
    val copied = ArrayList<Triple<URI, String, FileType>>()
    val total = entries.size.toLong()
    var done = 0L
    for ((file, type) in entries) {
        val name = file.name
        val target: URI? = when (type) {
            is FileType.Media -> mediaFileUri(folderPath, type, name, path)
            FileType.Preset.TitlePreset -> titlePresetUri(name)
            FileType.Preset.TitleStylePreset -> titleStylePresetUri(name)
            FileType.Preset.MotionEffectPreset -> motionEffectPresetUri(name)
            FileType.Preset.VideoEffectPreset -> videoEffectPresetUri(name)
            FileType.Preset.AudioEffectPreset -> audioEffectPresetUri(name)
            FileType.Preset.Lut -> lutUri(name)
            FileType.Font -> storage.fontUri(type, name)
            else -> null
        }
        if (target != null && type != null) {
            copyFile(file.toURI(), target, null)
            copied.add(Triple(target, name, type))
        }
        done += 1L
        onProgress(done, total, name)
    }
    return copied
}
