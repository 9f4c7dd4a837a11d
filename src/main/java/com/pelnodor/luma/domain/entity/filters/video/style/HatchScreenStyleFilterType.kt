/*
 * Hatch screen style variants, each keyed by internalName, where from() turns a name string back
 * into an entry.
 */
package com.pelnodor.luma.domain.entity.filters.video.style

public enum class HatchScreenStyleFilterType(public val internalName: String) {
    Hatched(internalName = "Hatched"),
    Stripes(internalName = "Stripes"),
    HatchMix(internalName = "Hatch Mix");

    public companion object {
        // Falls back to the last entry when no name matches
        public fun from(internalName: String): HatchScreenStyleFilterType {
            val types = values()
            // For example, "stripes" gives Stripes, and "Hatched Mix" differs from "Hatch Mix" and
            // falls back to HatchMix.
            return types.firstOrNull { internalName.equals(it.internalName, ignoreCase = true) } ?: types.last()
        }
    }

}
