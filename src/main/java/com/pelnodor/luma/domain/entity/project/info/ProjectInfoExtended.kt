package com.pelnodor.luma.domain.entity.project.info

import androidx.annotation.StringRes
import com.pelnodor.luma.domain.entity.project.color.ColorTag

/**
 * One row of the info window. The editable rows keep their text in a var, so an edit from its
 * dialog is written into the row in place (see ProjectInfo.kt) and only that row is redrawn.
 */
sealed class ProjectInfoExtended {

    data class EditableName(var projectName: String) : ProjectInfoExtended()

    data class EditableNotes(var notes: String) : ProjectInfoExtended()

    /** A text layer of a title clip: the clip's id and the layer's number among its text layers. */
    data class EditableTitleLayer(val id: Int, val number: Int, var text: String) : ProjectInfoExtended()

    data class ShortInfo(val info: String) : ProjectInfoExtended()

    /** A label given as a string resource with its value. */
    data class InfoId(@StringRes val infoTitleId: Int, val infoTitleValue: String) : ProjectInfoExtended()

    data class InfoString(val infoTitle: String, val infoTitleValue: String) : ProjectInfoExtended()

    /** A section title. */
    data class Title(@StringRes val titleId: Int) : ProjectInfoExtended()

    /** One finished export: when, where it went, and what it was. */
    data class Exports(
        val dateTime: String,
        val exportedFileDestination: String,
        val exportFileInfo: String,
    ) : ProjectInfoExtended()

    data class ColorTagPanel(val colorTag: ColorTag) : ProjectInfoExtended()

    /** The stock clip's id row; tapping it opens the clip's page. */
    data class ValsaRaId(val title: String, val description: String, val valsaRaId: Int) : ProjectInfoExtended()
}
