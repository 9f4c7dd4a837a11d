package app.media3

import android.net.Uri
import app.export3.MediaExporter
import app.mapping2.MediaAssetMapper
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData

/*
 * The names LumaProjectRepo calls the media exporter and the media data mapper by.
 */

/**
 * Renders [mediaData] with the shader [masks] to [outputUri] (MediaExporter.exportMedia); exactly
 * one of [onCancel], [onSuccess] and [onError] ends the job, [onProgress] gets the percentage.
 */
fun MediaExporter.transcode(
    outputUri: Uri,
    mediaData: VideoAudioMediaData,
    masks: Map<Long, Any>,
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
