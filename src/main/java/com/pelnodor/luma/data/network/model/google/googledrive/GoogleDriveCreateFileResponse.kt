/*
 * Gson reads the id and name that Drive returns for a created file.
 */
package com.pelnodor.luma.data.network.model.google.googledrive

import com.google.gson.annotations.SerializedName

data class GoogleDriveCreateFileResponse(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String
)
