/*
 * Turns a touched gallery item into a media asset and applies it to the selection as an external
 * change. The class wraps this as a suspend block that takes a coroutine scope but does not use
 * it.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel

private suspend fun GalleryViewModel.updateGallerySelection(model: GalleryModel) =
    applySelection(
        toMediaAsset(model),
        addToSelection = when (currentState().multiselectionTouchType) {
            // Only Deselection mode removes the item; every other touch type adds it.
            MultiselectionTouchType.Deselection -> false
            else -> true
        },
        fromExternal = true
    )

/** GalleryItemTouchListener2's launch block: [updateGallerySelection] for the touched item. */
class UpdateGallerySelection(
    private val viewModel: GalleryViewModel,
    private val model: GalleryModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.updateGallerySelection(model)
    }
}
