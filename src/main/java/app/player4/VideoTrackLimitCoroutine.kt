/*
 * Resets playback when a project has more than three video-bearing tracks at level zero or above,
 * or otherwise when the proxy interactor reports a proxy overflow for it.
 */
package app.player4

import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project

// ─── Video track limit check ──────────────────────────────────────────────────

internal suspend fun PlayerViewModel.videoTrackLimitCoroutine(project: Project) {
    // Tracks with a negative level are not counted.
    fun hasVideo(track: LumaTrack) = track.level >= 0 &&
        track.assetList.any { it is MediaAsset.Video }
    val visibleVideoTrackCount = project.trackList.count(::hasVideo)
    when {
        visibleVideoTrackCount > 3 -> {
            resetPlayback()
        }
        proxyInteractor.hasProxyOverflow(project) -> {
            resetPlayback()
        }
    }
}
