/*
 * Represents one cached media source by its id, position, selection flag and in-use flag, which
 * has no default.
 */
package com.pelnodor.luma.data.cache.model

data class CachedMediaSource(
    val id: Int = 0,
    val sourcePosition: Int = 0,
    val isSelected: Boolean = false,
    val isInUse: Boolean
) {
    /**
     * Table and column names; each key string equals the name of the property it labels.
     */
    companion object {
        const val TABLE_NAME = "media_source"
        const val KEY_ID = "id"
        const val KEY_POSITION = "sourcePosition"
        const val KEY_SELECTED = "isSelected"
        const val KEY_IS_IN_USE = "isInUse"
    }
}
