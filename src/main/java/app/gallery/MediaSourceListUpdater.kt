/*
 * Rewrites the stored media sources for one location so that each source's position equals its
 * index in items.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem
import com.pelnodor.luma.domain.entity.gallery.media.MediaSource

/**
 * Stores the gallery sources in their list order for [location].
 */

class MediaSourceListUpdater(

    private val location: SourceLocation,

    private val viewModel: GalleryViewModel,

    private val items: List<EditSourceItem.SourceItem.Gallery>

) {

  suspend fun update() {

    // The index is named it. For example, the third item gets position 2, and every source gets
    // the same location.
    viewModel.mediaSourcesStateLoader.mediaSourceRepository.updateMediaSources(
      this@MediaSourceListUpdater.items.mapIndexed { it, source ->
        MediaSource(
          source.id,
          it,
          source.isSelected,
          source.source,
          this@MediaSourceListUpdater.location)
      })
  }
}
