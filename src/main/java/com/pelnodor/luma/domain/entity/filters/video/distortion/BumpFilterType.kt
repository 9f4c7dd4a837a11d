/*
 * Maps a bump distortion label to its preset, ignoring case.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class BumpFilterType(val internalName: String) {
    Distort("Distort"),
    Tail("Tail"),
    Wide("Wide");

    companion object {
        /**
         * A label that matches no entry falls back to Distort, the first entry. Adding an entry
         * above Distort would change that default.
         */
        fun from(internalName: String): BumpFilterType =
            BumpFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: BumpFilterType.values().first()
    }
}
