/*
 * Converts video filter assets into player filter assets by shifting their local start and end
 * times onto the media asset's timeline and mapping their start and end effects through the
 * injected mapper.
 */
package app.filter.convert

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import app.filter.PlayerVideoFilterAsset

class VideoFilterTimingMapper(
    private val playerVideoFilterMapper: FilterMapper,
) {
    /**
     * Moves the filter's local start and end times onto the timeline of [asset]
     * and maps its start and end effects.
     */
    suspend fun mapFilterAsset(
        videoFilterAsset: VideoFilterAsset,
        asset: MediaAsset,
    ): PlayerVideoFilterAsset {
        // Example: startPosition 1000, localStartTimeMs 200 and offset 300 give fromMs 900.
        val startTimeMs = asset.startPosition + videoFilterAsset.localStartTimeMs - asset.offset
        val expectedEndMs = asset.startPosition + videoFilterAsset.localEndTimeMs - asset.offset

        val from = playerVideoFilterMapper.mapFilter(videoFilterAsset.startEffect)
        val to = playerVideoFilterMapper.mapFilter(videoFilterAsset.endEffect)

        return PlayerVideoFilterAsset(
            fromMs = startTimeMs,
            from = from,
            toMs = expectedEndMs,
            to = to,
        )
    }

    /**
     * Filters are mapped one after another, keeping their order; an empty list gives an empty
     * list.
     */
    suspend fun mapFilterAssets(
        list: List<VideoFilterAsset>,
        asset: MediaAsset,
    ): List<PlayerVideoFilterAsset> =
        list.map { mapFilterAsset(it, asset) }
}
