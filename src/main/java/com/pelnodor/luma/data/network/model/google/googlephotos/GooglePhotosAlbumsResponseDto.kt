/*
 * Holds one page of albums plus the token for the next page; either may be absent.
 */
package com.pelnodor.luma.data.network.model.google.googlephotos

import com.google.gson.annotations.SerializedName

data class GooglePhotosAlbumsResponseDto(
    @SerializedName("albums") val albums: List<GooglePhotosAlbumDto>? = null,
    @SerializedName("nextPageToken") val nextPageToken: String? = null,
)
