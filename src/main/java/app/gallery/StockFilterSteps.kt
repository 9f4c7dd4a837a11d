package app.gallery

import app.viewsort.ViewAndSortValsaraState
import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter

// The stock library's four filter switches of the view-and-sort window (talent released, 4K only, property
// released, editorial: ViewActionAdapter 2-5 store them), read back by CollectStatesCoroutine.

/** The view-and-sort preference actions under the name CollectStatesCoroutine reads them. */
val GalleryViewModel.viewAndSortActions: app.media.coroutine.ViewSortActions get() = viewSortActions

/**
 * The four stored switches, in StoryblocksFilterBuilder's order, become the gallery's [StoryblocksFilter]; an
 * open view-and-sort window shows them.
 */
fun GalleryViewModel.updateFromStates(talentReleased: Any?, fourKOnly: Any?, propertyReleased: Any?, editorial: Any?) {
    val filter = StoryblocksFilter(talentReleased == true, fourKOnly == true, propertyReleased == true, editorial == true)
    setViewState { copy(storyblocksFilter = filter, viewSortWindowState = viewSortWindowState.withFilter(filter)) }
}

/** The window's stock panel with [filter]'s switches (the panel shows only for the stock library's window). */
internal fun app.viewsort.ViewSortWindowState.withFilter(filter: StoryblocksFilter): app.viewsort.ViewSortWindowState {
    val panel = viewAndSortValsaraState ?: return this
    return app.viewsort.ViewSortWindowState(isWindowOpened, isSortDirectionEnabled, isSortFieldWindowOpened, viewTypeDirectionType,
        viewSortFieldItems, viewSortDirectionType, ViewAndSortValsaraState(panel.viewSortFieldItems, filter.isTalentReleased,
            filter.is4kOnly, filter.isPropertyReleased, filter.isEditorial, panel.isValsaraDisplayOpened))
}
