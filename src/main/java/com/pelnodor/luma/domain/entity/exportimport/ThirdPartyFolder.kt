package com.pelnodor.luma.domain.entity.exportimport

/**
 * Files of one folder page; isNextPageAvailable defaults to false, so a page without it counts as
 * the last one.
 */
data class ThirdPartyFolder(
    val folderId: String?,
    val folderName: String,
    val canAddChildren: Boolean,
    val canCreateFolder: Boolean,
    val files: List<ExportImportModel.FileModel>,
    val isNextPageAvailable: Boolean = false
)
