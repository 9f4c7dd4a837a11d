/*
 * Maps Bloom style filter names to enum entries by matching internalName without regard to case.
 */
package com.pelnodor.luma.domain.entity.filters.video.style

public enum class BloomStyleFilterType(public val internalName: String) {
    Bloom(internalName = "Bloom"),
    BloomBig(internalName = "Bloom Big"),
    Fog(internalName = "Fog");

    public companion object {
        // Falls back to the last entry when no name matches
        public fun from(internalName: String): BloomStyleFilterType {
            val types = values()
            // Matching uses internalName, spaces included, not the constant name, so "bloom big"
            // gives BloomBig but "BloomBig" gives Fog.
            return types.firstOrNull { internalName.equals(it.internalName, ignoreCase = true) } ?: types.last()
        }
    }
}
