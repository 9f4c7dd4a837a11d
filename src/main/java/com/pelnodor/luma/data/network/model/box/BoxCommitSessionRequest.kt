/*
 * Request body listing the uploaded parts, sent when committing an upload session.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxCommitSessionRequest(
    @SerializedName("parts")
    val parts: List<BoxUploadedPart>,
)
