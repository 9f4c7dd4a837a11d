package app.media3

import android.net.Uri
import app.export3.MediaExporter
import app.mapping2.MediaAssetMapper
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData
import java.io.File

/*
 * The names LumaProjectRepo and ProjectExchanger call the media exporter and the media data mapper by.
 */

/**
 * Renders [mediaData] with the shader [masks] to [outputUri] (MediaExporter.exportMedia); exactly
 * one of [onCancel], [onSuccess] and [onError] ends the job, [onProgress] gets the percentage.
 */
fun MediaExporter.transcode(
    outputUri: Uri,
    mediaData: VideoAudioMediaData,
    masks: Map<*, *>,
    onCancel: () -> Unit,
    onSuccess: () -> Unit,
    onProgress: (Int) -> Unit,
    onError: (Throwable) -> Unit,
    isMirror: Boolean,
) {
    exportMedia(outputUri, mediaData, masks, onCancel, onSuccess, onProgress, onError, isMirror)
}

/** The media data of [videoAsset] (MediaAssetMapper.toMediaData); null when it has neither video nor audio. */
fun MediaAssetMapper.fromVideoAsset(videoAsset: MediaAsset.Video): VideoAudioMediaData? = toMediaData(videoAsset)

/**
 * Trims [mediaData] to [startTimeMs]..[endTimeMs] into [outputFile] with the shader [masks], the programs by shader
 * file (ShaderCreator's), handed on as the entity pairs MediaExporter.trimMedia takes; [onProgress] gets the share done (0..1).
 */
fun MediaExporter.transcode(
    masks: Map<*, *>,
    mediaData: VideoAudioMediaData,
    startTimeMs: Long,
    endTimeMs: Long,
    outputFile: File,
    onProgress: (Float) -> Unit,
    onCancel: () -> Unit,
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    trimMedia(shaderCodeMapper.toEntityPairs(masks), mediaData, startTimeMs, endTimeMs, outputFile, onProgress, onCancel, onSuccess, onError)
}

/** The media data of the video at [uriString] (MediaAssetMapper.fromMediaInfo). */
fun MediaAssetMapper.toVideoAudioMediaData(uriString: String, mediaInfo: MediaInfo.VideoAudioMediaInfo): VideoAudioMediaData =
    fromMediaInfo(uriString, mediaInfo)
