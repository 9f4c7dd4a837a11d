/*
 * Request body opening an upload session, with target folder id, total file size in bytes and file
 * name.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxCreateUploadSessionRequest(
    @SerializedName("folder_id")
    val folderId: String,
    @SerializedName("file_size")
    val fileSize: Long,
    @SerializedName("file_name")
    val fileName: String
)
