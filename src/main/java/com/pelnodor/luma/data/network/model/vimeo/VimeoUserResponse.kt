/*
 * Gson model of the user response; free upload space sits at uploadQuota.space.free.
 */
package com.pelnodor.luma.data.network.model.vimeo

import com.google.gson.annotations.SerializedName

data class VimeoUserResponse(
    @SerializedName("name") val name: String,
    @SerializedName("upload_quota") val uploadQuota: UploadQuota
) {
    data class UploadQuota(
        @SerializedName("space") val space: Space
    )

    /**
     * Example: {"space":{"free":500}} under upload_quota gives free = 500.
     */
    data class Space(
        @SerializedName("free") val free: Long
    )
}
