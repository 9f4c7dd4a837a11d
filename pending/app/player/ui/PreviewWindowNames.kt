package app.player.ui

import app.model.SizeMode
import app.storyline.StoryLineViewModel
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow

/*
 * The info window's callbacks as ImagePreviewFragment sets them (its InfoWindowCallback takes the
 * text first and a ColorTag), and the storyline's insert icon under the name the preview uses.
 */

fun ProjectInfoWindow.setOnNameChanged(callback: (String, InfoWindowType) -> Any?) {
    onNameChanged = { type, name -> callback(name, type) }
}

fun ProjectInfoWindow.setOnNotesChanged(callback: (String, InfoWindowType) -> Any?) {
    onNotesChanged = { notes, type -> callback(notes, type) }
}

/** The window reports a tag by its id; the callback gets the tag (White for an unknown id). */
fun ProjectInfoWindow.setOnColorTagChanged(callback: (ColorTag, InfoWindowType) -> Any?) {
    onColorTagChanged = { id, type ->
        val tag = ColorTag::class.sealedSubclasses.mapNotNull { it.objectInstance }.firstOrNull { it.id == id }
        callback(tag ?: ColorTag.White, type)
    }
}

fun ProjectInfoWindow.setOnPanelTypeChanged(callback: (SizeMode) -> Unit) {
    onPanelTypeChanged = callback
}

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
