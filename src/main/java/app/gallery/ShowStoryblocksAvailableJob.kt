/*
 * Turns off the gif card popup flag in view state, then emits an info message holding the resolved
 * string resource with a null first argument.
 */
package app.gallery

import app.model.InfoMessage
import com.luma_touch.lumafusion.edu.R

internal suspend fun GalleryViewModel.showStoryblocksAvailableJob() {
    setViewState(currentValue.copy(isShouldShowGifCardPopup = false))
    infoMessageFlow.emit(InfoMessage(null, stringResolver.resolve(R.string.lumafusion_storyblocks_is_available_now_from_the_library)))
}
