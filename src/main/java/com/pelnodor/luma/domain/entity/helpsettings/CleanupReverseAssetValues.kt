package com.pelnodor.luma.domain.entity.helpsettings

/** A media asset's id with the path of its reversed copy (null when there is none). */
data class CleanupReverseAssetValues(
    val mediaAssetId: Int,
    val toggledFilePath: String?,
)
