/*
 * Request body for creating a Drive file; Gson writes it with the keys name, parents and mimeType.
 */
package com.pelnodor.luma.data.network.model.google.googledrive

import com.google.gson.annotations.SerializedName

data class GoogleDriveCreateFileRequest(
        @SerializedName("name") val name: String,
        @SerializedName("parents") val parents: List<String>,
        @SerializedName("mimeType") val mimeType: String
) {
    companion object{

        /**
         * Builds a request with the Drive folder MIME type and exactly one parent, so
         * createFolder("x", "p") gives parents ["p"].
         */
        fun createFolder(name: String, parentId: String) = GoogleDriveCreateFileRequest(
                name = name,
                parents = listOf(parentId),
                mimeType = "application/vnd.google-apps.folder"
        )
    }
}
