/*
 * Brings a chosen folder into view and clicks its item once it shows up in the gallery list. Each
 * attempt switches the main source by the item's location, pushes the folder as a gallery model,
 * waits, then searches currentState for the item's uniqueId. A hit sends
 * PerformGalleryItemClickAction.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlinx.coroutines.delay

internal suspend fun GalleryViewModel.scanGalleryIndex(
    selectedMedia: Pair<GalleryMediaModel.GalleryFolderModel, GalleryMediaModel>?
) {
    var foundIndex = -1
    var scanIndex = 0
    // Opens the matching folder and waits for its item to show up, up to three attempts
    while (scanIndex < 3) {
        val folderModel = selectedMedia?.first
        val queryResult = selectedMedia?.second

        // With a null pair, the loop still runs three times, does nothing and ends without a
        // click.
        if (folderModel != null && queryResult != null) {
            when (queryResult.userMediaLocation) {
                UserMediaLocation.Media -> {
                    updateSource(MainMediaSource.Media, null)
                    addGalleryModel(GalleryModel.Media(folderModel))
                }
                UserMediaLocation.Imported -> {
                    updateSource(MainMediaSource.Imported, null)
                    addGalleryModel(GalleryModel.Files(folderModel))
                }
                else -> {
                    updateSource(MainMediaSource.Files, null)
                    addGalleryModel(GalleryModel.Files(folderModel))
                }
            }

            // Gives the state 350 ms to reflect the new folder before searching, so three misses
            // wait 1050 ms in total.
            delay(350)

            val newFound = currentState().galleryList.indexOfFirst { (it as? GalleryModel)?.uniqueId == queryResult.uniqueId }
            foundIndex = newFound
        }
        if (foundIndex != -1) {
            sendAction(PerformGalleryItemClickAction(foundIndex))
            return
        }
        scanIndex++
    }
}
