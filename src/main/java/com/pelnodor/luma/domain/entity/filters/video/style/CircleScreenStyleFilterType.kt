/*
 * Resolves circle screen style names to enum entries through a case-insensitive search of
 * internalName.
 */
package com.pelnodor.luma.domain.entity.filters.video.style

public enum class CircleScreenStyleFilterType(public val internalName: String) {
    Circular(internalName = "Circular"),
    Target(internalName = "Target"),
    SoftCircles(internalName = "Soft Circles");

    public companion object {
        // Falls back to the last entry when no name matches
        public fun from(internalName: String): CircleScreenStyleFilterType {
            val types = values()
            // For example, "soft circles" yields SoftCircles, and an unknown name such as "Spiral"
            // also yields SoftCircles, the last entry.
            return types.firstOrNull { internalName.equals(it.internalName, ignoreCase = true) } ?: types.last()
        }
    }
}
