/*
 * Immutable pair of a project id and new notes; id defaults to -1.
 */
package com.pelnodor.luma.domain.entity.project.edit

data class EditProjectNotes(
    val projectId: Long = -1,
    val newNotes: String = ""
)
