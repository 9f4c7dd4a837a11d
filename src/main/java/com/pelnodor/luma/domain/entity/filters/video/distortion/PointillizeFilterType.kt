/*
 * Pointillize style choices, each tied to its display name.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class PointillizeFilterType(val internalName: String) {
    Pointillize("Pointillize"),
    Seurat("Seurat"),
    Screen("Screen");

    companion object {
        /**
         * Matches ignoring case, so "SEURAT" gives Seurat, and any unmatched name falls back to
         * Pointillize.
         */
        fun from(internalName: String) =
            values().firstOrNull { internalName.equals(it.internalName, true) }
                ?: values().first()
    }
}
