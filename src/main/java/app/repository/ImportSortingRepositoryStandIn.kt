// Behaviour not shown by any caller: the implementation, app.media3.ImportSortingPreferences (sync.DependencyFactory 22), is still in pending/ and holds only its keys; this stand-in refuses.
package app.repository

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlinx.coroutines.flow.Flow

class ImportSortingRepositoryStandIn : ImportSortingRepository {
    override fun loadFilterSettingsFlow(importType: ImportType): Flow<ViewTypeDirectionType> = refuse("loadFilterSettingsFlow")

    override fun loadViewSortFlow(importType: ImportType): Flow<ViewSortFieldType> = refuse("loadViewSortFlow")

    override fun loadSortDirectionFlow(importType: ImportType): Flow<ViewSortDirectionType> = refuse("loadSortDirectionFlow")

    override suspend fun storeViewType(importType: ImportType, viewType: ViewTypeDirectionType): Unit = refuse("storeViewType")

    override suspend fun storeViewSort(importType: ImportType, field: ViewSortFieldType): Unit = refuse("storeViewSort")

    override suspend fun storeSortDirection(importType: ImportType, sortDirection: ViewSortDirectionType): Unit = refuse("storeSortDirection")

    private fun refuse(member: String): Nothing =
        throw UnsupportedOperationException("ImportSortingRepository.$member: not available in this build")
}
