package app.gallery

import app.media.coroutine.SetSortFilterAction
import app.media.coroutine.SetSortFlagAction
import app.media.coroutine.SetSortModeAction
import app.media.coroutine.SetSortOrderAction
import app.media.coroutine.ViewSortActions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The view-and-sort preference steps the gallery's jobs call on ViewSortActions: each runs the decompiled
// suspend block of that step (app.media.coroutine.SetSort*Action) and returns when it is done.

/** The sort order flag is stored. */
internal suspend fun ViewSortActions.setSortOrderAction(enabled: Boolean) = runBlock(SetSortOrderAction(this, enabled, null))

/** The sort filter flag is stored. */
internal suspend fun ViewSortActions.setSortFilterAction(enabled: Boolean) = runBlock(SetSortFilterAction(this, enabled, null))

/** The sort flag is stored. */
internal suspend fun ViewSortActions.setSortFlagAction(enabled: Boolean) = runBlock(SetSortFlagAction(this, enabled, null))

/** Runs the sort mode block in [scope]'s coroutine (CacheToggleTask). */
internal suspend operator fun SetSortModeAction.invoke(scope: CoroutineScope) = runBlock(this)

@Suppress("UNCHECKED_CAST")
private suspend fun runBlock(block: Function2<CoroutineScope, Continuation<Unit>, Any?>) {
    coroutineScope { (block as suspend CoroutineScope.() -> Unit).invoke(this) }
}

/** The sort direction is stored for [source] (SortDirectionDispatch), as updateViewSort hands it the source read at call time. */
internal suspend fun ViewSortActions.sortDirectionDispatch(
    source: com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource,
    direction: com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType,
) = runBlock(app.media.coroutine.SortDirectionDispatch(source, this, direction, null))

/**
 * ViewActionAdapter 1's launch: the sort direction picked in the view-and-sort window is stored for the
 * gallery's current media source (SortDirectionDispatch).
 */
class ApplySortDirection(
    private val viewModel: GalleryViewModel,
    private val direction: com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) { updateViewSort(direction) }
}
