/*
 * Passes assets and filmstrip state straight to updateProjectState with refreshAssets false. It
 * does not pass recordHistory, so that parameter keeps its default, unlike the other callers here
 * that pass false.
 */
package app.player4

import com.pelnodor.luma.domain.entity.FilmstripGrabbingState
import com.pelnodor.luma.domain.entity.MediaAsset

suspend fun PlayerViewModel.keyFrameIntervalCalculation(
        assets: List<MediaAsset>,
        filmstripState: FilmstripGrabbingState
    ) =
        projectInteractor.updateProjectState(
            assets = assets,
            filmstripGrabbingState = filmstripState,
            source = "PlayerViewModel::continueInitPlayback calculateKeyFrameInterval",
            refreshAssets = false
        )
