/*
 * Holds a Gson-parsed shared-albums response; each field stays null when its JSON key is absent.
 */
package com.pelnodor.luma.data.network.model.google.googlephotos

import com.google.gson.annotations.SerializedName as JsonField

data class GooglePhotosSharedAlbumsResponseDto(
    @JsonField("sharedAlbums")
    val sharedAlbums: List<GooglePhotosAlbumDto>? = null,
    @JsonField("nextPageToken")
    val nextPageToken: String? = null,
)
