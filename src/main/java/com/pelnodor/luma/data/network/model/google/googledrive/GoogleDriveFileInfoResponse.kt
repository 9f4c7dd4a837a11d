/*
 * Describes a Drive file as Gson reads it: its name, capability flags and shared state, plus an
 * optional parents list and web link.
 */
package com.pelnodor.luma.data.network.model.google.googledrive

import com.google.gson.annotations.SerializedName

data class GoogleDriveFileInfoResponse(
        @SerializedName("name") val name: String,
        @SerializedName("capabilities") val capabilities: GoogleDriveCapabilitiesResponse,
        @SerializedName("shared") val shared: Boolean,
        @SerializedName("parents") val parents: List<String>?,
        @SerializedName("webViewLink") val link: String?
)
