package app.gallery

import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The gallery's view-and-sort tasks DelegatingFunction 29/28 launch (the window state itself is set by the caller).

/** A new sort field: saved for the gallery's main media source ([applyViewSortJob]). */
class ApplyViewSortJob(
    private val viewModel: GalleryViewModel,
    private val field: ViewSortFieldType,
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: GalleryViewModel, field: ViewSortFieldType, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, field)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyViewSortJob(field)
}
