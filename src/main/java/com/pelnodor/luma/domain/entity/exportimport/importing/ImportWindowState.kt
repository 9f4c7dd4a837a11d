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
    /** Cleared when the import stack is replaced or popped (source selection, back navigation). */
    val sourceOpenTrigger: Boolean = false,
)
