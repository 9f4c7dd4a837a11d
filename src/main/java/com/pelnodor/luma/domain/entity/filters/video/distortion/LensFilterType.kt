/*
 * Maps a lens distortion label to its preset, ignoring case.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class LensFilterType(val internalName: String) {
    Refraction("Refraction"),
    Telescope("Telescope"),
    TorusLens("Torus Lens");

    companion object {

        /**
         * The fallback names Refraction directly rather than using the first entry, so reordering
         * the entries leaves the default unchanged.
         */
        fun from(internalName: String) =
            LensFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: Refraction
    }
}
