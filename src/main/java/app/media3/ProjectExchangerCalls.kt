package app.media3

import app.repository.StorageRepository
import app.storage.MediaUriRepository
import com.pelnodor.luma.domain.entity.FileType
import java.io.File
import java.net.URI

/*
 * The project-archive folder calls ProjectExchanger makes on the storage repository (the app's
 * MediaUriRepository).
 */

/** The folder of a restored project, named [title], in [projectsFolder]; null when it can't be made. */
suspend fun StorageRepository.createProjectFolder(title: String, projectsFolder: URI?): URI? =
    (this as MediaUriRepository).projectFolder(title, projectsFolder)

/** A new file [name] of [type] in [folder]; null when it can't be made. */
suspend fun StorageRepository.createFile(type: FileType, name: String, folder: URI): URI? =
    (this as MediaUriRepository).getTypedFileUri(type, name, folder)

/** The display name of the file at [uriString]; empty when it has none. */
fun StorageRepository.getFileName(uriString: String): String =
    (this as MediaUriRepository).displayName(URI(uriString)).orEmpty()

/** Removes a half-restored project folder. */
suspend fun StorageRepository.deleteFolder(folder: URI) = (this as MediaUriRepository).deleteTree(folder)

/**
 * The restored project's folder is complete. Files written through the storage are visible at once
 * (no media scan is needed for the app's own folders), so nothing more is done.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun StorageRepository.syncProjectFolder(folder: URI) {}

/** The reversed state of an archived clip: the asset's only reverse field, isReversedToggleState. */
fun com.pelnodor.luma.domain.entity.MediaAsset.Video.copy(isReversed: Boolean) = copy(isReversedToggleState = isReversed)

fun com.pelnodor.luma.domain.entity.MediaAsset.Audio.copy(isReversed: Boolean) = copy(isReversedToggleState = isReversed)

/**
 * The media data of the audio file at [uriString], as fromMediaInfo builds it for a video file but
 * without the video part: one track per track index (the first item of each), durations in µs.
 */
@Suppress("UNCHECKED_CAST")
fun app.mapping2.MediaAssetMapper.toAudioMediaData(
    uriString: String,
    info: com.pelnodor.luma.domain.entity.MediaInfo.AudioMediaInfo,
): com.pelnodor.luma.extractor.entity.VideoAudioMediaData {
    val firstPerIndex = info.audioTrackList.groupBy { it.trackIndex }.values.map { it.first() }
    val tracks = audioTrackItemMapper.mapTracks(firstPerIndex) as List<audio.track.AudioTrackInfo>
    return com.pelnodor.luma.extractor.entity.VideoAudioMediaData(
        uriString, "", false, tracks.isNotEmpty(), 0, 0, 0L, 0f, 0, 0,
        tracks, info.durationMs * 1000L, info.audioBitrate,
        extractorTypeMapper.toExtractorType(info.audioExtractorType),
    )
}

/**
 * The picture's size and file data for a restored photo. Only a file path or file: uri can be read
 * here (the store has no resolver for content uris): those give null, like an unreadable file.
 */
@Suppress("UnusedReceiverParameter")
fun app.media2.MediaInfoStore.getPhotoMediaInfo(uriString: String): com.pelnodor.luma.domain.entity.MediaInfo.ImageMediaInfo? {
    val file = if (uriString.startsWith("file:")) File(URI(uriString)) else File(uriString)
    if (!file.isFile) return null
    val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
    android.graphics.BitmapFactory.decodeFile(file.path, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    return com.pelnodor.luma.domain.entity.MediaInfo.ImageMediaInfo(
        com.pelnodor.luma.domain.entity.MediaInfo.MediaType.Image,
        bounds.outWidth,
        bounds.outHeight,
        uriString,
        file.path,
        file.length(),
        file.name,
        file.lastModified(),
        file.lastModified(),
    )
}

/**
 * The file a title layer needs in the archive (LumaProjectTitle.fileArray): a user font of a text
 * layer or the custom picture of an image layer, as (file name, Base64 content). Built-in fonts and
 * pictures, and files that can't be read here (only file paths / file: uris are), give null.
 */
fun buildTitleFile(layer: com.pelnodor.luma.domain.entity.title.TitleLayer): com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle.TitleFile? {
    val path = when (layer) {
        is com.pelnodor.luma.domain.entity.title.TitleLayer.TitleTextLayer -> layer.userFontUriStr?.takeIf { layer.isUserFont }
        is com.pelnodor.luma.domain.entity.title.TitleLayer.TitleImageLayer -> layer.titleImage.path.takeIf { layer.titleImage.isCustom }
        else -> null
    } ?: return null
    val file = if (path.startsWith("file:")) File(URI(path)) else File(path)
    if (!file.isFile) return null
    return com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle.TitleFile(
        file.name,
        android.util.Base64.encodeToString(file.readBytes(), android.util.Base64.NO_WRAP),
    )
}

/**
 * Writes the title files of a restored project ([titles]' fileArray) into [fontsFolder] (fonts:
 * .ttf/.otf) or [imagesFolder] (the rest) and gives each file's archive url its new location.
 * Only file: folders are written here; files that can't be written are left out.
 */
fun copyTitleFiles(
    fontsFolder: URI,
    imagesFolder: URI,
    titles: List<com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle>,
): Map<String, String> {
    val copied = LinkedHashMap<String, String>()
    titles.flatMap { it.fileArray }.forEach { titleFile ->
        val name = titleFile.url.substringAfterLast('/')
        val isFont = name.endsWith(".ttf", true) || name.endsWith(".otf", true)
        val folder = if (isFont) fontsFolder else imagesFolder
        if (folder.scheme != "file" || name.isEmpty()) return@forEach
        runCatching {
            val target = File(File(folder), name)
            target.parentFile?.mkdirs()
            target.writeBytes(android.util.Base64.decode(titleFile.data, android.util.Base64.DEFAULT))
            copied[titleFile.url] = target.toURI().toString()
        }
    }
    return copied
}
