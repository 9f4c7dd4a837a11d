package com.pelnodor.luma.data.network.model.google.googlephotos

import com.google.gson.annotations.SerializedName

/**
 * DTO for creating media items in Google Photos Library API.
 * These are JSON-serializable DTOs used for building request payloads.
 */
data class GooglePhotosCreateMediaItemRequestDto(
    @SerializedName("albumId") val albumId: String? = null,
    @SerializedName("newMediaItems") val newMediaItems: List<NewMediaItemDto>
) {
    /**
     * One entry per item to create. A null description is left out of the JSON, since Gson skips
     * null fields by default.
     */
    data class NewMediaItemDto(
        @SerializedName("description") val description: String? = null,
        @SerializedName("simpleMediaItem") val simpleMediaItem: SimpleMediaItemDto
    )

    /**
     * Both fields are non-null and must be set before serialization.
     */
    data class SimpleMediaItemDto(
        @SerializedName("fileName") val fileName: String,
        @SerializedName("uploadToken") val uploadToken: String
    )
}
