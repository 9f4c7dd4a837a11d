package app.gallery

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.getSortedMediaLibraryList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The steps MediaSourceLoadTask and ViewSettingsCollector run: the current source's view-and-sort settings are
// read from the preferences and the gallery's list is shown in their order.

/** The preferences of the view-and-sort store as a flow (MediaSourceLoadTask reads each source's settings from it). */
internal fun DataStore<Preferences>.dataFlow(): Flow<Preferences> = data

/** MediaSourceLoadTask's collect: the combined flow's values are the [ViewAndSortSettings] ViewSettingsBuilder makes. */
internal suspend fun Flow<*>.collect(collector: ViewSettingsCollector) =
    collect(FlowCollector { collector.emit(it as ViewAndSortSettings) })

/** The device media [media], in the order of the gallery's settings, become the list (the search text still applies). */
fun GalleryViewModel.applyMedia(media: List<GalleryMediaModel>, shouldPreloadPhotoPreviews: Boolean = false) =
    showSorted(media) { GalleryModel.Media(it) }

/** The files and imported items [media], in the order of the gallery's settings, become the list. */
fun GalleryViewModel.applyFiltered(media: List<GalleryMediaModel>, isActiveMediaView: Boolean) =
    showSorted(media) { GalleryModel.Files(it) }

/** The source's whole list ([GalleryViewModel.mediaList], which the search narrows) is kept in the same order, with [media]'s edits. */
private fun GalleryViewModel.showSorted(media: List<GalleryMediaModel>, wrap: (GalleryMediaModel) -> GalleryModel) {
    val settings = currentState().viewAndSortSettings
    val edited = media.associateBy { it.src }
    mediaList = mediaList?.let { all ->
        settings.getSortedMediaLibraryList(GalleryModel.filterGalleryMediaModels(all).map { edited[it.src] ?: it }).map(wrap)
    }
    showGalleryList(withSelection(settings.getSortedMediaLibraryList(media).map(wrap)))
}

/** The item whose media has the src [urlSrc] becomes the current one; without one the selection stays as it is. */
fun GalleryViewModel.tryToSetSelection(urlSrc: String?) {
    urlSrc ?: return
    getGalleryModels().firstOrNull { it.sourceGalleryMediaModel?.src == urlSrc }?.let(::setGalleryModel)
}

/** The stock library's search in effect (the state's valsaraSearchType). */
val GalleryUiState.storyblocksSearchType get() = valsaraSearchType

/** The stock library's search is run again for a new display order (its load: [loadStoryblocks]). */
suspend fun GalleryViewModel.loadValsaraSearch() = loadStoryblocks()

/**
 * The stock library's items [models] become the list, in the order of the gallery's settings ([sortedStock]); the source's whole
 * list, which the search narrows, takes their edits and that order.
 */
fun GalleryViewModel.updateValsara(models: List<StoryblocksModel>, keepScroll: Boolean) {
    val edited = models.filterIsInstance<StoryblocksModel.Valsara>().associateBy { it.valsaraId }
    mediaList = mediaList?.map { model ->
        ((model as? GalleryModel.Storyblocks)?.storyblocksModel as? StoryblocksModel.Valsara)?.let { edited[it.valsaraId] }?.let { GalleryModel.Storyblocks(it) } ?: model
    }?.let { all -> if (all.all { it is GalleryModel.Storyblocks }) sortedStock(all.map { (it as GalleryModel.Storyblocks).storyblocksModel }).map { GalleryModel.Storyblocks(it) } else all }
    showGalleryList(sortedStock(models).map { GalleryModel.Storyblocks(it) })
}

/**
 * The stock clips [models] in the order of the gallery's settings: by title, colour tag, notes or duration, the first-commit
 * EntityComparator 18-21 (22-25 descending); the other fields keep the library's order.
 */
internal fun GalleryViewModel.sortedStock(models: List<StoryblocksModel>): List<StoryblocksModel> {
    val settings = currentState().viewAndSortSettings
    val field = listOf(ViewSortFieldType.Title, ViewSortFieldType.Color, ViewSortFieldType.Notes, ViewSortFieldType.Duration).indexOf(settings.sortField)
    if (field < 0 || models.any { it !is StoryblocksModel.Valsara }) return models
    return models.sortedWith(app.luma.sorting.EntityComparator(18 + field + if (settings.sortDirection == ViewSortDirectionType.Descending) 4 else 0))
}

/** [GalleryModel.Companion.filterStoryblocks] over the state's untyped gallery list. */
fun GalleryModel.Companion.filterStoryblocks(list: List<*>) = filterStoryblocks(list.filterIsInstance<GalleryModel>())
