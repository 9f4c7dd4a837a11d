package app.media.coroutine

import app.media3.AudioLoader
import app.media3.FrameIoLoader
import app.media3.MediaRepository
import app.media3.SaveViewTypeDirectionCoroutine
import app.media3.ViewTypeDirectionAction
import app.media3.ViewTypeDirectionSuspendLambda
import app.media3.ViewTypeDirectionSuspendLambda2
import app.media3.ViewTypeSortAction
import app.media3.ViewTypeSortAction2
import app.media3.WdLoader
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlinx.coroutines.withContext

/**
 * Runs the loader for one media source, passing the chosen view type and direction through to it.
 */
class SourceLoadCoroutine(
    private val source: MainMediaSource,
    private val store: AudioChunkBuffer,
    private val viewType: ViewTypeDirectionType
) {

    suspend fun load() {
        // The cast throws ClassCastException if the buffer's holder is not a MediaRepository, so
        // callers must supply one.
        val holder = store.holder as MediaRepository

        // Each listed source runs its own element merged into the repository context; any other
        // source returns without loading.
        when (source) {
            MainMediaSource.Files -> withContext(holder.context, AudioLoader(viewType))
            MainMediaSource.Imported -> withContext(holder.context, ViewTypeSortAction(viewType))
            MainMediaSource.FrameIO -> withContext(holder.context, FrameIoLoader(viewType))
            MainMediaSource.GNARBOX -> withContext(holder.context, ViewTypeDirectionAction(viewType))
            MainMediaSource.Media -> withContext(holder.context, ViewTypeDirectionSuspendLambda(viewType))
            MainMediaSource.Storyblocks -> withContext(holder.context, ViewTypeSortAction2(viewType))
            MainMediaSource.Titles -> withContext(holder.context, ViewTypeDirectionSuspendLambda2(viewType))
            MainMediaSource.Transition -> withContext(holder.context, SaveViewTypeDirectionCoroutine(viewType))
            MainMediaSource.WD -> withContext(holder.context, WdLoader(viewType))
            else -> Unit
        }
    }
}
