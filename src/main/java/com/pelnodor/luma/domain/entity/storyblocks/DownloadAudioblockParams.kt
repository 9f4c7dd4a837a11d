package com.pelnodor.luma.domain.entity.storyblocks

import com.google.gson.annotations.SerializedName

/**
 * The answer of the stock audio download endpoint (AudioBlocksApi.getDownloadParams): where the
 * licensed file can be fetched. Only the field the repository reads.
 */
data class DownloadAudioblockParams(
    @SerializedName("url") val url: String?,
)
