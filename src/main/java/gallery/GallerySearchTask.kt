package gallery

import app.gallery.GalleryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by app.projectinfo.MediaEventHandler (kind 1) when a segment of the gallery title's
 * path is tapped: [path] is the folder path up to that segment (the title without the media
 * source's name, "◂" turned into "/"), after the storyblocks search state has been reset.
 * Behaviour not shown by any caller: no file shows the search it runs, and the gallery view model
 * has no folder search to hand the path to, so nothing more is done.
 */
class GallerySearchTask(
    private val viewModel: GalleryViewModel,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
