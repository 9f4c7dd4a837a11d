/*
 * Lists comic style filter variants and resolves a name string to one of them.
 */
package com.pelnodor.luma.domain.entity.filters.video.style

public enum class ComicStyleFilterType(public val internalName: String) {
    Comic(internalName = "Comic"),
    ComicMix1(internalName = "Comic Mix1"),
    ComicMix2(internalName = "Comic Mix2");

    public companion object {
        // Falls back to the last entry when no name matches
        public fun from(internalName: String): ComicStyleFilterType {
            val types = values()
            // Compares against internalName ignoring case, so "comic mix1" gives ComicMix1, while
            // "ComicMix1" without the space gives ComicMix2.
            return types.firstOrNull { internalName.equals(it.internalName, ignoreCase = true) } ?: types.last()
        }
    }
}
