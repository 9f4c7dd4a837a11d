/*
 * Room result type that loads one project row with its tracks, each track with its media assets,
 * and its markers, all matched on the project id column.
 */
package com.pelnodor.luma.data.cache.model.project

import androidx.room.Embedded
import androidx.room.Relation

data class LumaProjectWithTracks(
    @Embedded val cachedLumaProject: CachedLumaProject,
    @Relation(
        entity = CachedLumaTrack::class,
        parentColumn = CachedLumaProject.PROPERTY_ID,
        entityColumn = CachedLumaTrack.PROPERTY_PROJECT_LOCAL_ID
    )
    val lumaTracksWithAssets: List<LumaTracksWithAssets>,
    @Relation(
        parentColumn = CachedLumaProject.PROPERTY_ID,
        entityColumn = CachedMarker.KEY_PROJECT_LOCAL_ID
    )
    val cachedMarkerList: List<CachedMarker>
)
