/*
 * Runs SetSortModeAction with the stored enabled value on the IO dispatcher; the class is itself a
 * suspend function type, so a launcher can invoke it directly.
 */
package app.gallery

import app.media.coroutine.SetSortModeAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheToggleTask(
    private val viewModel: GalleryViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /** ViewActionAdapter 2's launch (the completion slot is null there). */
    constructor(viewModel: GalleryViewModel, enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, enabled)

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.viewSortActions.apply {
            withContext(Dispatchers.IO) {
                // this@apply is viewSortActions, while the plain this is the IO-context scope from
                // withContext.
                SetSortModeAction(this@apply, enabled).invoke(this)
            }
        }
    }
}
