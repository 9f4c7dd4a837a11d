package com.pelnodor.luma.domain.entity.markers

import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.io.Serializable

/** A marker inside a media asset at position (ms, asset time). */
data class AssetMarker(
    val id: Int,
    val name: String,
    val dateCreated: Long,
    val dateModified: Long,
    val colorTag: ColorTag,
    val position: Long,
) : Serializable
