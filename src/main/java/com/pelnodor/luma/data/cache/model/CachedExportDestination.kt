/*
 * Cached export destination with an integer type code, an ordering position and an in-use flag.
 * The companion constants give the table name and the column key for each field.
 */
package com.pelnodor.luma.data.cache.model

data class CachedExportDestination(
    val id: Int = 0,
    val exportType: Int,
    val position: Int,
    val isInUse: Boolean
) {

    companion object {

        const val TABLE_NAME = "export_destination"

        const val KEY_ID = "id"

        const val KEY_EXPORT_TYPE = "export_type"

        const val KEY_POSITION = "position"

        const val KEY_IS_IN_USE = "is_in_use"
    }
}
