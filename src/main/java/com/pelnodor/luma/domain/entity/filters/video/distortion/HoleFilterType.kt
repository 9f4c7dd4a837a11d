/*
 * Maps a hole distortion label to its preset by a case-insensitive comparison of whole labels.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class HoleFilterType(val internalName: String) {
    SmallHole("Small Hole"),
    Hole("Hole"),
    BigHole("Big Hole");

    companion object {
        /**
         * "hole" gives Hole rather than SmallHole or BigHole. An unrecognised label gives
         * SmallHole, the first entry.
         */
        fun from(internalName: String): HoleFilterType =
            HoleFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: HoleFilterType.values().first()
    }
}
