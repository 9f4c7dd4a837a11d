/*
 * Picks a loader for the given media source and hands it, together with the repository's context,
 * to c_2.u. The store's repository supplies the context, and the same viewType is passed to
 * whichever loader is chosen. The call suspends until c_2.u returns.
 */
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
import com.bumptech.glide.c_2

class SourceLoadCoroutine(
    private val source: MainMediaSource,
    private val store: ViewSortActions,
    private val viewType: ViewTypeDirectionType
) {

    suspend fun load() {
        // The cast requires the store's viewAndSortRepo to be a MediaRepository; any other type
        // throws ClassCastException before a source is examined.
        val holder = store.viewAndSortRepo as MediaRepository

        // Each listed source runs its own edit block on the repository's store; any other
        // source returns without loading.
        when (source) {
            // Every loader gets the same viewType and a null second argument, so the source alone
            // decides which loader runs.
            MainMediaSource.Files -> c_2.u(holder.context, AudioLoader(viewType, null))
            MainMediaSource.Imported -> c_2.u(holder.context, ViewTypeSortAction(viewType, null))
            MainMediaSource.FrameIO -> c_2.u(holder.context, FrameIoLoader(viewType, null))
            MainMediaSource.GNARBOX -> c_2.u(holder.context, ViewTypeDirectionAction(viewType, null))
            MainMediaSource.Media -> c_2.u(holder.context, ViewTypeDirectionSuspendLambda(viewType, null))
            MainMediaSource.Storyblocks -> c_2.u(holder.context, ViewTypeSortAction2(viewType, null))
            MainMediaSource.Titles -> c_2.u(holder.context, ViewTypeDirectionSuspendLambda2(viewType, null))
            MainMediaSource.Transition -> c_2.u(holder.context, SaveViewTypeDirectionCoroutine(viewType, null))
            MainMediaSource.WD -> c_2.u(holder.context, WdLoader(viewType, null))
            else -> Unit
        }
    }
}
