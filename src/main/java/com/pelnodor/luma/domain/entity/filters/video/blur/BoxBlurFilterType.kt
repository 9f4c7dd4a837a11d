/*
 * Resolves a box blur preset from its display label, ignoring case; a label that matches no entry
 * yields BoxBlur20.
 */
package com.pelnodor.luma.domain.entity.filters.video.blur

enum class BoxBlurFilterType(val internalName: String) {
    BoxBlur20("Box Blur 20"),
    BoxBlur40("Box Blur 40"),
    BoxBlur80("Box Blur 80");

    companion object {

        /**
         * The fallback is values().first(), so moving another entry to the top changes the
         * default.
         */
        fun from(internalName: String) =
            BoxBlurFilterType.values().firstOrNull { it.internalName.equals(
                other = internalName,
                ignoreCase = true
            ) } ?: BoxBlurFilterType.values().first()
    }
}
