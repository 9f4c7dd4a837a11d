/*
 * Six edge-based style variants, each carrying the internalName string that from() matches against
 * to look it up.
 */
package com.pelnodor.luma.domain.entity.filters.video.style

public enum class EdgeWorkStyleFilterType(public val internalName: String) {
    Lithograph(internalName = "Lithograph"),
    EdgeWork(internalName = "Edge Work"),
    PopArt(internalName = "Pop Art"),
    Abstract(internalName = "Abstract"),
    LithoMix(internalName = "Litho Mix"),
    EdgeMix(internalName = "Edge Mix");

    public companion object {
        // Falls back to the last entry when no name matches
        public fun from(internalName: String): EdgeWorkStyleFilterType {
            val types = values()
            // Scans in declaration order without regard to case, so "pop art" gives PopArt and any
            // unmatched name gives EdgeMix, the sixth entry.
            return types.firstOrNull { internalName.equals(it.internalName, ignoreCase = true) } ?: types.last()
        }
    }
}
