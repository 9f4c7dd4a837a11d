/*
 * Holds an image's colour space, gamma value and EXIF tag map.
 */
package com.pelnodor.luma.domain.entity

data class ImageExifInterface(
    val colorSpace: String,
    val gamma: Double,
    val exifMap: Map<String, String>
)
