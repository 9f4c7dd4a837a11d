/*
 * Resolves a mirror, reflection or kaleidoscope preset from its display label, ignoring case. The
 * entries cover two plain reflections and four numbered kaleidoscope variants.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class KaleidoscopeFilterType(val internalName: String) {
    Mirror("Mirror"),
    Reflection("Reflection"),
    Kaleidoscope1("Kaleidoscope 1"),
    Kaleidoscope2("Kaleidoscope 2"),
    Kaleidoscope3("Kaleidoscope 3"),
    Kaleidoscope4("Kaleidoscope 4");

    companion object {
        /**
         * "KALEIDOSCOPE 3" gives Kaleidoscope3. "Kaleidoscope 5" matches nothing and falls back to
         * Mirror, the first entry.
         */
        fun from(internalName: String): KaleidoscopeFilterType =
            KaleidoscopeFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: KaleidoscopeFilterType.values().first()
    }
}
