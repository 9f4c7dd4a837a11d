/*
 * Describes the JSON body of a media search request as nested data classes whose properties Gson
 * maps to the keys named in the SerializedName annotations. The top level carries an album id, an
 * ordering, a page size and a page token, plus an optional FilterDto that groups date, content and
 * feature filters with two flags for archived and app-created data. Every field except the two
 * range endpoints is nullable and defaults to null, so callers set only the parts they need.
 */
package com.pelnodor.luma.data.network.model.google.googlephotos

import com.google.gson.annotations.SerializedName

data class GooglePhotosSearchRequestDto(
    @SerializedName("albumId")
    val albumId: String? = null,
    @SerializedName("orderBy")
    val orderBy: String? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null,
    @SerializedName("pageToken")
    val pageToken: String? = null,
    @SerializedName("filters")
    val filters: FilterDto? = null
) {

    data class FilterDto(
        @SerializedName("dateFilter")
        val dateFilter: DateFilterDto? = null,
        @SerializedName("contentFilter")
        val contentFilter: ContentFilterDto? = null,
        @SerializedName("featureFilter")
        val featureFilter: FeatureFilterDto? = null,
        @SerializedName("includeArchivedMedia")
        val includeArchivedMedia: Boolean? = null,
        @SerializedName("excludeNonAppCreatedData")
        val excludeNonAppCreatedData: Boolean? = null
    )

    data class DateFilterDto(
        @SerializedName("dates")
        val dates: List<DateDto>? = null,
        @SerializedName("ranges")
        val ranges: List<DateRangeDto>? = null
    )

    data class DateDto(
        @SerializedName("year")
        val year: Int? = null,
        @SerializedName("month")
        val month: Int? = null,
        @SerializedName("day")
        val day: Int? = null
    )

    /**
     * Both endpoints are required, so a range cannot be built with an open start or end.
     */
    data class DateRangeDto(
        @SerializedName("startDate")
        val startDate: DateDto,
        @SerializedName("endDate")
        val endDate: DateDto
    )

    data class ContentFilterDto(
        @SerializedName("includedContentCategories")
        val includedContentCategories: List<String>? = null,
        @SerializedName("excludedContentCategories")
        val excludedContentCategories: List<String>? = null
    )

    data class FeatureFilterDto(
        @SerializedName("includedFeatures")
        val includedFeatures: List<String>? = null
    ) {
        enum class Features { NONE, FAVORITES }
    }
}
