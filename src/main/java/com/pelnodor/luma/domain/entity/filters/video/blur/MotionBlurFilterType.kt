/*
 * Looks up a motion or swish blur preset by its display label, matching whole labels
 * case-insensitively.
 */
package com.pelnodor.luma.domain.entity.filters.video.blur

enum class MotionBlurFilterType(val internalName: String) {
    Motion20("Motion 20"),
    Motion40("Motion 40"),
    Motion80("Motion 80"),
    Swish1("Swish 1"),
    Swish2("Swish 2"),
    Swish3("Swish 3");

    companion object {

        /**
         * "swish 2" resolves to Swish2. "Swish 4" matches nothing and falls back to the first
         * declared entry, Motion20.
         */
        fun from(internalName: String) : MotionBlurFilterType =
            MotionBlurFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: MotionBlurFilterType.values().first()
    }
}
