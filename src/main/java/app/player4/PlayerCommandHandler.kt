/*
 * Routes values from several UI flows into PlayerViewModel: each PlayerCommandHandler is built
 * with a kind number that decides how emit casts the value and which helper applies it. Kinds 0, 3
 * and 4 write colours, 2 and 6 write timeline flags, 5 writes the info window, 7 to 9 send
 * ExportCompleted and 1 handles pipette events. Every other kind, including the default 10, treats
 * the value as a PositionUpdate. Most paths copy the view state and write it back through
 * setViewState; position updates also dispatch player actions and may restart the view model's
 * pollingJob.
 */
package app.player4

import android.graphics.Color
import android.util.Log
import app.editor.state.TrimMode
import app.editor.state.TrimPreviewPosition
import app.editor.state.TrimPreviewState
import app.flow.ExactSeekAction
import app.flow.DragAndDropAction
import app.flow.PauseAction
import app.flow.PositionUpdate
import app.flow.ResumeAction
import app.flow.SeekStartAction
import app.flow.TrimAction
import app.player.AwaitAllPlayersSync
import app.player.CancelTrimPreviewMode
import app.player.EnableVideoPlayer
import app.player.JumpToPosition
import app.player.SetDraggedPlayAsset
import app.player.SetTrimPreviewMode
import app.settings.HideEvent
import app.settings.PipetteEvent
import app.settings.ShowEvent
import app.ui.controls.PlaybackState
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.TrimSide
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import framerate.adjustForFrameRate
import app.player4.OnSeekCompleted.INSTANCE as Pause

/**
 * The kind is fixed for the handler's life, so one instance serves one flow; a value of the wrong
 * type for its kind fails on the cast in emit with a ClassCastException.
 */
class PlayerCommandHandler(
    private val presenter: PlayerViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    /** The one-argument form CollectUiEvents calls: the default kind. */
    constructor(presenter: PlayerViewModel) : this(presenter, 10)

    override suspend fun emit(value: Any?) {
        // The helpers switch on kind again, so each kind must be routed here to the helper that
        // has a branch for it; for example, kind 3 reaches the visualTrimmerColor branch of
        // setHighlightColor.
        when (kind) {
            0 -> setHighlightColor((value as Number).toInt())
            1 -> handleState(value as PipetteEvent)
            2 -> setLooping(value as Boolean)
            3 -> setHighlightColor((value as Number).toInt())
            4 -> setHighlightColor((value as Number).toInt())
            5 -> {
                // The copy is built on presenter.state, but the info window it updates is read
                // from currentValue; only its infos, small info and window type are replaced, and
                // its other fields are kept.
                val state = value as InfoWindowState
                val current = presenter.state
                val m0 = presenter.currentValue
                presenter.setViewState(current.copy(
                    infoWindowState = m0.infoWindowState.copy(
                        projectInfos = state.projectInfos,
                        projectSmallInfo = state.projectSmallInfo,
                        infoWindowType = state.infoWindowType
                    )
                ))
            }
            6 -> setLooping(value as Boolean)
            7 -> onScaleChanged((value as Number).toFloat())
            8 -> onScaleChanged((value as Number).toFloat())
            9 -> onScaleChanged((value as Number).toFloat())
            else -> handleEvent(value as PositionUpdate)
        }
    }

    /**
     * Kinds 7, 8 and 9 all send the same ExportCompleted event.
     */
    fun onScaleChanged(f1: Float) {
        when (kind) {
            7 -> presenter.sendEvent(ExportCompleted)
            8 -> presenter.sendEvent(ExportCompleted)
            else -> presenter.sendEvent(ExportCompleted)
        }
    }

    /**
     * Kind 0 turns the packed ARGB int into a Color for highlightColor; kind 3 stores the raw int
     * as visualTrimmerColor; any other kind, here 4, stores it as textColor.
     */
    fun setHighlightColor(i: Int) {
        when (kind) {
            0 -> {
                val current = presenter.state
                val color = Color.valueOf(i)
                presenter.setViewState(current.copy(
                    highlightColor = color
                ))
            }
            3 -> {
                val current = presenter.state
                
                presenter.setViewState(current.copy(
                    visualTrimmerColor = i
                ))
            }
            else -> {
                val current = presenter.state
                
                presenter.setViewState(current.copy(
                    textColor = i
                ))
            }
        }
    }

    /**
     * Show suspends for 10 ms after enabling effects, and since emit suspends, the flow waits
     * before the next value; PipetteEvent types other than Hide and Show are ignored.
     */
    suspend fun handleState(event: PipetteEvent) {
        when (event) {
            is HideEvent ->
                presenter.updateVideoEffects(false, null)
            is ShowEvent -> {
                presenter.updateVideoEffects(true, event.skippedVideoFilter)
                delay(10L)
            }
            else -> {
            }
        }
    }

    /**
     * Kind 2 sets isTimelinePinned; any other kind, here 6, sets isTimelineOverlay.
     */
    fun setLooping(z: Boolean) {
        when (kind) {
            2 -> {
                val current = presenter.state
                
                presenter.setViewState(current.copy(
                    isTimelinePinned = z
                ))
            }
            else -> {
                val current = presenter.state
                
                presenter.setViewState(current.copy(
                    isTimelineOverlay = z
                ))
            }
        }
    }

    /**
     * Picks a reaction from the update's provider action, with timeMs as the target position; the
     * branches differ in whether they stop playback, cancel pollingJob and how they move the
     * player.
     */
    private suspend fun handleEvent(event: PositionUpdate) {
        val action = event.provider
        val timeMs = event.timeMs
        when (action) {
            is PauseAction -> {
                val current = presenter.currentValue
                
                presenter.setViewState(current.copy(
                    isAudioOnlyMode = false,
                    playState = PlaybackState.Seek
                ))
                presenter.player?.actionDispatcher?.dispatch(JumpToPosition(timeMs))
                // Read again so the pause state is copied from the Seek state just written, not
                // from the earlier snapshot.
                val start = presenter.currentValue
                val noop = Pause
                presenter.setViewState(start.copy(
                    isAudioOnlyMode = true,
                    playState = PlaybackState.Pause,
                    pendingPlayCommand = noop
                ))
                // The CacheManager callbacks of kinds 5 and 6 go to AwaitAllPlayersSync on the
                // playback held in the view state, not on presenter.player; with no playback the
                // sync is skipped.
                val cacheManagerA = CacheManager(presenter, 5)
                val cacheManagerB = CacheManager(presenter, 6)
                val playerOnPause = presenter.currentValue.playback
                if (playerOnPause != null) {
                    playerOnPause.actionDispatcher.dispatch(AwaitAllPlayersSync(cacheManagerA, cacheManagerB))
                }
                // At most one job is kept in pollingJob: the old one is cancelled before a new
                // PlayerRefreshAction job is launched on the IO dispatcher and stored, so a later
                // resume or exact seek can cancel it.
                val loopJob = presenter.pollingJob
                if (loopJob != null)
                    loopJob.cancel()
                
                val io = Dispatchers.IO
                val job =
                    presenter.coroutineScope.launch(io) {
                        val stopPlayer = PlayerRefreshAction(presenter, null).invoke(this, null)
                        stopPlayer
                    }
                presenter.pollingJob = job
            }
            is TrimAction -> {
                // Any trim update stops playback first.
                if (presenter.isPlaying)
                    presenter.stopPlayer()
                
                val trimStart = action.isTrimming
                // Entry into trim runs once: playState becomes TrimMode.On below, so further
                // trimming updates go to the final else branch until isTrimming turns false.
                if (trimStart && presenter.playState != TrimMode.On) {
                    val asset = presenter.selectedAsset
                    // Without a selected asset the update is dropped and playState is left
                    // unchanged, so the next trimming update tries to enter again.
                    if (asset == null) {
                        Log.e("d4", "No selectedMediaAsset when trimming")
                        return
                    }
                    presenter.playState = TrimMode.On
                    val tt = action.trimSide
                    // The left side previews the asset's start; the right side previews one frame
                    // before its end, e.g. end 5000 ms with 40 ms frames gives 4960 before it is
                    // passed through adjustForFrameRate with frameRate2.
                    val startPosition =
                        when (tt) {
                            TrimSide.LEFT -> asset.startPosition
                            TrimSide.RIGHT -> {
                                val l1 = asset.endPosition
                                val l = l1 - presenter.frameDurationMs
                                adjustForFrameRate(presenter.frameRate2, l)
                            }
                        }
                    val start = presenter.currentValue
                    val firstOr = TrimMode.On
                    presenter.setViewState(start.copy(
                        trimPreviewState = TrimPreviewState(
                            trimMode        =        firstOr,
                            trimSide        =        action.trimSide,
                            startPosition   =        startPosition),
                        trimPreviewPosition = TrimPreviewPosition(
                            trimSide        =        action.trimSide,
                            previewPosition =        timeMs)
                    ))
                    val player = presenter.player
                    if (player != null) {
                        // Trim preview is set up for the current selectionRange; with no player
                        // both the render state change and this dispatch are skipped, but the seek
                        // below still runs.
                        val b0 = presenter.selectionRange
                        player.setRenderState(1)
                        player.actionDispatcher.dispatch(SetTrimPreviewMode(b0))
                    }
                    val asset1 = presenter.selectedAsset
                    // A video seeks straight to timeMs; image, title and audio assets seek to
                    // their start plus timeMs, capped at playTimeRange.end, e.g. start 2000,
                    // timeMs 1500 and end 3000 give 3000.
                    if (asset1 is MediaAsset.Video) {
                        presenter.seekAndSync(timeMs)
                    } else if (asset1 is MediaAsset.Image || asset1 is MediaAsset.Title ||
                        asset1 is MediaAsset.Audio
                    ) {
                        val infoDurationMs: Long
                        if (asset1 !=
                            null
                        ) {
                            val startPosition1 = asset1.startPosition
                            val l2 = startPosition1 + timeMs
                            val end = presenter.currentValue.playTimeRange.end
                            infoDurationMs = minOf(l2, end)
                        } else infoDurationMs = 0
                        presenter.seekAndSync(infoDurationMs)
                    }
                } else if (
                    !action.isTrimming && presenter.playState != TrimMode.Off) {
                    presenter.playState = TrimMode.Off
                    if (timeMs == presenter.currentValue.trimPreviewState.startPosition) {
                        presenter.player?.actionDispatcher?.dispatch(CancelTrimPreviewMode(false))
                        presenter.player?.signalRenderer()
                    } else {
                        presenter.player?.actionDispatcher?.dispatch(CancelTrimPreviewMode(true))
                        presenter.player?.signalRenderer()
                        val start = presenter.currentValue
                        val `true` = true
                         presenter.setViewState(start.copy(isGridUpdateRequestFinished = `true`))
                    }
                } else {
                    // Reached while trimming continues with mode On, or on a non-trimming update
                    // when mode is already Off; it seeks the same way as on entry and leaves the
                    // view state alone.
                    val asset = presenter.selectedAsset
                    if (asset is MediaAsset.Video) {
                        presenter.seekAndSync(timeMs)
                    } else if (asset is MediaAsset.Image || asset is MediaAsset.Title ||
                        asset is MediaAsset.Audio
                    ) {
                        val infoDurationMs: Long
                        if (asset !=
                            null
                        ) {
                            val startPosition1 = asset.startPosition
                            val l2 = startPosition1 + timeMs
                            val end = presenter.currentValue.playTimeRange.end
                            infoDurationMs = minOf(l2, end)
                        } else infoDurationMs = 0
                        presenter.seekAndSync(infoDurationMs)
                    }
                }
            }
            is SeekStartAction -> {
            }
            else -> {
                // Any other action takes the handler out of trim handling, so the mode returns to
                // Undefined.
                if (presenter.playState != TrimMode.Undefined)
                    presenter.playState = TrimMode.Undefined
                
                val isResume = action is ResumeAction
                // Resume and ExactSeekAction cancel polling; other actions, such as drag and drop,
                // leave it running.
                if (isResume) {
                    val m = presenter.pollingJob
                    if (m != null) m.cancel()
                }
                // While a trim is being finalized, an exact seek skips this branch and takes the
                // plain seek path below.
                if (action is ExactSeekAction && !presenter.currentValue.isTrimFinalizing) {
                    // Only a seek not marked as end-loop stops playback here.
                    if (!action.isEndLoopPlaySeek &&
                        presenter.isPlaying) {
                        presenter.stopPlayer()
                    }
                    val m9 = presenter.pollingJob
                    if (m9 != null) m9.cancel()
                    // The time after adjustForFrameRate, not the raw timeMs, is published and used
                    // for the Jump command.
                    val b1 =
                        adjustForFrameRate(presenter.frameRate2, timeMs)
                    val current = presenter.currentValue
                    
                    val jump = Jump(b1)
                    presenter.setViewState(current.copy(
                        publishedTime = b1,
                        pendingPlayCommand = jump,
                        playState = PlaybackState.Seek
                    ))
                    // As on pause, callbacks (here kinds 7 and 8) wait for all players through the
                    // playback held in the view state.
                    val callbackA = CacheManager(presenter, 7)
                    val callbackB = CacheManager(presenter, 8)
                    val player = presenter.currentValue.playback
                    if (player != null) {
                        player.actionDispatcher.dispatch(AwaitAllPlayersSync(callbackA, callbackB))
                    }
                } else {
                    if (presenter.isPlaying) {
                        presenter.stopPlayer()
                    }
                    // Resuming past the project end pauses instead of applying the drag target
                    run l2@{
                        // A missing project counts as duration 0, so any positive resume time
                        // pauses the player.
                        if (isResume) {
                            val project = presenter.getProject()
                            val dd = project?.duration ?: 0L
                            if (timeMs > dd) {
                                presenter.player?.pause()
                                val player = presenter.player
                                if (player != null) {
                                    player.actionDispatcher.dispatch(EnableVideoPlayer())
                                }
                                // This only leaves the run block: seekAndSync below still runs
                                // with timeMs.
                                return@l2
                            }
                        }
                        if (action is DragAndDropAction) {
                            val player = presenter.player
                            if (player != null) {
                                player.actionDispatcher.dispatch(SetDraggedPlayAsset(action.draggedPlayAssetId))
                            }
                        }
                    }
                    // Stops again if forward play is still reported before the seek.
                    if (presenter.isPlayingForward) {
                        presenter.stopPlayer()
                    }
                    presenter.seekAndSync(timeMs)
                }
            }
        }
    }
}
