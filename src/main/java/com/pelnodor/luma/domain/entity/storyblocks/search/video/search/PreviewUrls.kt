/*
 * Gson maps a JSON object of preview URLs onto four nullable strings, one per resolution key;
 * absent keys stay null.
 */
package com.pelnodor.luma.domain.entity.storyblocks.search.video.search

import com.google.gson.annotations.SerializedName

data class PreviewUrls(
    @SerializedName("_180p") val p180: String? = null,
    @SerializedName("_360p") val p360: String? = null,
    @SerializedName("_480p") val p480: String? = null,
    @SerializedName("_720p") val p720: String? = null
)
