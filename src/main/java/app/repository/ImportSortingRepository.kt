package app.repository

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlinx.coroutines.flow.Flow

/** View and sort settings of the import window, kept per import type (media, projects, titles, presets). */
interface ImportSortingRepository {
    /** The view type (list or grid). */
    fun loadFilterSettingsFlow(importType: ImportType): Flow<ViewTypeDirectionType>

    /** The field the files are sorted by. */
    fun loadViewSortFlow(importType: ImportType): Flow<ViewSortFieldType>

    fun loadSortDirectionFlow(importType: ImportType): Flow<ViewSortDirectionType>

    suspend fun storeViewType(importType: ImportType, viewType: ViewTypeDirectionType)

    suspend fun storeViewSort(importType: ImportType, field: ViewSortFieldType)

    suspend fun storeSortDirection(importType: ImportType, sortDirection: ViewSortDirectionType)
}
