package app.viewsort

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

    override operator fun invoke(value: Any?) { when (msgType) {
        0 -> {
            // The value must match the type for msgType, otherwise the cast throws.
            owner.onViewFieldChanged(value as ViewSortFieldType)
        }
        else -> {
            owner.onViewDisplayChanged(value as StoryblocksDisplay)
        }
    } }
}
