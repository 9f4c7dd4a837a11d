/*
 * Converts a colour filter label into its enum entry. Matching ignores case, and the lookup falls
 * back to Original when no label matches. The internalName strings include spaces, hyphens and
 * symbols, for example "Anti-Green" and "B&W", so callers must pass the label exactly as written
 * here apart from case.
 */
package com.pelnodor.luma.domain.entity.filters.video.color

import kotlin.math.absoluteValue

enum class ColorFilterType(val internalName: String) {
    Original("Original"),
    AntiGreen("Anti-Green"),
    CoolIt("Cool-it"),
    WarmUp("Warm-up"),
    Contrast("Contrast"),
    HighContrast("High Contrast"),
    DarkContrast("Dark Contrast"),
    ShadowUp("ShadowUp"),
    Vibrance("Vibrance"),
    Faded25("Faded 25"),
    Faded50("Faded 50"),
    Sat130("Sat 130"),
    Sat110("Sat 110"),
    Dream("Dream"),
    MiniMart("Mini Mart"),
    SolarFlare("Solar Flare"),
    Polaroid("Polaroid"),
    BW("B&W"),
    Noir("Noir"),
    NoirNight("Noir Night"),
    Yesterday("Yesterday"),
    Yesteryear("Yesteryear"),
    Tintype("Tintype"),
    Chrome("Chrome"),
    Grunge("Grunge"),
    Dusk("Dusk"),
    Moonlight("Moonlight"),
    Midnight("Midnight"),
    WhoDoneIt("Who done it"),
    Summer("Summer"),
    Winter("Winter"),
    Autumn("Autumn"),
    Spring("Spring"),
    Invert("Invert"),
    Martian("Martian"),
    Psychedelic("Psychedelic"),
    Blast("Blast"),
    Blue("Blue"),
    Orange("Orange"),
    Green("Green"),
    Red("Red"),
    BlueWash("Blue wash"),
    GreenWash("Green wash"),
    RedWash("Red wash"),
    Sepia("Sepia");

    companion object {
        /**
         * Two tests filter each entry before the case-insensitive equality check. The first skips
         * any entry whose label length differs from the input by more than two; for example,
         * "Sepia" (5 characters) is never compared with "High Contrast" (13). "b&w" resolves to
         * BW. "Anti Green" lacks the hyphen, so it returns Original. The fallback names Original
         * directly, so reordering the entries leaves the default unchanged.
         */
        fun from(internalName: String) =
            ColorFilterType
                .values()
                .firstOrNull { it.internalName.length.minus(internalName.length)
                    .absoluteValue <= 2 && internalName.equals(
                        other = it.internalName,
                        ignoreCase = true
                    ) } ?: Original
    }
}
