/*
 * Builds the Gson body for creating a video. The create() helper nests the given size into an
 * Upload object and maps the privacy setting to its string form, so callers don't build the nested
 * objects themselves.
 */
package com.pelnodor.luma.data.network.model.vimeo

import com.google.gson.annotations.SerializedName
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings

data class VimeoCreateVideoRequest(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("upload") val upload: Upload,
    @SerializedName("privacy") val privacy: VideoPrivacy
) {
    companion object {
        /**
         * Example: create("a", "b", 500, p) yields upload {approach "tus", size 500} and privacy
         * {view p.asString}.
         */
        fun create(
            name: String,
            description: String,
            size: Long,
            privacy: VideoHostingExportSettings.VimeoExportSetting.Privacy
        ) = VimeoCreateVideoRequest(
            name = name,
            description = description,
            upload = Upload(size = size),
            privacy = VideoPrivacy(privacy.asString)
        )
    }

    data class Upload(
        @SerializedName("approach") val approach: String = "tus",
        @SerializedName("size") val size: Long
    )

    data class VideoPrivacy(
        @SerializedName("view") val view: String
    )
}
