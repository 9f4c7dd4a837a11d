/*
 * Describes a serializable gallery marker with timestamps, color tag and position.
 */
package com.pelnodor.luma.domain.entity.gallery

import com.pelnodor.luma.domain.entity.project.color.ColorTag

import java.io.Serializable

data class GalleryMarker(
    val name: String,
    val dateCreated: Long,
    val dateModified: Long,
    val colorTag: ColorTag,
    val position: Long
) : Serializable {
    /**
     * Matches on creation time and position only, ignoring name, color tag and modification time,
     * unlike the generated equals.
     */
    fun isEqualsCoreData(other: GalleryMarker): Boolean {
        return dateCreated == other.dateCreated && position == other.position
    }
}
