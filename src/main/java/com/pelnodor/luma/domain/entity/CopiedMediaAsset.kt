/*
 * Holds a MediaAsset together with an Int level value.
 */
package com.pelnodor.luma.domain.entity

data class CopiedMediaAsset(
    val level: Int,
    val mediaAsset: MediaAsset,
)
