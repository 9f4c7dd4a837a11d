/*
 * Groups one cached media asset with its effects, oscillograms, markers and audio tracks as lists.
 * The audio effect map and the start and end transitions are nullable, and the transitions are
 * CachedMediaAsset values themselves.
 */
package com.pelnodor.luma.data.cache.model.project

data class LumaAssetWithRelations(
        val cachedMediaAsset: CachedMediaAsset,
        val cachedMediaAssetEffects: List<CachedMediaAssetEffect>,
        val cachedAudioTrackEffectMap: CachedAudioTrackEffectMap?,
        val oscillograms: List<CachedAudioOscillogram>,
        val startTransition: CachedMediaAsset?,
        val endTransition: CachedMediaAsset?,
        val cachedAssetMarkerList: List<CachedAssetMarker>,
        val cachedAudioTrackList: List<CachedAudioTrackItem>
)
