package com.pelnodor.luma.data.cache.model.title

import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.title.TitleLayer

/**
 * All fields have defaults, so an empty instance is valid; fileUri alone is nullable.
 */
data class CachedTitle(
    val id: Int = 0,
    val name: String = "",
    val titleLayers: List<TitleLayer> = emptyList(),
    val isCustom: Boolean = false,
    val fileName: String = "",
    val notes: String = "",
    val colorTag: ColorTag = ColorTag.White,
    val fileUri: String? = null
) {
    /**
     * Column names for the "titles" table; KEY_LAYERS is "layers" though the property is
     * titleLayers, so renaming either side needs the other kept in step.
     */
    companion object {
        const val TABLE_NAME = "titles"

        const val KEY_ID = "id"
        const val KEY_NAME = "name"
        const val KEY_LAYERS = "layers"
        const val KEY_FILE_NAME = "fileName"
        const val KEY_CUSTOM = "custom"
        const val KEY_NOTES = "notes"
        const val KEY_COLOR_TAG = "colorTag"
        const val KEY_FILE_URI = "fileUri"
    }
}
