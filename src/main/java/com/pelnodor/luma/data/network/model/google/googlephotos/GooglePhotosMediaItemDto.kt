/*
 * Describes the JSON shape of a Google Photos media item so that Gson can map a response into
 * nested data classes. The item holds metadata, which carries photo or video details, and it also
 * holds contributor info. Every field is nullable with a null default, so keys missing from the
 * response stay null.
 */
package com.pelnodor.luma.data.network.model.google.googlephotos

import com.google.gson.annotations.SerializedName as JsonField

data class GooglePhotosMediaItemDto(
    @JsonField("id") val id: String? = null,
    @JsonField("description") val description: String? = null,
    @JsonField("productUrl") val productUrl: String? = null,
    @JsonField("baseUrl") val baseUrl: String? = null,
    @JsonField("mimeType") val mimeType: String? = null,
    @JsonField("mediaMetadata") val mediaMetadata: MediaMetaDataDto? = null,
    @JsonField("contributorInfo") val contributorInfo: ContributorInfoDto? = null,
    @JsonField("filename") val filename: String? = null,
) {
    /**
     * Width and height are read as strings, so callers must parse them before doing arithmetic.
     */
    data class MediaMetaDataDto(
        @JsonField("creationTime") val creationTime: String? = null,
        @JsonField("width") val width: String? = null,
        @JsonField("height") val height: String? = null,
        @JsonField("photo") val photo: PhotoMetaDataDto? = null,
        @JsonField("video") val video: VideoMetaDataDto? = null
    )

    /**
     * Focal length and aperture are typed as Number, so Gson accepts either integer or decimal
     * JSON values.
     */
    data class PhotoMetaDataDto(
        @JsonField("cameraMake") val cameraMake: String? = null,
        @JsonField("cameraModel") val cameraModel: String? = null,
        @JsonField("focalLength") val focalLength: Number? = null,
        @JsonField("apertureFNumber") val apertureFNumber: Number? = null,
        @JsonField("isoEquivalent") val isoEquivalent: Int? = null,
        @JsonField("exposureTime") val exposureTime: String? = null
    )

    data class VideoMetaDataDto(
        @JsonField("cameraMake") val cameraMake: String? = null,
        @JsonField("cameraModel") val cameraModel: String? = null,
        @JsonField("fps") val fps: Number? = null,
        @JsonField("status") val status: VideoProcessingStatusDto? = null
    )

    data class ContributorInfoDto(
        @JsonField("profilePictureBaseUrl") val profilePictureBaseUrl: String? = null,
        @JsonField("displayName") val displayName: String? = null
    )

    /**
     * Each constant is bound to its exact JSON string through the serialized-name annotation.
     */
    enum class VideoProcessingStatusDto {
        @JsonField("UNSPECIFIED")
        UNSPECIFIED,
        @JsonField("PROCESSING")
        PROCESSING,
        @JsonField("READY")
        READY,
        @JsonField("FAILED")
        FAILED
    }
}
