package app.mapping2

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia.GalleryAudio
import com.pelnodor.luma.domain.entity.media.AudioMediaInfoEntity

/**
 * The audio media info as a gallery item, as MediaLibraryRepositoryImpl maps videos and images:
 * titled by its file name, [exportImportPath] as its import source, no markers yet.
 */
fun AudioMediaInfoEntity.toGalleryAudio(exportImportPath: ExportImportPath?): GalleryAudio = GalleryAudio(
    filePath = filePath,
    fileSize = fileSize,
    fileName = fileName,
    created = created,
    modified = modified,
    title = fileName,
    uriString = uriString,
    durationMs = durationMs,
    codec = codec,
    audioBitrate = audioBitrate,
    sampleRateHz = sampleRateHz,
    channelCount = channelCount,
    audioTrackList = audioTrackList,
    pcmEncoding = pcmEncoding,
    isFfmpegAudioProhibited = isFfmpegAudioProhibited,
    audioExtractorType = audioExtractorType,
    importSource = exportImportPath,
    markerList = emptyList(),
)
