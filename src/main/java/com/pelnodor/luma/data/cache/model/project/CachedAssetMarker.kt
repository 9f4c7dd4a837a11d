/*
 * Immutable cached marker record that links a named, color-tagged position to the id of its owning
 * media asset.
 */
package com.pelnodor.luma.data.cache.model.project

import com.pelnodor.luma.domain.entity.project.color.ColorTag

data class CachedAssetMarker(
    val markerId: Int,
    val ownerMediaAssetId: Int,
    val name: String,
    val dateCreated: Long,
    val dateModified: Long,
    val colorTag: ColorTag,
    val position: Long
) {
    /**
     * Compile-time column names for the marker id and owner asset id fields.
     */
    companion object {
        const val ASSET_MARKER_ID_COLUMN = "asset_marker_id"
        const val OWNER_MEDIA_ASSET_ID_COLUMN = "owner_media_asset_id"
    }
}
