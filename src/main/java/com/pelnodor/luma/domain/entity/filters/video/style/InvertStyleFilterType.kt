/*
 * Three invert mix variants named by internalName, with from() resolving a name to one of them
 * without regard to case.
 */
package com.pelnodor.luma.domain.entity.filters.video.style

public enum class InvertStyleFilterType(public val internalName: String) {
    InvertMix0(internalName = "Invert Mix0"),
    InvertMix1(internalName = "Invert Mix1"),
    InvertMix2(internalName = "Invert Mix2");

    public companion object {
        // Falls back to the last entry when no name matches
        public fun from(internalName: String): InvertStyleFilterType {
            val types = values()
            // "invert mix0" gives InvertMix0, while "Invert Mix 1", with a space before the digit,
            // matches nothing and gives InvertMix2.
            return types.firstOrNull { internalName.equals(it.internalName, ignoreCase = true) } ?: types.last()
        }
    }
}
