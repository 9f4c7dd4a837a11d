/*
 * Wraps the list of drive items Gson reads from the JSON value array.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class OneDriveResponseList(
    @SerializedName("value") val values: List<OneDriveFileResponse>
)
