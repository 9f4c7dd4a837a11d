/*
 * Turns each emitted Preferences snapshot into one sort setting for an import screen and passes it
 * on to a downstream collector. The id chosen at construction decides which setting this is: 0
 * gives the sort direction, 1 the sort field, and any other value the view type. Each setting is
 * read from the key that belongs to the import type. When that key is unset, a fixed default is
 * emitted instead, so the downstream gets exactly one value for each upstream snapshot.
 */
package app.media3

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import com.pelnodor.luma.domain.entity.viewsort.getViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.getViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.getViewTypeDirectionType
import kotlinx.coroutines.flow.FlowCollector

class ViewSortPreference(
    private val downstream: FlowCollector<Any?>,
    private val importType: ImportType,
    private val id: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a Preferences throws a ClassCastException here, before anything is
        // emitted.
        val preferences = value as androidx.datastore.preferences.core.Preferences
        when (id) {
            0 -> {
                // With no else branch, this when compiles only while it covers every ImportType,
                // so a new import type needs its own key in each of the three branches.
                val key = when (importType) {
                    ImportType.Media -> ImportSortingPreferences.importMediaSortingDirectionKey
                    ImportType.Project -> ImportSortingPreferences.importProjectSortingDirectionKey
                    ImportType.TitleMedia -> ImportSortingPreferences.importTitleSortingDirectionKey
                    ImportType.Presets -> ImportSortingPreferences.importPresetSortingDirectionKey
                }
                // The stored value is mapped through getViewSortDirectionType, and an unset key
                // gives Ascending; for example, Presets with no stored direction emits Ascending.
                downstream.emit(
                    preferences.get(key)?.let {
                        getViewSortDirectionType(
                            it,
                        )
                    } ?: ViewSortDirectionType.Ascending,
                )
            }

            1 -> {
                val key = when (importType) {
                    ImportType.Media -> ImportSortingPreferences.importMediaSortingFieldKey
                    ImportType.Project -> ImportSortingPreferences.importProjectSortingFieldKey
                    ImportType.TitleMedia -> ImportSortingPreferences.importTitleSortingFieldKey
                    ImportType.Presets -> ImportSortingPreferences.importPresetSortingFieldKey
                }
                // Unset field keys fall back to Title.
                downstream.emit(
                    preferences.get(key)?.let {
                        getViewSortFieldType(
                            it,
                        )
                    } ?: ViewSortFieldType.Title,
                )
            }

            else -> {
                val key = when (importType) {
                    ImportType.Media -> ImportSortingPreferences.importMediaSortingViewTypeKey
                    ImportType.Project -> ImportSortingPreferences.importProjectSortingViewTypeKey
                    ImportType.TitleMedia -> ImportSortingPreferences.importTitleSortingViewTypeKey
                    ImportType.Presets -> ImportSortingPreferences.importPresetSortingViewTypeKey
                }
                // Unset view-type keys fall back to List.
                downstream.emit(
                    preferences.get(key)?.let {
                        getViewTypeDirectionType(
                            it,
                        )
                    } ?: ViewTypeDirectionType.List,
                )
            }
        }
    }
}
