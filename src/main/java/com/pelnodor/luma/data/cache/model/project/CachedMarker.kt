/*
 * Holds one cached project marker: its id, owning project id, name, color tag, position, and
 * creation and modification times stored as Long values.
 */
package com.pelnodor.luma.data.cache.model.project

import com.pelnodor.luma.domain.entity.project.color.ColorTag

data class CachedMarker(
    val markerId: Int,
    val ownerProjectId: Long,
    val name: String,
    val dateCreated: Long,
    val dateModified: Long,
    val colorTag: ColorTag,
    val position: Long
) {
    companion object {
        /**
         * KEY_PROJECT_LOCAL_ID copies this value, so both names always give the same column.
         */
        const val OWNER_PROJECT_ID_COLUMN = "owner_project_id"
        const val MARKER_ID_COLUMN = "marker_id"
        /** The owner column under the name the relation classes use. */
        const val KEY_PROJECT_LOCAL_ID = OWNER_PROJECT_ID_COLUMN
    }
}
