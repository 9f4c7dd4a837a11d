/*
 * Applies a Storyblocks display choice in three steps: stores its sort key in the gallery state,
 * passes the preference store and a StoryblocksDisplayOrderer to c_2.u, then reloads Storyblocks.
 */
package app.gallery

import app.media3.MediaRepository
import app.media3.StoryblocksDisplayOrderer
import com.bumptech.glide.c_2
import com.pelnodor.luma.domain.entity.viewsort.StoryblocksDisplay
import kotlinx.coroutines.CoroutineScope

class StoryblocksSortTask(
    private val display: StoryblocksDisplay,
    private val viewModel: GalleryViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** ViewActionAdapter 0's launch (the completion slot is null there). */
    constructor(display: StoryblocksDisplay, viewModel: GalleryViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(display, viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.run {
            // The state is set first, so the new key is in place before the preference call or the
            // reload can suspend or fail.
            setState(currentState.copy(valsaraSortOption = display.valsaraSortByKey))

            c_2.u(
                (viewSortActions.viewAndSortRepo as MediaRepository).preferenceStore,
                StoryblocksDisplayOrderer(display)
            )

            loadStoryblocks()
        }
    }
}
