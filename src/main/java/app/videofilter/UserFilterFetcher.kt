package app.videofilter

import app.transfer.ImportBundleRequest
import app.transfer.TitleEvent
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/**
 * Maps the user filters of [request] through the player's video filter mapper.
 */
class UserFilterFetcher(
    private val viewModel: VideoFiltersViewModel,
    private val request: TitleEvent,
) {
    /**
     * Throws ClassCastException unless request is an ImportBundleRequest; only user-type filters
     * are returned.
     */
    suspend fun fetch(): List<*> =
        viewModel.playerVideoFilterMapper.mapFiltersByType(
            (request as ImportBundleRequest).filters,
            FilterType.User,
        )
}
