package app.viewsort

import app.project.sorting.SingleSelectionItem
import com.pelnodor.luma.domain.entity.viewsort.StoryblocksDisplay
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType

/**
 * Routes a picked value by msgType: 0 means a view field change, any other value means a display
 * change.
 */
internal class ViewSortCallback(
    private val owner: MediaViewAndSortView,
    private val msgType: Int,
) : (Any?) -> Unit {

    // The window's selectors (ComplexSelectorView) hand on the picked SingleSelectionItem; its item is the value.
    override operator fun invoke(value: Any?) { when (msgType) {
        0 -> {
            // The item must match the type for msgType, otherwise the cast throws.
            owner.onViewFieldChanged((value as SingleSelectionItem).item as ViewSortFieldType)
        }
        else -> {
            owner.onViewDisplayChanged((value as SingleSelectionItem).item as StoryblocksDisplay)
        }
    } }
}
