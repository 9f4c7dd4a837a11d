/*
 * Builds the JSON body for creating a OneDrive item through Microsoft Graph. Whichever of folder
 * or file is set marks the item's kind, and a name clash makes the service rename the new item.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class OneDriveCreateFileRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("folder")
    val folder: Any? = null,
    @SerializedName("file")
    val file: Any? = null,
    @SerializedName("@microsoft.graph.conflictBehavior")
    val conflictBehavior: String = "rename",
) {
    companion object {
        /**
         * Gson writes Any() as an empty object {}. With Gson's default settings the null folder
         * field is left out, so only the file facet is sent.
         */
        fun createFile(name: String): OneDriveCreateFileRequest =
            OneDriveCreateFileRequest(
                name = name,
                file = Any(),
            )

        fun createFolder(name: String): OneDriveCreateFileRequest =
            OneDriveCreateFileRequest(
                name = name,
                folder = Any(),
            )
    }
}
