package com.pelnodor.luma.data.network.model.google.googlephotos

import com.google.gson.annotations.SerializedName

/**
 * DTO for create media item response from Google Photos Library API.
 * These are JSON-serializable DTOs used for parsing API responses.
 */
data class GooglePhotosCreateMediaItemResponseDto(
    @SerializedName("newMediaItemResults") val newMediaItemResults: List<NewMediaItemResultDto>
) {
    /**
     * Every field is nullable, so a result missing mediaItem or status still parses. Callers must
     * check for null before reading them.
     */
    data class NewMediaItemResultDto(
        @SerializedName("uploadToken") val uploadToken: String? = null,
        @SerializedName("filename") val filename: String? = null,
        @SerializedName("status") val status: StatusDto? = null,
        @SerializedName("mediaItem") val mediaItem: GooglePhotosMediaItemDto? = null
    )

    /**
     * The code and message are both optional. A response without them parses to null fields
     * instead of failing.
     */
    data class StatusDto(
        @SerializedName("message") val message: String? = null,
        @SerializedName("code") val code: Int? = null
    )
}
