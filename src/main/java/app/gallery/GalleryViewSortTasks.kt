package app.gallery

import app.media.coroutine.SortFieldDispatch
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The gallery's view-and-sort tasks DelegatingFunction 29/28 launch (the window state itself is set by the caller).

/**
 * A new sort field: saved for the gallery's main media source on the IO dispatcher (SortFieldDispatch,
 * as applyViewSortJob/LoadMainMediaSourceCoroutine hand it the main source and the view-sort actions).
 */
class ApplyViewSortJob(
    private val viewModel: GalleryViewModel,
    private val field: ViewSortFieldType,
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: GalleryViewModel, field: ViewSortFieldType, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, field)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val source = viewModel.getMainMediaSource()
        val actions = viewModel.viewSortActions
        withContext(Dispatchers.IO) {
            (SortFieldDispatch(source, actions, field, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }
}

/**
 * A new view type (list/grid).
 * Behaviour not shown by any caller: no store of the gallery's view type is shown (the caller already puts it in
 * the window state), so nothing more is done.
 */
class ApplyViewTypeDirection(
    private val viewModel: GalleryViewModel,
    private val type: ViewTypeDirectionType,
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: GalleryViewModel, type: ViewTypeDirectionType, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, type)

    override suspend fun invoke(scope: CoroutineScope) {}
}
