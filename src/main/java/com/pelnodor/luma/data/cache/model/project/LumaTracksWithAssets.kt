/*
 * Room result type that pairs one track row with the media assets whose owner track id column
 * equals that track's id column.
 */
package com.pelnodor.luma.data.cache.model.project

import androidx.room.Embedded
import androidx.room.Relation

data class LumaTracksWithAssets(
    @Embedded val cachedLumaTrack: CachedLumaTrack,
    @Relation(
        entityColumn = CachedMediaAsset.KEY_OWNER_LUMA_TRACK_ID,
        entity = CachedMediaAsset::class,
        parentColumn = CachedLumaTrack.LUMA_TRACK_ID_COLUMN
    )
    val cachedMediaAssets: List<LumaAssetWithRelations>
)
