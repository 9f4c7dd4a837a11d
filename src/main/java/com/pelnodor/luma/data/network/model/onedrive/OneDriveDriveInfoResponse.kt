/*
 * Reads a drive's storage quota, keeping only the remaining byte count from the nested quota
 * object.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class OneDriveDriveInfoResponse(
    @SerializedName("quota")
    val quota: Quota
) {
    data class Quota(
        @SerializedName("remaining")
        val remaining: Long
    )
}
