/*
 * Chroma key presets, each keyed by the display name used to look it up.
 */
package com.pelnodor.luma.domain.entity.filters.video.key

enum class ChromaKeyFilterType(val internalName: String) {
    GreenScreenKey("Green Screen Key"),
    BlueScreenKey("Blue Screen Key"),
    OceanKey("Ocean Key"),
    BlueSkyKey("Blue Sky Key");

    companion object {
        /**
         * Ignores case, and an empty or unknown name falls back to GreenScreenKey.
         */
        fun from(internalName: String) =
            values().firstOrNull { internalName.equals(it.internalName, true) }
                ?: values().first()
    }
}
