/*
 * Holds the id, name and possibly missing web link that come back after an item is created.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class OneDriveCreateFileResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("webUrl")
    val webUrl: String?,
)
