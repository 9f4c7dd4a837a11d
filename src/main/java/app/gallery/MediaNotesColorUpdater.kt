/*
 * Merges the notes and color tag of the given media into the stored gallery Files entry with the
 * same src, then saves the result. Only Files entries wrapping video or audio are merged. In every
 * other case the passed media is saved as is, which may be null.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel

/**
 * Copies the notes and color tag of [media] onto the matching gallery file and saves the result.
 */

class MediaNotesColorUpdater(

    private val viewModel: GalleryViewModel,

    private val media: GalleryMediaModel?

) {

  suspend fun update() {

    // Takes the first GalleryModel whose gallerySrc equals the media's src. When media is null,
    // this compares against null.
    val currentName: GalleryModel? = viewModel.state.galleryList.filterIsInstance<GalleryModel>().find { model ->

      model.gallerySrc == this@MediaNotesColorUpdater.media?.src
    }

    // The color tag falls back to the stored one, but notes do not. For example, if media is null
    // or has no notes, the stored notes are replaced with an empty string.
    val currentName2: GalleryMediaModel? = when (currentName) {

      is GalleryModel.Files -> {

        when (currentName.galleryMediaModel) {

          is GalleryMediaModel.GalleryVideoModel -> {

            (currentName.galleryMediaModel as GalleryMediaModel.GalleryVideoModel).copy(

              colorTag =
                this@MediaNotesColorUpdater.media?.colorTag
                  ?: (currentName.galleryMediaModel as GalleryMediaModel.GalleryVideoModel).colorTag,

              notes = this@MediaNotesColorUpdater.media?.notes ?: "")
          }

          is GalleryMediaModel.GalleryAudioModel -> {

            (currentName.galleryMediaModel as GalleryMediaModel.GalleryAudioModel).copy(

              colorTag =
                this@MediaNotesColorUpdater.media?.colorTag
                  ?: (currentName.galleryMediaModel as GalleryMediaModel.GalleryAudioModel).colorTag,

              notes = this@MediaNotesColorUpdater.media?.notes ?: "")
          }

          else -> this@MediaNotesColorUpdater.media
        }
      }
      else -> this@MediaNotesColorUpdater.media
    }

    // The value passed here is null whenever media was null and no video or audio Files entry was
    // found.
    viewModel.saveGalleryMedia(media = currentName2)
  }
}
