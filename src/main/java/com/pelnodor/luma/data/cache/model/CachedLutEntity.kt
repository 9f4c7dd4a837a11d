/*
 * Cached LUT record holding its type, filename, URI, integer size and blend factor, with an id
 * defaulting to 0.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.LutType

data class CachedLutEntity(
    val id: Long = 0,
    val lutType: LutType,
    val filename: String,
    val uri: String,
    val size: Int,
    val blend: Float
)
