/*
 * Immutable pair of a project id and new name; id defaults to -1.
 */
package com.pelnodor.luma.domain.entity.project.edit

data class RenameProject(
    val projectId: Long = -1,
    val newProjectName: String = ""
)
