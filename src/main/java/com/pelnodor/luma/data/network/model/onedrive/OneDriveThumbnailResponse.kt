/*
 * Holds the single thumbnail url read from a JSON response.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class OneDriveThumbnailResponse(
    @SerializedName("url") val url: String
)
