/*
 * Resolves a hexagonal pixellate preset from its label, such as "Hex Pix 2", ignoring case.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class HexPixellateFilterType(val internalName: String) {
    HexPix1("Hex Pix 1"),
    HexPix2("Hex Pix 2"),
    HexPix3("Hex Pix 3");

    companion object {
        /**
         * The spaces are part of the label, so "HexPix2" matches nothing and falls back to
         * HexPix1.
         */
        fun from(internalName: String): HexPixellateFilterType =
            HexPixellateFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: HexPixellateFilterType.values().first()
    }
}
