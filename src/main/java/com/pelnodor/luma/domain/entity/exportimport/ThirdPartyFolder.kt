/*
 * Holds one folder of an external storage listing together with its files and paging flag; the
 * extra constructor maps a bit mask onto the primary one.
 */
package com.pelnodor.luma.domain.entity.exportimport

/**
 * folderId may be null; isNextPageAvailable is false unless a caller sets it.
 */
data class ThirdPartyFolder(
    val folderId: String?,
    val folderName: String,
    val canAddChildren: Boolean,
    val canCreateFolder: Boolean,
    val files: List<ExportImportModel.FileModel>,
    val isNextPageAvailable: Boolean = false
) {
    /** Java callers' form of the defaults constructor: bit 32 of [mask] leaves isNextPageAvailable at its default. */
    constructor(
        folderId: String?,
        folderName: String,
        canAddChildren: Boolean,
        canCreateFolder: Boolean,
        files: List<ExportImportModel.FileModel>,
        isNextPageAvailable: Boolean,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(folderId, folderName, canAddChildren, canCreateFolder, files, if (mask and 32 != 0) false else isNextPageAvailable)
}
