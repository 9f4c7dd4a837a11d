/*
 * Fixed set of import kinds, each a singleton tagged with a numeric id.
 */
package com.pelnodor.luma.domain.entity.exportimport.importing

sealed class ImportType(val id: Int) {
    object Media : ImportType(id = 1)
    object TitleMedia : ImportType(id = 2)
    object Project : ImportType(id = 3)
    object Presets : ImportType(id = 4)

    companion object {
        /**
         * Maps an id back to its kind, e.g. getById(3) returns Project; any id outside 1..4, such
         * as 0, throws IllegalArgumentException.
         */
        fun getById(id: Int): ImportType {
            return when (id) {
                1 -> Media
                2 -> TitleMedia
                3 -> Project
                4 -> Presets
                else -> throw IllegalArgumentException("Invalid ImportType#id!")
            }
        }
    }
}
