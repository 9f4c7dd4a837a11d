/*
 * Holds one clip of a project package as Gson reads it from JSON, with each property mapped to its
 * JSON key by the SerializedName alias. The nested Attributes class carries the clip's asset
 * metadata. Two members read stored integers: getHasAudio tests a bit of flags, and mediaFileType
 * turns assetType into a FileType.Media through the companion codes.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName as JsonKey
import com.pelnodor.luma.domain.entity.FileType

/**
 * subComp is itself a LumaProject, so a clip can nest a whole project and the structure is
 * recursive. anchorToClipId and anchorFromClipIds hold clipId strings of other clips.
 */
data class LumaProjectClip(
    @JsonKey("clipID") val clipId: String,
    @JsonKey("trackStart") val trackStart: CMTime,
    @JsonKey("trackDuration") val trackDuration: CMTime,
    @JsonKey("assetType") val assetType: Int,
    @JsonKey("assetMaxDuration") val maxDuration: CMTime,
    @JsonKey("assetIsBlank") val assetIsBlank: Boolean,

    @JsonKey("flags") val flags: Int,
    @JsonKey("transitionType") val transitionType: Int,
    @JsonKey("subComp") val subComp: LumaProject?,

    @JsonKey("assetURL") val assetUrl: String? = null,
    @JsonKey("reverseURL") val reverseUrl: String? = null,
    @JsonKey("reversed") val reversed: Boolean,
    @JsonKey("title") val title: String,
    @JsonKey("colorTag") val colorTag: String?,

    @JsonKey("hasNotes") val hasNotes: Boolean,
    @JsonKey("attributes") val attributes: Attributes,

    @JsonKey("selected") val selected: Boolean,
    @JsonKey("localStatus") val localStatus: Int,
    @JsonKey("assetFlags") val assetFlags: Int,
    @JsonKey("shortMediaA") val shortMediaA: Boolean,
    @JsonKey("shortMediaB") val shortMediaB: Boolean,
    @JsonKey("useVideoTrackID") val useVideoTrackID: Int,
    @JsonKey("useAudioTrackID") val useAudioTrackID: Int,
    @JsonKey("streams") val streams: List<LumaProjectStream>,
    @JsonKey("runtimeTitle") val runtimeTitle: LumaProjectTitle?,
    @JsonKey("anchorToClipID") val anchorToClipId: String?,
    @JsonKey("anchorToSourceTime") val anchorToSourceTime: CMTime,

    @JsonKey("anchorFromClipIDs") val anchorFromClipIds: List<String>
) {

    // Metadata of the clip's asset; naturalSize is a GCSize, and the no-argument constructor fills
    // it with GCSize(0, 0).
    data class Attributes(
        @JsonKey("assetID") val assetId: String,
        @JsonKey("sourceLocationName") val sourceLocationName: String,
        @JsonKey("sourceObjectID") val sourceObjectId: String,
        @JsonKey("title") val title: String,
        @JsonKey("colorTag") val colorTag: String,
        @JsonKey("notes") val notes: String,
        @JsonKey("videoBitrate") val videoBitrate: Long,
        @JsonKey("audioSamplerate") val audioSampleRate: Long,
        @JsonKey("flags") val flags: Int,
        @JsonKey("originalFilename") val originalFilename: String,
        @JsonKey("naturalSize") val naturalSize: GCSize,
        @JsonKey("sourceRealPath") val sourceRealPath: String = ""
    ) {
        /** Gson builds the attributes through this, so a clip's JSON without sourceRealPath keeps the default above. */
        constructor() : this("", "", "", "", "", "", 0L, 0L, 0, "", GCSize(0, 0))
    }

    // Bit 0x200 of the clip flags marks a clip that carries audio.
    fun getHasAudio() = flags and 0x200 == 0x200

    // Read on every access from assetType, so it always matches the stored code; for example,
    // assetType 1 gives Audio.
    val mediaFileType: FileType.Media?
        get() = when (assetType) {
            VIDEO_ASSET -> FileType.Media.Video
            AUDIO_ASSET -> FileType.Media.Audio
            // Any code other than 0, 1 or 2, such as 3, yields null, so callers must handle a clip
            // with no media type.
            PHOTO_ASSET -> FileType.Media.Photo
            else -> null
        }

    companion object {

        /**
         * These values are compared with the assetType integer read from JSON.
         */
        const val VIDEO_ASSET = 0
        const val AUDIO_ASSET = 1
        const val PHOTO_ASSET = 2
    }
}
