/*
 * Rebuilds CachedGalleryMedia.GalleryVideo and GalleryAudio from a flat positional argument list
 * plus integer bit masks. Each bridge first copies every argument into a local and casts the
 * nullable strings to non-null. For a fixed set of optional fields, it then replaces the argument
 * with null when that field's mask bit is set. Finally it calls the data class constructor with
 * named arguments. The two bridges share no state and can be called in any order.
 */
package com.pelnodor.luma.domain.entity.gallery.media

import com.google.gson.annotations.SerializedName as FieldKey
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile

/*
 * Java callers of the CachedGalleryMedia classes pass the
 * arguments of the synthetic default constructor (all parameters, then the default masks and a null marker);
 * javac cannot call that constructor, so these bridges take the same arguments and apply the constructor's
 * defaults where a mask bit is set.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "NAME_SHADOWING")
object CachedGalleryMediaDefaults {

    /**
     * Bit n of mask0 stands for parameter n, counted from zero. So importSource, parameter 28, is
     * bit 28, and endPositionMs, parameter 31, is the sign bit. deviceFileUriStr, parameter 32,
     * moves to bit 0 of mask1. For example, mask0 = 1342177280 sets bits 28 and 30: importSource
     * and startPositionMs become null, while remoteVideoFile and endPositionMs keep the passed
     * values. The parameters before importSource, and markerList, are used as passed whatever the
     * masks hold.
     */
    @JvmStatic
    fun galleryVideo(p_filePath: String?, p_fileSize: Long, p_fileName: String?, p_created: Long, p_modified: Long, p_title: String?, p_uriString: String?, p_hasAudio: Boolean, p_width: Int, p_height: Int, p_durationMs: Long, p_frameRate: Float, p_keyFrameInterval: Float?, p_rotation: Float, p_sampleRateHz: Int, p_channelCount: Int, p_audioTrackList: List<AudioTrackItem>?, p_pcmEncoding: Int?, p_isFfmpegAudioProhibited: Boolean?, p_audioExtractorType: DomainExtractorType?, p_videoExtractorType: DomainExtractorType?, p_isUnsupportedVideo: Boolean, p_codec: String?, p_audioCodec: String?, p_audioBitrate: Int, p_colorStandard: Int, p_colorTransfer: Int, p_bitrate: Int, p_importSource: ExportImportPath?, p_remoteVideoFile: RemoteVideoFile?, p_startPositionMs: Long?, p_endPositionMs: Long?, p_deviceFileUriStr: String?, p_markerList: List<GalleryMarker>?, mask0: Int, mask1: Int, marker: Any?): CachedGalleryMedia.GalleryVideo {
        // The cast throws when a Java caller passes null; the same holds for the fileName, title,
        // uriString, codec and audioCodec casts below.
        val filePath: String = (p_filePath as String)
        val fileSize: Long = p_fileSize
        val fileName: String = (p_fileName as String)
        val created: Long = p_created
        val modified: Long = p_modified
        val title: String = (p_title as String)
        val uriString: String = (p_uriString as String)
        val hasAudio: Boolean = p_hasAudio
        val width: Int = p_width
        val height: Int = p_height
        val durationMs: Long = p_durationMs
        val frameRate: Float = p_frameRate
        val keyFrameInterval: Float? = p_keyFrameInterval
        val rotation: Float = p_rotation
        val sampleRateHz: Int = p_sampleRateHz
        val channelCount: Int = p_channelCount
        val audioTrackList: List<AudioTrackItem>? = p_audioTrackList
        val pcmEncoding: Int? = p_pcmEncoding
        val isFfmpegAudioProhibited: Boolean? = p_isFfmpegAudioProhibited
        val audioExtractorType: DomainExtractorType? = p_audioExtractorType
        val videoExtractorType: DomainExtractorType? = p_videoExtractorType
        val isUnsupportedVideo: Boolean = p_isUnsupportedVideo
        val codec: String = (p_codec as String)
        val audioCodec: String = (p_audioCodec as String)
        val audioBitrate: Int = p_audioBitrate
        val colorStandard: Int = p_colorStandard
        val colorTransfer: Int = p_colorTransfer
        val bitrate: Int = p_bitrate
        // 268435456 is 1 shl 28; a set bit means the caller left importSource out, so null is used
        // instead of the argument.
        val importSource: ExportImportPath? = if (mask0 and 268435456 != 0) null else p_importSource
        val remoteVideoFile: RemoteVideoFile? = if (mask0 and 536870912 != 0) null else p_remoteVideoFile
        val startPositionMs: Long? = if (mask0 and 1073741824 != 0) null else p_startPositionMs
        // Int.MIN_VALUE is 1 shl 31, the top bit of the signed mask, which stands for
        // endPositionMs.
        val endPositionMs: Long? = if (mask0 and Int.MIN_VALUE != 0) null else p_endPositionMs
        // A single Int holds only 32 bits, so the flags continue in mask1, where bit 0 stands for
        // parameter 32.
        val deviceFileUriStr: String? = if (mask1 and 1 != 0) null else p_deviceFileUriStr
        val markerList: List<GalleryMarker>? = p_markerList
        // Named arguments bind each local to its field by name, so the result does not depend on
        // the constructor's parameter order.
        return CachedGalleryMedia.GalleryVideo(filePath = filePath, fileSize = fileSize, fileName = fileName, created = created, modified = modified, title = title, uriString = uriString, hasAudio = hasAudio, width = width, height = height, durationMs = durationMs, frameRate = frameRate, keyFrameInterval = keyFrameInterval, rotation = rotation, sampleRateHz = sampleRateHz, channelCount = channelCount, audioTrackList = audioTrackList, pcmEncoding = pcmEncoding, isFfmpegAudioProhibited = isFfmpegAudioProhibited, audioExtractorType = audioExtractorType, videoExtractorType = videoExtractorType, isUnsupportedVideo = isUnsupportedVideo, codec = codec, audioCodec = audioCodec, audioBitrate = audioBitrate, colorStandard = colorStandard, colorTransfer = colorTransfer, bitrate = bitrate, importSource = importSource, remoteVideoFile = remoteVideoFile, startPositionMs = startPositionMs, endPositionMs = endPositionMs, deviceFileUriStr = deviceFileUriStr, markerList = markerList)
    }

    /**
     * Same scheme with a single mask. importSource is parameter 16, so its bit is 65536 (1 shl
     * 16), and the next four fields take bits 17 to 20. With mask0 = 65536 + 1048576 = 1114112,
     * importSource and deviceFileUriStr become null, while the three fields between them keep
     * their arguments.
     */
    @JvmStatic
    fun galleryAudio(p_filePath: String?, p_fileSize: Long, p_fileName: String?, p_created: Long, p_modified: Long, p_title: String?, p_uriString: String?, p_durationMs: Long, p_codec: String?, p_audioBitrate: Int, p_sampleRateHz: Int, p_channelCount: Int, p_audioTrackList: List<AudioTrackItem>?, p_pcmEncoding: Int?, p_isFfmpegAudioProhibited: Boolean?, p_audioExtractorType: DomainExtractorType?, p_importSource: ExportImportPath?, p_startPositionMs: Long?, p_endPositionMs: Long?, p_remoteAudioFile: RemoteAudioFile?, p_deviceFileUriStr: String?, p_markerList: List<GalleryMarker>?, mask0: Int, marker: Any?): CachedGalleryMedia.GalleryAudio {
        // Throws when a Java caller passes null, as do the casts of fileName, title, uriString and
        // codec below.
        val filePath: String = (p_filePath as String)
        val fileSize: Long = p_fileSize
        val fileName: String = (p_fileName as String)
        val created: Long = p_created
        val modified: Long = p_modified
        val title: String = (p_title as String)
        val uriString: String = (p_uriString as String)
        val durationMs: Long = p_durationMs
        val codec: String = (p_codec as String)
        val audioBitrate: Int = p_audioBitrate
        val sampleRateHz: Int = p_sampleRateHz
        val channelCount: Int = p_channelCount
        val audioTrackList: List<AudioTrackItem>? = p_audioTrackList
        val pcmEncoding: Int? = p_pcmEncoding
        val isFfmpegAudioProhibited: Boolean? = p_isFfmpegAudioProhibited
        val audioExtractorType: DomainExtractorType? = p_audioExtractorType
        // A set bit 16 means importSource was left out, so null replaces the argument.
        val importSource: ExportImportPath? = if (mask0 and 65536 != 0) null else p_importSource
        val startPositionMs: Long? = if (mask0 and 131072 != 0) null else p_startPositionMs
        val endPositionMs: Long? = if (mask0 and 262144 != 0) null else p_endPositionMs
        val remoteAudioFile: RemoteAudioFile? = if (mask0 and 524288 != 0) null else p_remoteAudioFile
        val deviceFileUriStr: String? = if (mask0 and 1048576 != 0) null else p_deviceFileUriStr
        // No mask bit is read for markerList or for any field before importSource; they are taken
        // as passed.
        val markerList: List<GalleryMarker>? = p_markerList
        return CachedGalleryMedia.GalleryAudio(filePath = filePath, fileSize = fileSize, fileName = fileName, created = created, modified = modified, title = title, uriString = uriString, durationMs = durationMs, codec = codec, audioBitrate = audioBitrate, sampleRateHz = sampleRateHz, channelCount = channelCount, audioTrackList = audioTrackList, pcmEncoding = pcmEncoding, isFfmpegAudioProhibited = isFfmpegAudioProhibited, audioExtractorType = audioExtractorType, importSource = importSource, startPositionMs = startPositionMs, endPositionMs = endPositionMs, remoteAudioFile = remoteAudioFile, deviceFileUriStr = deviceFileUriStr, markerList = markerList)
    }
}
