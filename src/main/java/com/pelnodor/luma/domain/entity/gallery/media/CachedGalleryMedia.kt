/*
 * Models the cached gallery entries as one sealed hierarchy with three kinds: image, video and
 * audio. Each kind overrides the shared file properties and tags them with Gson keys carrying its
 * own prefix ("i", "v" or "a"), so each kind's serialized form has its own key names. The
 * base-level hasAudio is fixed per kind except for video, which passes it through. sealedCopy lets
 * callers change location data without knowing which kind they hold.
 */
package com.pelnodor.luma.domain.entity.gallery.media

import com.google.gson.annotations.SerializedName as FieldKey
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile

/**
 * Every property here is open and overridden by each data class, so reads go to the subclass
 * value. The base constructor call only has to supply matching arguments, and its hasAudio
 * argument is the one place where a kind can pin that flag.
 */
sealed class CachedGalleryMedia(
    open val uriString: String,
    open var title: String,
    open val filePath: String,
    open val fileSize: Long,
    open val fileName: String,
    open val created: Long,
    open val modified: Long,
    open val hasAudio: Boolean
) {
    /**
     * An image always reports hasAudio as false. Only the seven shared properties carry key
     * annotations, so width, height, importSource and deviceFileUriStr are written under their
     * Kotlin names. The two nullable extras default to null, and the secondary constructor relies
     * on that by leaving deviceFileUriStr unset.
     */
    data class GalleryImage(
        @field:FieldKey("iFilePath") override val filePath: String,
        @field:FieldKey("iFileSize") override val fileSize: Long,
        @field:FieldKey("iFileName") override val fileName: String,
        @field:FieldKey("iCreated") override val created: Long,
        @field:FieldKey("iModified") override val modified: Long,
        @field:FieldKey("iTitle") override var title: String,
        @field:FieldKey("iUriString") override val uriString: String,

        val width: Int,
        val height: Int,
        val importSource: ExportImportPath? = null,
        val deviceFileUriStr: String? = null,
    ) : CachedGalleryMedia(
        uriString = uriString,
        title = title,
        filePath = filePath,
        fileSize = fileSize,
        fileName = fileName,
        created = created,
        modified = modified,
        hasAudio = false,
    ) {
        /** The image under the names MediaLibraryRepositoryImpl passes: its import source as exportImportPath. */
        constructor(
            filePath: String, fileSize: Long, fileName: String, created: Long, modified: Long, title: String,
            uriString: String, width: Int, height: Int, exportImportPath: ExportImportPath?,
        ) : this(filePath, fileSize, fileName, created, modified, title, uriString, width, height, importSource = exportImportPath)
    }

    /**
     * Unlike the other kinds, a video takes hasAudio as an argument and forwards it unchanged.
     * markerList has no default and must always be given, even as null, while importSource,
     * remoteVideoFile, the start and end positions and deviceFileUriStr default to null. Through
     * the secondary constructor, for example, the first 28 arguments land by position (duration
     * becomes durationMs, videoBitRate becomes bitrate). Only importSource and markerList are
     * named, so remoteVideoFile, startPositionMs, endPositionMs and deviceFileUriStr stay null.
     */
    data class GalleryVideo(
        @field:FieldKey("vFilePath") override val filePath: String,
        @field:FieldKey("vFileSize") override val fileSize: Long,
        @field:FieldKey("vFileName") override val fileName: String,
        @field:FieldKey("vCreated") override val created: Long,
        @field:FieldKey("vModified") override val modified: Long,
        @field:FieldKey("vTitle") override var title: String,
        @field:FieldKey("vUriString") override val uriString: String,
        @field:FieldKey("vHasAudio") override val hasAudio: Boolean,

        val width: Int,
        val height: Int,
        val durationMs: Long,
        val frameRate: Float,
        val keyFrameInterval: Float?,
        val rotation: Float,
        val sampleRateHz: Int,
        val channelCount: Int,
        val audioTrackList: List<AudioTrackItem>?,
        val pcmEncoding: Int?,
        val isFfmpegAudioProhibited: Boolean?,
        val audioExtractorType: DomainExtractorType?,
        val videoExtractorType: DomainExtractorType?,
        val isUnsupportedVideo: Boolean,
        val codec: String,
        val audioCodec: String,
        val audioBitrate: Int,
        val colorStandard: Int,
        val colorTransfer: Int,
        val bitrate: Int,
        val importSource: ExportImportPath? = null,
        val remoteVideoFile: RemoteVideoFile? = null,
        val startPositionMs: Long? = null,
        val endPositionMs: Long? = null,
        val deviceFileUriStr: String? = null,
        val markerList: List<GalleryMarker>?,
    ) : CachedGalleryMedia(
        uriString = uriString,
        title = title,
        filePath = filePath,
        fileSize = fileSize,
        fileName = fileName,
        created = created,
        modified = modified,
        hasAudio = hasAudio,
    ) {
        /**
         * The video under the names MediaLibraryRepositoryImpl passes from a media info entity
         * (duration, videoRotation, audioSampleRateHz, videoCodec, audioBitRate, videoBitRate; the
         * import source as exportImportPath, the markers as tagList).
         */
        constructor(
            filePath: String, fileSize: Long, fileName: String, created: Long, modified: Long, title: String,
            uriString: String, hasAudio: Boolean, width: Int, height: Int, duration: Long, frameRate: Float,
            keyFrameInterval: Float?, videoRotation: Float, audioSampleRateHz: Int, channelCount: Int,
            audioTrackList: List<AudioTrackItem>?, pcmEncoding: Int?, isFfmpegAudioProhibited: Boolean?,
            audioExtractorType: DomainExtractorType?, videoExtractorType: DomainExtractorType?,
            isUnsupportedVideo: Boolean, videoCodec: String, audioCodec: String, audioBitRate: Int,
            colorStandard: Int, colorTransfer: Int, videoBitRate: Int, exportImportPath: ExportImportPath?,
            tagList: List<GalleryMarker>?,
        ) : this(
            filePath, fileSize, fileName, created, modified, title, uriString, hasAudio, width, height, duration,
            frameRate, keyFrameInterval, videoRotation, audioSampleRateHz, channelCount, audioTrackList, pcmEncoding,
            isFfmpegAudioProhibited, audioExtractorType, videoExtractorType, isUnsupportedVideo, videoCodec,
            audioCodec, audioBitRate, colorStandard, colorTransfer, videoBitRate, importSource = exportImportPath,
            markerList = tagList,
        )
    }

    /**
     * An audio entry always reports hasAudio as true and has no secondary constructor, so callers
     * use the primary parameter names directly. As with video, markerList must be passed
     * explicitly, while the import source, trim positions, remote file and device URI are optional
     * and default to null.
     */
    data class GalleryAudio(
        @field:FieldKey("aFilePath") override val filePath: String,
        @field:FieldKey("aFileSize") override val fileSize: Long,
        @field:FieldKey("aFileName") override val fileName: String,
        @field:FieldKey("aCreated") override val created: Long,
        @field:FieldKey("aModified") override val modified: Long,
        @field:FieldKey("aTitle") override var title: String,
        @field:FieldKey("aUriString") override val uriString: String,

        val durationMs: Long,
        val codec: String,
        val audioBitrate: Int,
        val sampleRateHz: Int,
        val channelCount: Int,
        val audioTrackList: List<AudioTrackItem>?,
        val pcmEncoding: Int?,
        val isFfmpegAudioProhibited: Boolean?,
        val audioExtractorType: DomainExtractorType?,
        val importSource: ExportImportPath? = null,
        val startPositionMs: Long? = null,
        val endPositionMs: Long? = null,
        val remoteAudioFile: RemoteAudioFile? = null,
        val deviceFileUriStr: String? = null,
        val markerList: List<GalleryMarker>?,
    ) : CachedGalleryMedia(
        uriString = uriString,
        title = title,
        filePath = filePath,
        fileSize = fileSize,
        fileName = fileName,
        created = created,
        modified = modified,
        hasAudio = true,
    )

    /**
     * The when needs no else branch because the class is sealed, and adding a fourth kind will
     * stop this from compiling until it gets its own branch. Each branch uses the data class copy,
     * which replaces only uriString and filePath and keeps everything else as it is, including the
     * current value of the mutable title. For example, a GalleryVideo copied this way keeps its
     * durationMs and markers. Lists such as markerList end up shared with the original rather than
     * duplicated. The result is typed as the base class, so callers must check the kind again to
     * reach subtype fields.
     */
    fun sealedCopy(uriString: String, filePath: String): CachedGalleryMedia =
        when (this) {
            is GalleryVideo -> this.copy(uriString = uriString, filePath = filePath)
            is GalleryImage -> this.copy(uriString = uriString, filePath = filePath)
            is GalleryAudio -> this.copy(uriString = uriString, filePath = filePath)
        }
}
