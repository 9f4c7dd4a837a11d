/*
 * Resolves a pinch preset from its display label, ignoring case.
 */
package com.pelnodor.luma.domain.entity.filters.video.distortion

enum class PinchFilterType(val internalName: String) {
    BigPinch("Big Pinch"),
    SmallPinch("Small Pinch"),
    Butterfly("Butterfly");

    companion object {
        /**
         * "butterfly" gives Butterfly. An unknown label gives BigPinch because it is declared
         * first, not SmallPinch.
         */
        fun from(internalName: String): PinchFilterType =
            PinchFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: PinchFilterType.values().first()
    }
}
