/*
 * Immutable value that holds a folder's id and name, with data-class equality, copy and
 * destructuring.
 */
package com.pelnodor.luma.domain.entity.exportimport.exporting

data class ExportCreatedFolderInfo(
    val id: String,
    val name: String,
)
