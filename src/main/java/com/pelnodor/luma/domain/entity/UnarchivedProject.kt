/*
 * Bundles a Project with its files and an optional media-folder URI.
 */
package com.pelnodor.luma.domain.entity

data class UnarchivedProject(
    val project: Project,
    val files: List<UnarchivedFile>,
    val projectMediaFolderUri: String?
)
