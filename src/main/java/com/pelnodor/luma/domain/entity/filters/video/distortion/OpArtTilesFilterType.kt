/*
 * Maps a tile distortion label to its preset by a case-insensitive comparison of whole labels.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class OpArtTilesFilterType(val internalName: String) {
    OpArt("Opt Art"),
    Angles("Angles"),
    GlassDistort("Glass Distort");

    companion object {
        /**
         * The input must equal an internalName apart from case, for example "angles" gives Angles.
         * Anything else falls back to OpArt, the first entry.
         */
        fun from(internalName: String): OpArtTilesFilterType =
            OpArtTilesFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: OpArtTilesFilterType.values().first()
    }
}
