/*
 * Maps a sharpen label such as "Sharp 1.5x" to its preset, ignoring case.
 */
package com.pelnodor.luma.domain.entity.filters.video.blur

enum class SharpenFilterType(val internalName: String) {
    Sharp1("Sharp 1x"),
    Sharp1_5("Sharp 1.5x"),
    Sharp2("Sharp 2x");

    companion object {

        /**
         * "SHARP 1.5X" gives Sharp1_5. A label without the trailing x, such as "Sharp 2", gives
         * Sharp1.
         */
        fun from(internalName: String): SharpenFilterType =
            SharpenFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: SharpenFilterType.values().first()
    }
}
