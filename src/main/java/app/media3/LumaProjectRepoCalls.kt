package app.media3

import app.repository.FileSystemRepository
import app.repository.MediaLibraryRepository
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import java.io.File
import java.net.URI

/*
 * The project-folder calls LumaProjectRepo makes on the file system and media library
 * repositories. A project's folder is `<filesDir>/<project name>` (LumaProjectRepo builds the same
 * path); voice-overs go to `<filesDir>/Voiceover`.
 */

private fun FileSystemRepository.folder(name: String): File =
    File((this as FileSystemRepositoryImpl).appContext.filesDir, name)

/** Whether [name] already exists in the folder [folder]. */
fun FileSystemRepository.isFileExists(folder: String, name: String): Boolean = File(folder(folder), name).exists()

/** A new empty file [name] in the folder [folder] (made when missing); null when it can't be made. */
@Suppress("UNUSED_PARAMETER")
fun FileSystemRepository.createFile(folder: String, type: FileType.Media, name: String): URI? {
    val dir = folder(folder)
    dir.mkdirs()
    val file = File(dir, name)
    return if (file.exists() || file.createNewFile()) file.toURI() else null
}

/** Removes a project's folder with everything in it (a cancelled or failed consolidation). */
fun FileSystemRepository.deleteProject(folder: String) {
    folder(folder).deleteRecursively()
}

/** A new empty voice-over file [name]; null when it can't be made. */
fun FileSystemRepository.createVoiceoverFile(name: String): URI? = createFile("Voiceover", FileType.Media.Audio, name)

/** An imported media file is copied into the app's folder of [location] under its own name. */
suspend fun FileSystemRepository.addMediaFile(type: FileType.Media, fileUri: URI, location: UserMediaLocation) {
    val target = createFile(location.name, type, getFileName(fileUri)) ?: return
    copyFile(fileUri, target, null)
}

/** A recorded or imported voice-over is listed in the media library as imported audio. */
suspend fun MediaLibraryRepository.addImportedAudio(info: MediaInfo.AudioMediaInfo?, path: String) {
    if (info == null) return
    val audio = CachedGalleryMedia.GalleryAudio(
        filePath = info.filePath,
        fileSize = info.fileSize,
        fileName = info.fileName,
        created = info.created,
        modified = info.modified,
        title = info.fileName,
        uriString = path,
        durationMs = info.durationMs,
        codec = info.codec,
        audioBitrate = info.audioBitrate,
        sampleRateHz = info.sampleRateHz,
        channelCount = info.channelCount,
        audioTrackList = info.audioTrackList,
        pcmEncoding = info.pcmEncoding,
        isFfmpegAudioProhibited = info.isFfmpegAudioProhibited,
        audioExtractorType = info.audioExtractorType,
        markerList = null,
    )
    upsertMedia(audio, UserMediaLocation.Imported, 0L)
}
