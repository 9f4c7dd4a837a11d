/*
 * Defines the four preview choices as singletons that each pair a numeric id with a string
 * resource, and finds them by reflection over the sealed subclasses.
 */
package com.pelnodor.luma.domain.entity

import com.luma_touch.lumafusion.edu.R

sealed class AdvancedSettingsPreview(val id: Int, val nameRes: Int) {

    object Fastest : AdvancedSettingsPreview(0, R.string.preview_fastest)
    object Balanced : AdvancedSettingsPreview(1, R.string.preview_balanced)
    object Good : AdvancedSettingsPreview(2, R.string.preview_good)
    object Best : AdvancedSettingsPreview(3, R.string.preview_best)

    override fun toString(): String {
        /**
         * Returns the resource id as digits, not the resolved text.
         */
        return nameRes.toString()
    }

    companion object {

        fun fromId(id: Int): AdvancedSettingsPreview {
            return AdvancedSettingsPreview::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .firstOrNull { it.id == id } ?: Balanced
        }

        fun getList(): List<AdvancedSettingsPreview> {
            return AdvancedSettingsPreview::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .sortedBy { it.id }
        }
    }
}
