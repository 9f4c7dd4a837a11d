package app.player.ui

import android.view.View
import app.addclip.AddClipMode
import app.storyline.StoryLineViewModel
import com.pelnodor.luma.domain.entity.MediaAsset

/* Names PlayerViewLoader uses for what the image preview and the storyline have (as TitlePreviewNames for the title preview). */

/** The add-clip mode of an insert request (track index, clips): StoryLineViewModel.getInsertPermission. */
fun StoryLineViewModel.getAddClipMode(request: Pair<Int, List<MediaAsset>>): AddClipMode = getInsertPermission(request)

/** Shows the add-clip window at [anchor] in [mode] (the fragment's AddClipModeWindow, as the title preview shows it). */
fun ImagePreviewFragment.initRootView(anchor: View, mode: AddClipMode) {
    imageAdapterDelegate.show(anchor, mode)
}
