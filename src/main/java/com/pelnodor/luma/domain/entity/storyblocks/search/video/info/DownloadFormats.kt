/*
 * Gson model of the optional MOV and MP4 download variants for a video.
 */
package com.pelnodor.luma.domain.entity.storyblocks.search.video.info

import com.google.gson.annotations.SerializedName

data class DownloadFormats(
    @SerializedName("MOV")
    val mov: MOV? = null,
    @SerializedName("MP4")
    val mp4: MP4? = null
)
