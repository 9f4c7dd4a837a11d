package com.pelnodor.luma.data.cache.model.project

import androidx.room.Embedded
import androidx.room.Relation

/**
 * One track plus every asset whose track-local-id column matches this track's id. An empty list
 * means the track has no assets.
 */
data class LumaTracksWithAssets(
    @Embedded val cachedLumaTrack: CachedLumaTrack,
    @Relation(
        entityColumn = CachedLumaAsset.PROPERTY_TRACK_LOCAL_ID,
        entity = CachedLumaAsset::class,
        parentColumn = CachedLumaTrack.PROPERTY_ID
    )
    val cachedMediaAssets: List<LumaAssetWithRelations>
)
