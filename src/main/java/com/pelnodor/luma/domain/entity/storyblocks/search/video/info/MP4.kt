/*
 * Gson model of MP4 downloads per resolution, read from keys such as "_1080p";
 * getSupportedVideoblockParams checks these before MOV and takes the highest non-null one.
 */
package com.pelnodor.luma.domain.entity.storyblocks.search.video.info

import com.google.gson.annotations.SerializedName

data class MP4(
    @SerializedName("_180p")
    val p180: VideoblocksDownloadParams? = null,
    @SerializedName("_360p")
    val p360: VideoblocksDownloadParams? = null,
    @SerializedName("_720p")
    val p720: VideoblocksDownloadParams? = null,
    @SerializedName("_1080p")
    val p1080: VideoblocksDownloadParams? = null,
    @SerializedName("_2160p")
    val p2160: VideoblocksDownloadParams? = null
)
