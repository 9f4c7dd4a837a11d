/*
 * Gson model of the reply that opens a chunked upload session, giving the part size and two
 * session endpoints.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxCreateUploadSessionResponse(
    @SerializedName("part_size") val chunkSize: Int,
    @SerializedName("session_endpoints") val sessionEndpoints: SessionEndpoints,
) {

    data class SessionEndpoints(
        @SerializedName("commit") val commit: String,
        @SerializedName("upload_part") val uploadPart: String,
    )

}
