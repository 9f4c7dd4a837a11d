/*
 * Lists gloom style variants and resolves a name to one of them by comparing internalName without
 * regard to case.
 */
package com.pelnodor.luma.domain.entity.filters.video.style

public enum class GloomStyleFilterType(public val internalName: String) {
    Gloom(internalName = "Gloom"),
    Photocopy(internalName = "Photocopy"),
    TimeFade(internalName = "Time Fade");

    public companion object {
        // Falls back to the last entry when no name matches
        public fun from(internalName: String): GloomStyleFilterType {
            val types = GloomStyleFilterType.values()
            // "time fade" returns TimeFade, and "TimeFade" lacks the space, matches nothing and
            // also returns TimeFade because it is last.
            return types.firstOrNull { internalName.equals(it.internalName, ignoreCase = true) } ?: types.last()
        }
    }
}
