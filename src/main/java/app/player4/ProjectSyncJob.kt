/*
 * Pushes each project emitted by the editor into the player's view state and player tracks as one
 * suspend pass over PlayerViewModel state. Each step reads presenter.currentValue again, so it
 * sees the state the previous setViewState produced, and the previous project is compared with the
 * new one before the combined copy overwrites it. The project is first classified as changed or
 * unchanged for the player. A changed project reloads the playhead and full play range, then
 * returns early. An unchanged one may refresh transitions, effects or, when the selected clip's
 * audio format differs, the audio tracks.
 */
package app.player4

import android.graphics.Color
import app.clip.GarvaToType
import app.player.ChangeAudioTrack
import app.player.SetTrackLevelVisibility as TrackVisibilityChange
import app.player.SetTrackVolumeDb as TrackVolumeChange
import app.player4.sync.copy
import app.projects2.ProjectListPlayerState
import app.timing.PlaybackMath
import app.ui.controls.EditorKind
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.helpsettings.DuckingSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.math.roundToLong

/**
 * Applies a project emitted by the editor to the player: updates the view state, the controls of
 * expanded video filters and the player tracks.
 */
class ProjectSyncJob(
    private val presenter: PlayerViewModel,
    private val scope: CoroutineScope,
) : suspend (Any?) -> Unit {
    /** The combined value as EffectsSyncCoroutine's collectLatest hands it on. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) = invoke(p1 as Pair<Project?, Any?>)

    /**
     * Reads only the first element of the pair; the second is ignored. Returns early for a null or
     * empty project, while the player is encoding, after a changed project is reloaded, and when
     * no audio rebuild is needed.
     */
    suspend operator fun invoke(projectPair: Pair<Project?, Any?>) {
        val projectData = projectPair.first
        // Records the incoming project as pending before any other step, so the state holds it
        // even when the empty-project branch returns.
        presenter.setViewState(presenter.currentValue.copy(pendingProject = projectData))
        // A null or empty project clears the shown project and its markers and marks it neither
        // ready nor loading.
        if (projectData == null || projectData.isEmpty()) {
            val rvSelectProject = presenter.currentValue.copy(
                project = projectData,
                isProjectReady = false,
                isLoadingProject = false,
                markers = emptyList(),
            )
            presenter.setViewState(rvSelectProject)
            // Playback is released only when isAutoScroll is false.
            if (!presenter.isAutoScroll) {
                presenter.releasePlayback()
            }
            return
        }
        val rvSelectHolder = presenter.currentValue
        // Filter controls are updated only outside the tracks editor and while garvaToType is
        // VideoEffects; in every other case both controls are reset.
        if (rvSelectHolder.playerFragmentMode != EditorKind.TracksEditor) {
            val rvSelectHolder1 = presenter.currentValue
            if (rvSelectHolder1.garvaToType == GarvaToType.VideoEffects) {
                // All video filters used in the project's clips
                val settings = projectData.trackList.asSequence()
                    .map { track -> track.clips }
                    .flatten()
                    .filter { clip -> clip.isVisual }
                    .map { clip -> clip.keyFrames }
                    .flatten()
                    .filter { keyFrame -> keyFrame.hasFilters }
                    .map { keyFrame -> keyFrame.filters }
                    .flatten()
                    .map { it.filter }
                    .toSet()

                // Filters edited by a center point control
                val centerFilter = settings.filter { filter ->
                    filter.javaClass == VideoFilter.BlurFilter.ZoomBlur::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Crystallize::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Pointillize::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Pixellate::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.HexPixellate::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Pinch::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Bulge::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Hole::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Lens::class.java ||
                        filter.javaClass == VideoFilter.StyleFilter.CircleScreen::class.java
                }.firstOrNull { it.isFilterExpanded }
                // toSet keeps encounter order, so the first expanded filter in track, clip and
                // keyframe order wins, and duplicates that compare equal count once.
                if (centerFilter != null) {
                    presenter.selectCenterFilter(centerFilter.javaClass, true, null, null)
                } else {
                    presenter.resetAudioVolume()
                }

                // Filters edited by an angle control
                val angleFilter = settings.filter { filter ->
                    filter.javaClass == VideoFilter.BlurFilter.MotionBlur::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.OpArtTiles::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Kaleidoscope::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Twirl::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.LightTunnel::class.java ||
                        filter.javaClass == VideoFilter.DistortionFilter.Bump::class.java ||
                        filter.javaClass == VideoFilter.StyleFilter.DotScreen::class.java ||
                        filter.javaClass == VideoFilter.StyleFilter.HatchScreen::class.java
                }.firstOrNull { it.isFilterExpanded }
                // Same choice as above, but for filters that take an angle control: select the
                // first expanded one or reset.
                if (angleFilter != null) {
                    presenter.selectAngleFilter(angleFilter.javaClass, true, null, null, null)
                } else {
                    presenter.resetAngleRadius()
                }
            } else {
                presenter.resetAudioVolume()
                presenter.resetAngleRadius()
            }
        } else {
            presenter.resetAudioVolume()
            presenter.resetAngleRadius()
        }

        val clip = projectData.selectedEdiatableClip
        // Zero stands for "no clip selected" when compared with selectedMediaAssetId below.
        val activeClip = clip?.id ?: 0
        var resetMusicToPreparedState = false
        // Read before the combined copy further down replaces project, so this still holds the
        // previous project.
        val previousProject = presenter.currentValue.project
        // True when there was no previous project or it is not equalForPlayer with the new one,
        // meaning the player must reload it.
        val currentAmountFilter = !(previousProject != null && previousProject.equalForPlayer(projectData))
        // True when the aspect ratio differs from the shown project, including when no project is
        // shown yet.
        val aspectRatioType = presenter.currentValue.project?.aspectRatioType?.aspect != projectData.aspectRatioType.aspect
        // Unchanged for the player: flags an audio rebuild when the selected clip's channel count
        // or sample rate differs from the previously selected asset. With no clip or no previous
        // asset, the flag stays false.
        if (!currentAmountFilter) {
            if (clip != null) {
                val first = clip.mediaChannelCount
                val second = clip.sampleRateHzOrNull
                val selectedMediaAsset = presenter.currentValue.selectedMediaAsset
                if (selectedMediaAsset != null) {
                    val selectedClipVolume = selectedMediaAsset.mediaChannelCount
                    val selectedColorCode = selectedMediaAsset.sampleRateHzOrNull
                    resetMusicToPreparedState = first != selectedClipVolume || second != selectedColorCode
                }
            }
        } else {
            // Changed project: cancels any running polling job before reloading.
            presenter.pollingJob?.cancel(null)
            if (aspectRatioType) {
                // On an aspect ratio change, waits 300 ms; ensureActive then throws if the scope
                // was cancelled during the pause, stopping work for a project that is no longer
                // current.
                delay(300L)
                scope.ensureActive()
            }
            val state = presenter.currentValue
            // The loading indicator is shown only on ChromeOS, from the project list, or while a
            // trim is finalizing.
            if (LumaApp.isChromeOs || state.projectListPlayerState == ProjectListPlayerState.ProjectList ||
                state.isTrimFinalizing
            ) {
                val rvSelectProject2 = presenter.currentValue.copy(
                    isLoadingProject = true,
                )
                presenter.setViewState(rvSelectProject2)
            }
        }

        val isPassthroughRequired: Boolean
        val isVisibleInCurrentFragment: Boolean
        if (!currentAmountFilter) {
            // Compared against the previous project, which is still in state here; any transition
            // difference, or no previous project, triggers a transitions update later.
            isPassthroughRequired = presenter.currentValue.project?.equalForTransition(projectData) != true
            // Playback init is requested only in the tracks editor and only when effects differ.
            isVisibleInCurrentFragment = if (presenter.currentValue.playerFragmentMode == EditorKind.TracksEditor) {
                presenter.currentValue.project?.equalForEffects(projectData) != true
            } else {
                false
            }
        } else {
            isPassthroughRequired = false
            isVisibleInCurrentFragment = false
        }

        // True only in GarvaTo mode when the selected clip id differs from the stored one, e.g. 12
        // versus 7.
        val isResetSpeedDialogVisibleState = presenter.currentValue.playerFragmentMode == EditorKind.GarvaTo &&
            activeClip != presenter.currentValue.selectedMediaAssetId
        // When the selection changes, the "noEffectThumb" entry is dropped from a copy of the map;
        // the stored map itself is not mutated.
        val frameThumbMapFromTextEffect = if (activeClip != presenter.currentValue.selectedMediaAssetId) {
            presenter.currentValue.frameThumbMap.toMutableMap().apply { remove("noEffectThumb") }
        } else {
            presenter.currentValue.frameThumbMap
        }
        // With auto scroll on, the current volume state is kept; otherwise the project's is taken.
        val wait = if (presenter.isAutoScroll) {
            presenter.currentValue.allTracksVolumeState
        } else {
            projectData.allTracksVolumeState
        }
        // A changed project starts at its saved playhead, e.g. 2.5 s becomes 2500 ms. An unchanged
        // one keeps the player's current position.
        val freeformStartTimeMs = if (!projectData.isEmpty()) {
            if (currentAmountFilter) {
                (projectData.playHeadPositionSec * 1000L).roundToLong()
            } else {
                presenter.getCurrentPosition()
            }
        } else {
            0L
        }
        val parseColor = Color.valueOf(projectData.backgroundColor)
        val rvSelectSytaRel = presenter.currentValue.veldaDexWidowState
        val rect = projectData.aspectRatioType.aspect
        val rvSelectProjectState = rvSelectSytaRel.copy(aspectRatio = rect)
        // Stored as speed: 1 divided by the frame rate, e.g. 30 gives about 0.0333.
        val rvProgressUpdate = 1.0f / projectData.frameRateType.frameRate
        val duckingSettings = DuckingSettings(
            projectData.duckStartTime,
            projectData.duckStartDuration,
            projectData.duckEndTime,
            projectData.duckEndDuration,
            projectData.duckVolume,
            projectData.duckThreshold,
        )
        // Without a selected clip, an empty oscillogram is used.
        val rvSelectShowReselect = clip?.audioOscillogram ?: AudioOscillogram()
        val rvSelectOnProgressChanged = projectData.markerList
        val rvSelectOnStartTrackingTouch = presenter.currentValue.copy(
            project = projectData,
            speed = rvProgressUpdate,
            selectedMediaAssetId = activeClip,
            selectedMediaAsset = clip,
            allTracksVolumeState = wait,
            veldaDexWidowState = rvSelectProjectState,
            backgroundColor = parseColor,
            frameThumbMap = frameThumbMapFromTextEffect,
            audioOscillogram = rvSelectShowReselect,
            duckingSettings = duckingSettings,
            markers = rvSelectOnProgressChanged,
        )
        // One combined state update, so observers see project, selection, colors, ducking and
        // markers change together.
        presenter.setViewState(rvSelectOnStartTrackingTouch)

        // Another clip was selected in the clip editor: keep the playhead inside that clip
        if (isResetSpeedDialogVisibleState && clip != null) {
            val startPosition = clip.startPosition
            val lastFramePosition = clip.endPosition - presenter.getFrameDuration()
            // maxOf keeps the seek from landing before the clip: with the clip starting at 1000 ms
            // and the capped position at 200 ms, the seek goes to 1000 ms.
            val seekPosition = maxOf(startPosition, PlaybackMath.capPosition(presenter.getPlayerPosition(), lastFramePosition))
            presenter.setViewState(
                presenter.currentValue.copy(
                    playRange = TimeRange(startPosition, seekPosition),
                )
            )
            presenter.currentValue.player?.seekTo(seekPosition)
        }

        // Volume and mute are sent for every track; visibility is sent, followed by a player
        // invalidate, only for tracks with level zero or above.
        for (track in projectData.trackList) {
            presenter.getPlayer()?.let { player ->
                player.actionDispatcher.dispatch(TrackVolumeChange(track.level, track.volume, track.isMuted))
            }
            if (track.level >= 0) {
                presenter.getPlayer()?.let { player ->
                    player.actionDispatcher.dispatch(TrackVisibilityChange(track.level, track.isHidden))
                    player.invalidate()
                }
            }
        }

        // While encoding, nothing after the track updates runs: no seek, no transition update and
        // no audio rebuild.
        if (presenter.isEncoding()) {
            return
        }

        if (currentAmountFilter) {
            val rvSelectClip = presenter.currentValue
            // The play range ends at the latest clip end, e.g. clips ending at 4000 and 7500 ms
            // give 0..7500; with no clips it is 0..0.
            val freeformStartTimeMsCode = projectData.allClips.maxOfOrNull { it.endPosition } ?: 0L
            val rvSelectClip1 = rvSelectClip.copy(
                playheadPositionMs = freeformStartTimeMs,
                playRange = TimeRange(0L, freeformStartTimeMsCode),
                isProjectReloaded = true,
            )
            presenter.setViewState(rvSelectClip1)
            // Returns right after seeking. The transition, effects and audio flags are always
            // false on this path, so nothing below is skipped.
            presenter.seekTo(freeformStartTimeMs)
            return
        }

        presenter.setViewState(
            presenter.currentValue.copy(
                playheadPositionMs = freeformStartTimeMs,
            )
        )

        // Effects changed in the tracks editor: playback is initialised again.
        if (isVisibleInCurrentFragment) {
            presenter.launchPlaybackInit()
        }

        if (isPassthroughRequired) {
            presenter.sendEvent(ExportRequest.TransitionsUpdate)
        }

        // The selected clip's audio format changed: rebuild the player tracks
        if (!resetMusicToPreparedState) {
            return
        }
        // The player is stopped, then given 50 ms; ensureActive throws if the scope was cancelled
        // meanwhile, before tracks are rebuilt.
        presenter.stopPlayer()
        delay(50L)
        scope.ensureActive()
        // Builds preview tracks from the new project's tracks, aspect ratio and frame rate and
        // hands them to the player as a single ChangeAudioTrack action.
        val playerTrackList = presenter.playerTrackMapper.load(
            tracks = projectData.trackList,
            aspectRatio = projectData.aspectRatioType.aspect,
            isPreview = true,
            frameRateType = projectData.frameRateType,
        )
        presenter.getPlayer()?.actionDispatcher?.dispatch(ChangeAudioTrack(playerTrackList))
    }
}
