/*
 * Two snapshot formats, each with an id, name, extension and MIME type.
 */
package com.pelnodor.luma.domain.entity

sealed class SnapshotImages(
    val id: Int,
    val name: String,
    val extension: String,
    val mimeType: String
) {
    object PNG : SnapshotImages(id = 0, "PNG", ".png", "image/png")
    object JPEG : SnapshotImages(id = 1, "JPEG", ".jpg", "image/jpeg")

    override fun toString(): String = name

    companion object {
        /**
         * Every id other than 0 maps to JPEG.
         */
        fun fromId(id: Int): SnapshotImages = when (id) {
            0 -> PNG
            else -> JPEG
        }
    }
}
