/*
 * Luma key presets, dark or light, keyed by display name.
 */
package com.pelnodor.luma.domain.entity.filters.video.key

enum class LumaKeyFilterType(val internalName: String) {
    DarkLumaKey("Dark Luma Key"),
    LightLumaKey("Light Luma Key");
    companion object {
        /**
         * Case-insensitive match, and anything unmatched falls back to DarkLumaKey.
         */
        fun from(internalName: String) =
            values().firstOrNull { internalName.equals(it.internalName, true) } ?: values().first()
    }
}
