/*
 * Cached import source with an integer type code, an ordering position and an in-use flag. The
 * companion constants name its table and each column.
 */
package com.pelnodor.luma.data.cache.model

data class CachedImportSource(
    val id: Int = 0,
    val importType: Int,
    val position: Int,
    val isInUse: Boolean
) {

    companion object {

        const val TABLE_NAME = "import_source"

        const val KEY_ID = "id"

        const val KEY_IMPORT_TYPE = "import_type"

        const val KEY_POSITION = "position"

        const val KEY_IS_IN_USE = "is_in_use"
    }
}
