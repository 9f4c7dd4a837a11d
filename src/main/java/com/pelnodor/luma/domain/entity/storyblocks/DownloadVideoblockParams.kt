package com.pelnodor.luma.domain.entity.storyblocks

import com.google.gson.annotations.SerializedName

/**
 * The answer of the stock video download endpoint (StoryblocksApi.getDownloadParams): where the
 * licensed file can be fetched. Only the field the repository reads.
 */
data class DownloadVideoblockParams(
    @SerializedName("url") val url: String?,
)
