package com.pelnodor.luma.domain.entity.filters.video.style

/**
 * False color style variants keyed by their stored display names.
 */
public enum class FalseColorStyleFilterType(public val internalName: String) {
    OldRed("Old Red"),
    Christmas("Christmas"),
    Blues("Blues");

    public companion object {
        // Falls back to the last entry when no name matches
        public fun from(internalName: String): FalseColorStyleFilterType {
            // Case-insensitive match; an unknown name resolves to Blues because it is declared
            // last.
            val types = values()
            return types.firstOrNull { internalName.equals(it.internalName, ignoreCase = true) } ?: types.last()
        }
    }
}
