/*
 * Clears any active search, loads every media source off the main thread, then opens the source
 * window with them. The two state updates are separate, so the reset is visible before the load
 * finishes.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.MediaSearchIconState
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType
import com.pelnodor.luma.domain.entity.gallery.NotFoundPanelState
import com.pelnodor.luma.domain.entity.gallery.SearchMediaLibrary
import com.pelnodor.luma.domain.entity.gallery.media.AllMediaSourcesState
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resets an active search, then opens the media source window with all loaded sources.
 */

class MediaSourceWindowRefresher(

    private val viewModel: GalleryViewModel

) {

  suspend fun refresh() {

    // The reset runs when search is shown or a query remains. It also forces single selection.
    if (viewModel.state.showSearch || viewModel.state.query.isNotEmpty()) {

      val close = viewModel.state

      viewModel.updateState(
        close.copy(
          mediaSelectionType = MediaSelectionType.Single,
          showSearch = false,
          searchMediaLibrary = SearchMediaLibrary.Current,
          notFoundPanelState = NotFoundPanelState.Closed,
          mediaSearchIconState = MediaSearchIconState.MediaSource,
          query = ""))
    }

    // Loading runs on Dispatchers.IO, and the following update resumes on the caller's context.
    val allSources: AllMediaSourcesState =
      withContext(Dispatchers.IO) { viewModel.mediaSourcesStateLoader.loadAllMediaSources() }

    // The state is read again rather than reusing close, so the search reset above is kept.
    viewModel.updateState(
      viewModel.state.copy(
        mediaSourceWindowState = MediaSourceWindowState.WindowOpen(allSources)))
  }
}
