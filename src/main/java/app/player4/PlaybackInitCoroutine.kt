/*
 * Prepares a project for playback in a fixed order. It flags videos that need proxies, starts
 * filmstrip grabbing and fills in missing key-frame intervals on Dispatchers.IO. It then loads
 * media info, picks the volume and player size, and hands all of this with view-model callbacks to
 * the playback instance. The pending proxy id is read and reset to 0 first, and ensureActive stops
 * the work between stages once the scope is cancelled.
 */
package app.player4

import app.audio.dbToVolume
import luma.media.ScaleMode as PlayerSize
import app.renderer.BackgroundMode
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.FilmstripGrabbingState
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.PlaybackInitCoroutine(project: Project, viewModel: PlayerViewModel){
    var trackList = project.trackList
    val highResIds = viewModel.fileSystemRepo.findHighResVideos(project) + viewModel.pendingProxyAssetId
    viewModel.pendingProxyAssetId = 0
    ensureActive()

    // mark every video that needs a proxy
    var proxyNeeded = false
    // The map result is not kept; each track's assetList is replaced on the track itself, and
    // proxyNeeded turns true if any video id is in highResIds.
    trackList.map { track ->
        track.assetList = track.assetList.map { asset ->
            if (asset is MediaAsset.Video) {
                val needsProxy = highResIds.contains(asset.id)
                if (needsProxy) {
                    proxyNeeded = true
                }
                asset.copy(proxyRequired = needsProxy)
            } else {
                asset
            }
        }
    }
    // The first grab runs on a deep copy taken after the proxy flags were set, with progress
    // hidden.
    val projectCopy = project.deepCopy()
    viewModel.filmstripGrabber.grab(
        clips = projectCopy.allClips,
        filmstripGrabbingState = projectCopy.filmstripGrabbingState,
        caller = "PlayerViewModel::continueInitPlayback",
        forceRegrab = false,
        showProgress = false
    )

    val newFilmstripState = when {
        proxyNeeded -> {
            FilmstripGrabbingState.ProxyRenderingRequired
        }
        // Reached only when no proxy is needed, so a state left at ProxyRenderingRequired (matched
        // by identity) is cleared to NoError; any other state is kept.
        project.filmstripGrabbingState === FilmstripGrabbingState.ProxyRenderingRequired && !proxyNeeded -> {
            FilmstripGrabbingState.NoError
        }
        else -> {
            project.filmstripGrabbingState
        }
    }

    val playbackInstance = viewModel.playbackInstance
    playbackInstance.setBackground(BackgroundMode.Transparent)
    val a = project.videoAssetsWithoutKeyFrameInterval
    // When every video already has a key-frame interval, filmstrips are grabbed at once with the
    // new state. Otherwise the intervals are found and saved into the project, and trackList takes
    // the updated tracks, or an empty list if the update returns null.
    if (a.isEmpty()) {
        viewModel.filmstripGrabber.grab(
            clips = project.allClips,
            filmstripGrabbingState = newFilmstripState,
            caller = "PlayerViewModel::continueInitPlayback noKeyFrameIntervalAssets",
            forceRegrab = false
        )
    } else {
        val keyFrameIntervals = withContext(Dispatchers.IO) { FindKeyFrameIntervalsJob(viewModel, a) }
        val updatedProject = withContext(Dispatchers.IO) {
            UpdateProjectJob(viewModel, keyFrameIntervals, newFilmstripState)
        }
        trackList = updatedProject?.trackList ?: emptyList()
    }
    ensureActive()

    val mediaMap = viewModel.mediaInfoStore.load(
        project.id,
        trackList,
        project.aspectRatioType.aspect,
        frameRateType = project.frameRateType
    )
    val items = viewModel.mediaInfoStore.items
    // Item preparation is launched on the view model's scope and is not awaited here.
    viewModel.coroutineScope.launch { PrepareItemsJob(viewModel, items) }

    // In auto-scroll mode the current player volume applies, otherwise the project's all-tracks
    // volume; a muted state gives 0 instead of a converted dB value.
    val volume = if (viewModel.isAutoScroll()) {
        if (!viewModel.currentState().volumeState.isMuted) {
            dbToVolume(viewModel.currentState().volumeState.volumeDb)
        } else {
            0F
        }
    } else if (!project.allTracksVolumeState.isMuted) {
        dbToVolume(project.allTracksVolumeState.volumeDb)
    } else {
        0F
    }

    val scoringData = viewModel.fileSystemRepo.scoringRepo.getScoringData()
    // A maxPlayerAmount of 5 or more selects Normal; 4 or fewer selects Big.
    val playerSize = if (scoringData.maxPlayerAmount > 4) PlayerSize.Normal else PlayerSize.Big
    viewModel.initStartedAt = System.currentTimeMillis()
    val isTablet = LumaApp.isTablet
    val projectId = project.id
    val thumbsProvider = viewModel.thumbsGrabber.load()

    val aspect = project.aspectRatioType.aspect
    val speed = viewModel.currentSpeed()
    val positionMs = viewModel.currentState().positionMs
    val state = viewModel.currentState()
    val layout = viewModel.layoutMapper.map(state.layout)
    playbackInstance.setup(
        isTablet = isTablet,
        projectId = projectId,
        thumbnails = thumbsProvider,
        mediaList = mediaMap,
        speed = speed,
        aspect = aspect,
        positionMs = positionMs,
        playerSize = playerSize,
        volume = volume,
        layout = layout,
        onReady = viewModel::onPlayerReady,
        onPositionChanged = viewModel::onPositionChanged,
        onPlay = viewModel::onPlay,
        onPause = viewModel::onPause,
        onRestart = { viewModel.restartPlayback(project, mediaMap, volume) },
        onStop = viewModel::onStop,
        onEnd = viewModel::onEnd,
        onBuffering = viewModel::onBuffering
    )
}
