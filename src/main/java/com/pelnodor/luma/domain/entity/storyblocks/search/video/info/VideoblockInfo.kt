/*
 * Holds one video's details as Gson decodes them, with each property bound to its snake_case JSON
 * key through the SerializedName annotation, imported here as JsonName.
 */
package com.pelnodor.luma.domain.entity.storyblocks.search.video.info

import com.google.gson.annotations.SerializedName as JsonName
import com.pelnodor.luma.domain.entity.storyblocks.search.video.search.PreviewUrls

/**
 * The class has no no-argument constructor, so Gson can leave a non-null property null when its
 * key is absent. expirationDate, typed Any?, receives whatever raw JSON value arrives.
 */
data class VideoblockInfo(
    @JsonName("categories")
    val categories: List<String>,
    @JsonName("description")
    val description: String,
    @JsonName("download_formats")
    val downloadFormats: DownloadFormats,
    @JsonName("duration")
    val duration: Float,
    @JsonName("expiration_date")
    val expirationDate: Any?,
    @JsonName("has_alpha")
    val hasAlpha: Boolean,
    @JsonName("id")
    val id: Int,
    @JsonName("is_new")
    val isNew: Boolean,
    @JsonName("keywords")
    val keywords: List<String>,
    @JsonName("preview_urls")
    val previewUrls: PreviewUrls,
    @JsonName("thumbnail_url")
    val thumbnailUrl: String,
    @JsonName("title")
    val title: String,
    @JsonName("type")
    val type: String
)
