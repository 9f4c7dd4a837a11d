/*
 * Ties one Effect to the media asset whose id it holds, and names the column for that owner link.
 */
package com.pelnodor.luma.data.cache.model.project

import com.pelnodor.luma.domain.entity.Effect

data class CachedMediaAssetEffect(
    val mediaAssetEffectId: Int,
    val ownerMediaAssetId: Int,
    val effect: Effect
) {
    companion object {
        const val OWNER_MEDIA_ASSET_ID_COLUMN = "owner_media_asset_id"
    }
}
