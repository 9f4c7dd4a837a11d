/*
 * Request body carrying one required, non-null album under the JSON key "album".
 */
package com.pelnodor.luma.data.network.model.google.googlephotos

import com.google.gson.annotations.SerializedName

data class GooglePhotosCreateAlbumRequestDto(
    @SerializedName("album") val album: GooglePhotosAlbumDto,
)
