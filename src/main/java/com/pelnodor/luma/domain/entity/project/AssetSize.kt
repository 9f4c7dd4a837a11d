/*
 * Pairs an asset's full size with its trimmed size.
 */
package com.pelnodor.luma.domain.entity.project

data class AssetSize(
        val fullSize: Long,
        val trimmedSize: Long
)
