package com.pelnodor.luma.ui.custom.project.window.infowindow

import app.infowindow.ProjectInfoAdapter
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended

/** The extended info list's adapter (app.infowindow.ProjectInfoAdapter). */
typealias ProjectInfoExtendedAdapter = ProjectInfoAdapter

/** The adapter's list of rows. */
val ProjectInfoAdapter.items: ArrayList<Any?>
    @Suppress("UNCHECKED_CAST") get() = projectInfos as ArrayList<Any?>

/**
 * The adapter with the view's callbacks; each row's item is turned into the values the callback
 * takes, as the Action classes of app.infowindow do. The stock clip row hands on its id and title
 * (ViewClickListener 14), which the claim dispute window shows.
 */
fun ProjectInfoExtendedAdapter(
    onEditNameClicked: (String) -> Unit,
    onEditNotesClicked: (String) -> Unit,
    onEditLayerTextClicked: (String, Int, Int) -> Unit,
    onChooseColorClicked: (Int) -> Unit,
    onValsaRaIdClicked: (Int?, String) -> Unit,
): ProjectInfoAdapter = ProjectInfoAdapter(
    { item: Any? -> onEditNameClicked((item as ProjectInfoExtended.EditableName).projectName) },
    { item: Any? -> onEditNotesClicked((item as ProjectInfoExtended.EditableNotes).notes) },
    { item: Any? ->
        val layer = item as ProjectInfoExtended.EditableTitleLayer
        onEditLayerTextClicked(layer.text, layer.id, layer.number)
    },
    { tag: Any? -> onChooseColorClicked((tag as ColorTag).id) },
    { id: Any?, title: Any? -> onValsaRaIdClicked(id as Int?, title as String) },
)
