/*
 * Resolves a bulge preset from its display label by a case-insensitive comparison of whole labels.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class BulgeFilterType(val internalName: String) {
    SmallBump("Small Bump"),
    Bump("Bump"),
    BigBump("Big Bump");

    companion object {
        /**
         * "big bump" gives BigBump. An empty or unknown label gives SmallBump, because it is
         * declared first.
         */
        fun from(internalName: String): BulgeFilterType =
            BulgeFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: BulgeFilterType.values().first()
    }
}
