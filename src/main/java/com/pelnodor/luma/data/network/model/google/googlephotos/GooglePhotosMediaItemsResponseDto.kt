/*
 * Models one page of media items from a JSON reply, with a token for fetching the following page.
 */
package com.pelnodor.luma.data.network.model.google.googlephotos

import com.google.gson.annotations.SerializedName

data class GooglePhotosMediaItemsResponseDto(
    @SerializedName("mediaItems")
    val mediaItems: List<GooglePhotosMediaItemDto>? = null,
    @SerializedName("nextPageToken")
    val nextPageToken: String? = null
)
