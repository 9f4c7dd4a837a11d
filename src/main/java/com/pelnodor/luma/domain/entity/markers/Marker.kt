package com.pelnodor.luma.domain.entity.markers

import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.io.Serializable

/**
 * A marker on the project timeline at position (ms); the dates are epoch ms of its creation and
 * last change.
 */
data class Marker(
    val id: Int,
    val name: String,
    val dateCreated: Long,
    val dateModified: Long,
    val colorTag: ColorTag,
    val position: Long,
) : Serializable {

    /** A copy with a new shown name, change date or colour tag (the marker jobs' edits). */
    fun copy(
        displayedName: String = name,
        updatedAt: Long = dateModified,
        customColorTag: ColorTag = colorTag,
    ): Marker = copy(id, displayedName, dateCreated, updatedAt, customColorTag, position)
}
