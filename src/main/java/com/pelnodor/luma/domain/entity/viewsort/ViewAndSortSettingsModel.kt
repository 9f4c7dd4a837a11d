package com.pelnodor.luma.domain.entity.viewsort

import java.io.Serializable

/**
 * How a media list is shown and ordered. The defaults are the Files defaults (DEFAULT_FILES_*),
 * which most sources share. (The sorting helpers for it stand in ViewAndSortSettings.kt.)
 */
data class ViewAndSortSettings(
    val viewType: ViewTypeDirectionType = DEFAULT_FILES_VIEW_TYPE,
    val sortField: ViewSortFieldType = DEFAULT_FILES_FIELD,
    val sortDirection: ViewSortDirectionType = DEFAULT_FILES_DIRECTION,
) : Serializable
