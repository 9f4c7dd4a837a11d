package com.pelnodor.luma.domain.entity.project.info

/** Writes [name] into the name row; returns that row's index, or -1 when there is none. */
fun List<ProjectInfoExtended>.changeProjectName(name: String): Int {
    val index = indexOfFirst { it is ProjectInfoExtended.EditableName }
    if (index >= 0) (this[index] as ProjectInfoExtended.EditableName).projectName = name
    return index
}

/** Writes [notes] into the notes row; returns that row's index, or -1 when there is none. */
fun List<ProjectInfoExtended>.changeNotes(notes: String): Int {
    val index = indexOfFirst { it is ProjectInfoExtended.EditableNotes }
    if (index >= 0) (this[index] as ProjectInfoExtended.EditableNotes).notes = notes
    return index
}

/** Writes [text] into the row of text layer [number]; returns that row's index, or -1. */
fun List<ProjectInfoExtended>.changeLayerText(number: Int, text: String): Int {
    val index = indexOfFirst { it is ProjectInfoExtended.EditableTitleLayer && it.number == number }
    if (index >= 0) (this[index] as ProjectInfoExtended.EditableTitleLayer).text = text
    return index
}
