package com.pelnodor.luma.domain.entity

/**
 * LUT file formats. Stored by name (LutTypeConverter). The parser picks the format by ordinal:
 * 0 cube, 1 mesh, 2 preset, so the order must stay.
 */
enum class LutType(val extension: String) {
    Cube("cube"),
    Mesh("3dl"),
    Preset("lut");

    companion object {
        /** The format of a file extension (any case), or null when it is not a LUT. */
        @JvmStatic
        fun fromExtension(extension: String): LutType? =
            values().firstOrNull { it.extension.equals(extension, ignoreCase = true) }
    }
}
