/*
 * Pixellate style choices, each tied to its display name.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class PixellateFilterType(val internalName: String) {
    Pixellate1("Pixelate 1"),
    Pixellate2("Pixelate 2"),
    Pixellate3("Pixelate 3");

    companion object {
        /**
         * Case is ignored, so "pixelate 2" gives Pixellate2, and any unmatched name gives
         * Pixellate1.
         */
        fun from(internalName: String) =
            values().firstOrNull { internalName.equals(it.internalName, true) } ?: values().first()
    }
}
