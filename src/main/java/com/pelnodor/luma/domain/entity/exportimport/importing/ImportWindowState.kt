package com.pelnodor.luma.domain.entity.exportimport.importing

import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings

/**
 * Defaults describe a closed, idle window with no open states; the last stack entry is the one
 * currently shown.
 */
data class ImportWindowState(
    val importStatesStack: List<ImportState> = emptyList(),
    val isClosed: Boolean = true,
    val isLoading: Boolean = false,
    val username: String = "",
    val viewSortSettings: ViewAndSortSettings = ViewAndSortSettings(),
    /** Read or written by no step (source selection and back navigation open the window: isClosed). */
    val sourceOpenTrigger: Boolean = false,
)
