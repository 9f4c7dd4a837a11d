/*
 * Immutable snapshot of an export destination: its path and title, optional free space and
 * username, and whether sign-out is possible.
 */
package com.pelnodor.luma.domain.entity.exportimport.exporting

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

data class ExportDestinationInfo(
    val availableSpace: Long?,
    val username: String?,
    val isSignOutPossible: Boolean,
    val destination: ExportImportPath,
    val destinationTitle: String,
)
