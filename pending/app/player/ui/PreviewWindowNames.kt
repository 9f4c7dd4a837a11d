package app.player.ui

import app.storyline.StoryLineViewModel
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow

/*
 * The info window's data and close calls as the preview's updater makes them, and the storyline's
 * insert icon under the name the preview uses.
 */

/** Shows the project's info rows, short info and window type (updateProjectInfo). */
fun ProjectInfoWindow.setData(infos: List<ProjectInfoExtended>, smallInfo: String, type: InfoWindowType) {
    updateProjectInfo(infos, smallInfo, type)
}

/** Closes the window's open dialogs. */
fun ProjectInfoWindow.close() {
    dismissAllDialogs()
}

/** The insert-clip button's icon for the current paste mode (getInsertModeIcon). */
fun StoryLineViewModel.insertClipIcon(isTrimming: Boolean): Int = getInsertModeIcon(isTrimming)
