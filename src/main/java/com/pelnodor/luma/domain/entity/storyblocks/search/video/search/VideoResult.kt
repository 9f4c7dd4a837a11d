/*
 * Gson maps one video search hit from JSON, pairing its preview URLs and download formats with
 * scalar metadata such as duration and title.
 */
package com.pelnodor.luma.domain.entity.storyblocks.search.video.search

import com.google.gson.annotations.SerializedName
import com.pelnodor.luma.domain.entity.storyblocks.search.video.info.DownloadFormats

data class VideoResult(
    @SerializedName("duration") val duration: Float,
    @SerializedName("id") val id: Int,
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("preview_urls") val previewUrls: PreviewUrls,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("keywords") val keywords: List<String>? = null,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("download_formats") val downloadFormats: DownloadFormats,
)
