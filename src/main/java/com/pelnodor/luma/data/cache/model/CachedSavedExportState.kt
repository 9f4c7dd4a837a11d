/*
 * Stores saved export choices as a destination id, an export type id and a current folder id
 * string.
 */
package com.pelnodor.luma.data.cache.model

data class CachedSavedExportState(
    val destinationId: Int,
    val exportTypeId: Int,
    val currentFolderId: String
) {
    /**
     * Key strings, each equal to the name of the property it labels.
     */
    companion object {
        const val KEY_DESTINATION_ID = "destinationId"
        const val KEY_EXPORT_TYPE_ID = "exportTypeId"
        const val KEY_CURRENT_FOLDER_ID = "currentFolderId"
    }
}
