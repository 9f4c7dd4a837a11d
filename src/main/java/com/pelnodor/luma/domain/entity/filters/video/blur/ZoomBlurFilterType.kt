/*
 * Resolves a zoom blur preset from its display label, ignoring case.
 */
package com.pelnodor.luma.domain.entity.filters.video.blur

enum class ZoomBlurFilterType(val internalName: String) {
    ShortZoom("Short Zoom"),
    Zoom("Zoom"),
    LongZoom("Long Zoom");

    companion object {

        /**
         * Matching compares whole strings, so "long zoom" gives LongZoom rather than Zoom. Any
         * unknown label gives ShortZoom.
         */
        fun from(internalName: String): ZoomBlurFilterType =
            ZoomBlurFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: ZoomBlurFilterType.values().first()
    }
}
