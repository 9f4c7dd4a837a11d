/*
 * Applies a resolved color tag to whichever selection the ColorTagState variant names, and can be
 * launched directly as a coroutine body. For files and media, it first rewrites the in-memory
 * gallery list so the matching items carry the new tag, then persists the tag through the
 * repository or interactor. The valsara variant only persists.
 */
package app.gallery

import app.gallery.GalleryUiState as GalleryScreenState
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.project.color.ColorTagState

/**
 * Applies the color tag chosen in [state] to the selected files, media or valsara.
 */

class ColorTagApplier(

    private val state: ColorTagState,

    private val viewModel: GalleryViewModel

) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

  /** DelegatingFunction 18's launch (the completion slot is null there). */
  constructor(state: ColorTagState, viewModel: GalleryViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    this(state, viewModel)

  /**
   * The scope is ignored, so launching this object is the same as calling apply.
   */
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = apply()

  suspend fun apply() {

    val colorTagState: ColorTagState = this@ColorTagApplier.state

    // Any ColorTagState that is not one of the three gallery variants falls through to the empty
    // else branch and changes nothing.
    when (colorTagState) {

      is ColorTagState.GalleryColorTag.Files -> {

        // The tag is resolved once from the state and the current file selection, and that same
        // value is used for both the list update and the repository call.
        val currentTagId = viewModel.resolveColorTag(this@ColorTagApplier.state, viewModel.state.selectedFilesUris)
        val filesState: GalleryScreenState = viewModel.state

        // The false flag is passed unchanged to updateFilesList, and non-selected items are kept
        // as they are.
        viewModel.updateFilesList(
          GalleryModel.filterGalleryMediaModels(viewModel.state.galleryList).map { it: GalleryMediaModel ->
            // Files are matched by their device uri when one is known
            val currentTagId0: String = it.realDeviceFileUri ?: it.src

            when {
              // An item with a device uri matches only by that uri, so its src in the selection
              // alone does not tag it.
              filesState.selectedFilesUris.contains(currentTagId0) -> it.updateColorTag(currentTagId)
              else -> it
            }
          },
          false)

        // The selection is read again from state here, after the in-memory list was updated.
        viewModel.fileSourceRepository.applyColorTag(viewModel.state.selectedFilesUris, currentTagId)
      }

      is ColorTagState.GalleryColorTag.Media -> {

        val currentTagId = viewModel.resolveColorTag(this@ColorTagApplier.state, viewModel.state.selectedMediaSrcList)
        val mediaState: GalleryScreenState = viewModel.state

        // Media items are matched on src alone against selectedMediaSrcList. Unlike the files
        // branch, no flag is passed.
        viewModel.updateGalleryList(
          GalleryModel.filterGalleryMediaModels(viewModel.state.galleryList).map { it: GalleryMediaModel ->
            val currentPosition = it.src

            when {
              mediaState.selectedMediaSrcList.contains(currentPosition) -> it.updateColorTag(currentTagId)
              else -> it
            }
          })

        // As with files, storage is updated only after the list has been rewritten.
        viewModel.mediaLibraryInteractor.changeMediaColorTag(viewModel.state.selectedMediaSrcList, currentTagId)
      }

      is ColorTagState.GalleryColorTag.Valsara -> {

        val itemOrNull: Int? = colorTagState.currentValsaraId

        when {
          // Without a current valsara id nothing is resolved or stored.
          itemOrNull != null -> {

            val id: Int = itemOrNull
            // The valsara id is passed by name in place of a selection list.
            val colorTag = viewModel.resolveColorTag(this@ColorTagApplier.state, valsaraId = id)
            viewModel.storyblocksRepository.updateColorTag(id, colorTag)
            }
          else -> {}
        }
      }

      else -> {}
    }
  }
}
