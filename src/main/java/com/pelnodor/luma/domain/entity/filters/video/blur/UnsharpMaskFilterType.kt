/*
 * Resolves an unsharp mask preset from its label by a whole-string, case-insensitive comparison.
 */
package com.pelnodor.luma.domain.entity.filters.video.blur

enum class UnsharpMaskFilterType(val internalName: String) {
    Unsharp1("Unsharp 1"),
    Unsharp2("Unsharp 2"),
    Unsharp3("Unsharp 3");

    companion object {
        /**
         * Entries are scanned in declaration order. A miss returns Unsharp1, the first entry.
         */
        fun from(internalName: String): UnsharpMaskFilterType =
            UnsharpMaskFilterType
                .values()
                .firstOrNull { it.internalName.equals(
                    other = internalName,
                    ignoreCase = true
                ) } ?: UnsharpMaskFilterType.values().first()
    }
}
