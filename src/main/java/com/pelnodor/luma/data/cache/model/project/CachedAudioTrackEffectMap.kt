/*
 * Immutable cached record that maps integer keys to audio effects for one owning media asset.
 */
package com.pelnodor.luma.data.cache.model.project

import com.pelnodor.luma.domain.entity.Effect

data class CachedAudioTrackEffectMap(
    val mediaAssetEffectId: Int = 0,
    val ownerMediaAssetId: Int,
    val audioTrackEffectMap: Map<Int, Effect.Audio>
) {
    companion object {
        const val OWNER_MEDIA_ASSET_ID_COLUMN = "owner_media_asset_id"
    }
}
