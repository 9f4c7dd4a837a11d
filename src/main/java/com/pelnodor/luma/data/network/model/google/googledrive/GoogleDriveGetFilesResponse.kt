/*
 * Wraps the files array of a Drive file listing, with each entry decoded as a
 * GoogleDriveFileResponse.
 */
package com.pelnodor.luma.data.network.model.google.googledrive

import com.google.gson.annotations.SerializedName

data class GoogleDriveGetFilesResponse(
    @SerializedName("files")
    val files: List<GoogleDriveFileResponse>
)
