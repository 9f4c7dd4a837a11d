/*
 * Looks up a crystallize preset by its display label, ignoring case.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class CrystallizeFilterType(val internalName: String) {
    TinyCrystals("Tiny Crystals"),
    Crystals("Crystals"),
    BigCrystals("Big Crystals");

    companion object {
        /**
         * Only whole labels match, so "Crystals" gives Crystals rather than TinyCrystals or
         * BigCrystals. Any label that matches no entry gives TinyCrystals, the first entry.
         */
        fun from(internalName: String): CrystallizeFilterType =
            CrystallizeFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: CrystallizeFilterType.values().first()
    }
}
