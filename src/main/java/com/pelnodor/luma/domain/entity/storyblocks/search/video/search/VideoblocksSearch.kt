/*
 * Gson maps a search response into its list of video results and the reported total count.
 */
package com.pelnodor.luma.domain.entity.storyblocks.search.video.search

import com.google.gson.annotations.SerializedName

data class VideoblocksSearch(
    @SerializedName("results") val results: List<VideoResult>,
    @SerializedName("total_results") val totalResults: Int,
)
