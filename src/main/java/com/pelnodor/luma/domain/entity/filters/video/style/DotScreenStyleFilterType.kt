/*
 * Lists dot screen style variants, and from() returns the first one whose internalName equals the
 * input ignoring case.
 */
package com.pelnodor.luma.domain.entity.filters.video.style

public enum class DotScreenStyleFilterType(public val internalName: String) {
    Dot(internalName = "Dot"),
    BigDot(internalName = "Big Dot"),
    DotMix(internalName = "Dot Mix");

    public companion object {
        // Falls back to the last entry when no name matches
        public fun from(internalName: String): DotScreenStyleFilterType {
            val types = values()
            // For example, "BIG DOT" gives BigDot, while "Square" matches nothing and gives
            // DotMix.
            return types.firstOrNull { internalName.equals(it.internalName, ignoreCase = true) } ?: types.last()
        }
    }
}
