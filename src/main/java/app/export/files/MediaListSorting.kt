package app.export.files

import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings

/** [list] ordered by [settings] (UiResourceMappingsKt.sortMediaList), for the Kotlin callers. */
fun <T> sortMediaList(settings: ViewAndSortSettings, list: List<T>): List<T> {
    @Suppress("UNCHECKED_CAST")
    return UiResourceMappingsKt.sortMediaList(settings, list) as List<T>
}
