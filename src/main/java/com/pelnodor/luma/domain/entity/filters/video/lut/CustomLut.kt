/*
 * Groups a LUT's id, type, name and the URI where it is found.
 */
package com.pelnodor.luma.domain.entity.filters.video.lut

import com.pelnodor.luma.domain.entity.LutType
import java.net.URI

data class CustomLut(
    val id: Long,
    val lutType: LutType,
    val name: String,
    val uri: URI
)
