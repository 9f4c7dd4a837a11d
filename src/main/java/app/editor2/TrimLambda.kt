/*
 * Bundles many small preview-editor callbacks into one class, where the index chooses what invoke
 * does. Some indexes build a popup window or a TouchGestureListener and wire other TrimLambda
 * instances into it as callbacks, some return the editor's viewModelFactory, and the rest run a
 * side effect through runAction. Instances refer to one another by index: 3 wires 0 to 2, 6 wires
 * 5, 27 wires 26, 17 wires 15 and 16, 20 wires 18 and 19, and 22 schedules 21. Most actions cast
 * the editor's binding to FragmentPreviewBinding and its viewModel to PlayerViewModel; only 15,
 * 16, 18 and 19 check hasBinding first.
 */
package app.editor2

import android.view.View
import app.addclip.AddClipModeWindow
import app.async.ExportImportPathLabels
import app.colortag.ColorTagPanel
import app.dispute.ClaimDisputePopup
import app.dispute.IdleEvent
import app.marker.ui.DeleteAllMarkersWindow
import app.titles.ActionCallback
import app.ui.binding.FragmentPreviewBinding
import com.luma_touch.lumafusion.edu.R
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import ui.touch.TouchGestureListener
import uk.ScaleAnimation

/**
 * Extending Lambda with arity 0 and implementing () -> Any? lets an instance be passed wherever a
 * no-argument callback is expected. The index stays fixed for the instance's lifetime.
 */
class TrimLambda(val editor: VideoPreviewFragment, val index: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Every branch returns editor.viewModelFactory, so the index does not change the result.
     * invoke reaches this for 8, 23, 24, 25 and 28.
     */
    fun viewModelStore() = when (this.index) {
        8 -> this.editor.viewModelFactory
        23 -> this.editor.viewModelFactory
        24 -> this.editor.viewModelFactory
        25 -> this.editor.viewModelFactory
        else -> this.editor.viewModelFactory
    }

    /**
     * Index 17 builds a listener from TrimLambda 15 and 16 and ViewEventHandler 2, which is the
     * jump-back set. Any other index, reached from invoke only with 20, uses 18, 19 and
     * ViewEventHandler 3, the jump-forward set. The empty lambdas and the false flag occupy the
     * same slots in both.
     */
    fun createTimelineSpec(): TouchGestureListener {
        return when (this.index) {
            17 -> TouchGestureListener(
                this.editor.requireContext(),
                TrimLambda(this.editor, 15) as () -> Unit,
                {},

                ViewEventHandler(this.editor, 2) as (Double, Double) -> Unit,
                {},
                TrimLambda(this.editor, 16) as () -> Unit,

                false
            )
            else -> TouchGestureListener(
                this.editor.requireContext(),
                TrimLambda(this.editor, 18) as () -> Unit,
                {},
                ViewEventHandler(this.editor, 3) as (Double, Double) -> Unit,
                {},
                TrimLambda(this.editor, 19) as () -> Unit,
                false
            )
        }
    }

    /**
     * Runs the side effect for the index. invoke calls it for most indexes, and any index not
     * listed here ends in the final else branch.
     */
    fun runAction() {
        when (this.index) {
            // Indexes 0 to 2 are the insert, overwrite and add-to-empty-track choices that invoke
            // case 3 wires into AddClipModeWindow.
            0 -> {
                this.editor.galleryViewModel.onTrimStart()
            }
            1 -> {
                this.editor.galleryViewModel.onTrimEnd()
            }
            2 -> {
                this.editor.galleryViewModel.onTrimCancel()
            }
            // Index 5 is the DeleteAllMarkersWindow close callback. It restores the add-marker
            // icon only when no marker is selected.
            5 -> {
                val playerViewModel = this.editor.viewModel as PlayerViewModel
                if (playerViewModel.currentValue.selectedMarker == null) {
                    (this.editor.binding as FragmentPreviewBinding).addMarkerButton.setImageResource(R.drawable.ic_add_marker)
                }
            }
            7 -> {
                (this.editor.binding as FragmentPreviewBinding).playPauseButton.isSelected = false
            }
            // Both flags are set together, before any position arrives from the slider.
            9 -> {
                val tv = (this.editor.binding as FragmentPreviewBinding).seekSlider
                tv.pendingSeek = true
                tv.dragging = true
            }
            // Resets the asset to its full length. A sealed copy gets origOffset 0 and
            // origTrimPosition equal to durationMs, so a 12000 ms clip spans 0 to 12000. The copy
            // is then pushed to both the player and gallery view models.
            10 -> {
                val mediaAsset = (this.editor.viewModel as PlayerViewModel).currentMediaAsset.sealedCopy()
                mediaAsset.origOffset = 0L
                mediaAsset.origTrimPosition = (this.editor.viewModel as PlayerViewModel).durationMs
                (this.editor.viewModel as PlayerViewModel).setMediaAsset(mediaAsset)
                this.editor.galleryViewModel.selectedAsset.setValue(mediaAsset)
                this.editor.galleryViewModel.selectAsset(mediaAsset)
                val timelineView = (this.editor.binding as FragmentPreviewBinding).trimView
                // Posting queues the ScaleAnimation on the trim view's message queue instead of
                // running it inside this callback.
                timelineView.post(ScaleAnimation(timelineView, 0.0f, 1.0f))
            }
            // Indexes 11 and 13 stop and start playback.
            11 -> {
                this.editor.setPlayState(false)
            }
            // Index 12 opens the incremental scrubber, set up with the zoom level, a range from 0
            // to durationMs and the current playhead. Index 14 closes it and performs the only
            // seek, to the scrubber's final positionMs.
            12 -> {
                (this.editor.binding as FragmentPreviewBinding).playPauseButton.tooltipText = null
                (this.editor.binding as FragmentPreviewBinding).videoIncScrubberView.visibility = View.VISIBLE
                (this.editor.binding as FragmentPreviewBinding).videoIncScrubberView.setup((this.editor.viewModel as PlayerViewModel).zoomLevel,
                    0,
                    (this.editor.viewModel as PlayerViewModel).durationMs,
                    (this.editor.viewModel as PlayerViewModel).playheadPosition)
            }
            13 -> {
                this.editor.setPlayState(true)
            }
            14 -> {
                (this.editor.binding as FragmentPreviewBinding).playPauseButton.tooltipText = this.editor.getString(R.string.tooltip_play_pause)
                (this.editor.binding as FragmentPreviewBinding).videoIncScrubberView.visibility = View.GONE
                (this.editor.viewModel as PlayerViewModel).seekToTimestamp((this.editor.binding as FragmentPreviewBinding).videoIncScrubberView.positionMs)
            }
            // Jump back to the closest trim boundary or marker before the playhead
            15 -> if (this.editor.hasBinding()) {
                // Candidate stops, in order, are: start, asset offset, asset trimPosition and
                // trimRange.end.
                val positionMs = (this.editor.binding as FragmentPreviewBinding).seekSlider.currentPositionMs
                val hbScrollPositions = listOf(
                    0L,
                    (this.editor.viewModel as PlayerViewModel).currentMediaAsset.offset,
                    (this.editor.viewModel as PlayerViewModel).currentMediaAsset.trimPosition,
                    (this.editor.viewModel as PlayerViewModel).trimRange.end)
                // With offset 2000, trim 8000, end 10000 and a 33 ms frame: a position of 2020
                // falls within one frame past the offset and returns to 0; 5000 gives 2000; 8020
                // gives 2000; 9000 gives 8000. Past the end, the position itself is kept.
                val prevScroll = if (hbScrollPositions[0] <= positionMs &&
                    positionMs <= this.editor.frameDurationMs() + hbScrollPositions[1]) hbScrollPositions[0]
                else if (hbScrollPositions[1] <= positionMs &&
                    positionMs <= this.editor.frameDurationMs() + hbScrollPositions[2]) hbScrollPositions[1]
                else if (hbScrollPositions[2] <= positionMs && positionMs <= hbScrollPositions[3]) hbScrollPositions[2]
                else positionMs

                // Markers are snapped with adjustForFrameRate before comparing. The nearest one
                // strictly before the playhead wins, and the result falls back to 0 when none
                // exists.
                val markers = (this.editor.viewModel as PlayerViewModel).markers.
                    map { it.copy(position = ExportImportPathLabels.adjustForFrameRate((this.editor.viewModel as PlayerViewModel).zoomLevel, it.position)) }
                    .filter { it.position < positionMs }
                    .minByOrNull { positionMs - it.position }?.position ?: 0L
                (this.editor.binding as FragmentPreviewBinding).seekSlider.seekTo(max(prevScroll, markers))
            }
            // Indexes 16 and 19 end the jump gestures by restoring a tooltip and cancelling
            // eventJob. Index 16 cancels the job even without a binding, while 19 cancels it only
            // when a binding exists.
            16 -> {
                if (this.editor.hasBinding()) {
                    (this.editor.binding as FragmentPreviewBinding).jumpLeftButton.tooltipText = this.editor.getString(R.string.tooltip_jump_left)
                }
                this.editor.eventJob?.cancel()
            }
            // Jump forward to the closest trim boundary or marker after the playhead
            18 -> if (this.editor.hasBinding()) {
                val positionMs = (this.editor.binding as FragmentPreviewBinding).seekSlider.currentPositionMs
                val hbScrollPositions = listOf(
                    0L,
                    (this.editor.viewModel as PlayerViewModel).currentMediaAsset.offset,
                    (this.editor.viewModel as PlayerViewModel).currentMediaAsset.trimPosition,
                    (this.editor.viewModel as PlayerViewModel).trimRange.end)
                // With the same values, 500 gives 2000. A position of 1980 is within one frame
                // before the offset, so it skips ahead to 8000. A position of 7990 gives 10000.
                // Past the end, the position itself is kept.
                val nextScroll = if (hbScrollPositions[0] <= positionMs &&
                    positionMs < hbScrollPositions[1] - this.editor.frameDurationMs()) hbScrollPositions[1]
                else if (hbScrollPositions[1] - this.editor.frameDurationMs() <= positionMs &&
                    positionMs < hbScrollPositions[2] - this.editor.frameDurationMs()) hbScrollPositions[2]
                else if (hbScrollPositions[2] - this.editor.frameDurationMs() <= positionMs && positionMs <= hbScrollPositions[3]) hbScrollPositions[3]
                else positionMs

                // The nearest snapped marker strictly after the playhead wins, falling back to
                // trimRange.end when none exists. min then picks the closer stop ahead.
                val markers = (this.editor.viewModel as PlayerViewModel).markers.
                    map { it.copy(position = ExportImportPathLabels.adjustForFrameRate((this.editor.viewModel as PlayerViewModel).zoomLevel, it.position)) }
                    .filter { it.position > positionMs }
                    .minByOrNull { it.position - positionMs }?.position ?: (this.editor.viewModel as PlayerViewModel).trimRange.end
                (this.editor.binding as FragmentPreviewBinding).seekSlider.seekTo(min(nextScroll, markers))
            }
            19 -> {
                if (this.editor.hasBinding()) {
                    (this.editor.binding as FragmentPreviewBinding).jumpRightButton.tooltipText = this.editor.getString(R.string.tooltip_jump_right)
                    this.editor.eventJob?.cancel()
                }
            }
            // Reloads the audio oscillogram and reports the preview container's current pixel
            // size. The final else branch does the same.
            21 -> {
                (this.editor.viewModel as PlayerViewModel).loadAudioOscillogram()
                (this.editor.viewModel as PlayerViewModel).onPreviewSizeChanged((this.editor.binding as FragmentPreviewBinding).previewContainer.width,
                    (this.editor.binding as FragmentPreviewBinding).previewContainer.height)
            }
            // Nothing happens until a player exists. The size report runs 100 ms later through
            // TrimLambda 21 rather than at once, and observation of the surface's positionFlow
            // starts only if a surface is present.
            22 -> {
                val vp = (this.editor.viewModel as PlayerViewModel).player
                if (vp != null) {
                    this.editor.playerSurface?.attachPlayback(vp)
                    this.editor.scheduleDelayed(100L, TrimLambda(this.editor, 21))
                    this.editor.playerSurface?.let { (this.editor.viewModel as PlayerViewModel).observePlayingTime(it.positionFlow) }
                }
            }
            // Index 26 is the ClaimDisputePopup close callback from case 27. It replaces the view
            // state with a copy whose claimDisputeWindowState is IdleEvent.INSTANCE.
            26 -> {
                (this.editor.viewModel as PlayerViewModel).run {
                    setViewState(currentValue.copy(
                        claimDisputeWindowState = IdleEvent.INSTANCE)
                    )
                }
            }
            else -> {
                (this.editor.viewModel as PlayerViewModel).loadAudioOscillogram()
                (this.editor.viewModel as PlayerViewModel).onPreviewSizeChanged((this.editor.binding as FragmentPreviewBinding).previewContainer.width,
                    (this.editor.binding as FragmentPreviewBinding).previewContainer.height)
            }
        }
    }

    /**
     * Building indexes return their window, listener or factory. Action indexes return Unit from
     * runAction, and 26 returns Unit explicitly.
     */
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> { runAction() }
            1 -> { runAction() }
            2 -> { runAction() }
            3 -> {
                val modeWindow = AddClipModeWindow(this.editor.requireContext())
                // The three add-clip choices map to trim start, end and cancel on the gallery view
                // model.
                modeWindow.onInsertInMainTrack = TrimLambda(this.editor, 0)
                modeWindow.onOverwriteMainTrack = TrimLambda(this.editor, 1)
                modeWindow.onAddToAnotherEmptyTrack = TrimLambda(this.editor, 2)
                return modeWindow
            }
            4 -> {
                val linkedMarkersWindow = ColorTagPanel(this.editor.requireContext())
                linkedMarkersWindow.onColorTagSelected = EditorStateObserver(this.editor, 1)
                return linkedMarkersWindow
            }
            5 -> { runAction() }
            6 -> {
                val linkedMarkersWindow = DeleteAllMarkersWindow(this.editor.requireContext())
                // Deleting all goes to ActionCallback 29 on the view model, while closing runs
                // TrimLambda 5 to restore the marker icon.
                linkedMarkersWindow.onDeleteAll = ActionCallback(this.editor.viewModel, 29)
                linkedMarkersWindow.onWindowClosed = TrimLambda(this.editor, 5)
                return linkedMarkersWindow
            }
            7 -> { runAction() }
            8 -> { viewModelStore() }
            9 -> { runAction() }
            10 -> { runAction() }
            11 -> { runAction() }
            12 -> { runAction() }
            13 -> { runAction() }
            14 -> { runAction() }
            15 -> { runAction() }
            16 -> { runAction() }
            17 -> { createTimelineSpec() }
            18 -> { runAction() }
            19 -> { runAction() }
            // 20 falls into createTimelineSpec's else branch, giving the jump-forward listener.
            20 -> { createTimelineSpec() }
            21 -> { runAction() }
            22 -> { runAction() }
            23 -> { viewModelStore() }
            24 -> { viewModelStore() }
            25 -> { viewModelStore() }
            26 -> {
                runAction()
                Unit
            }
            27 -> {
                val claimPopup = ClaimDisputePopup(
                    this.editor.requireContext(),
                    (this.editor.binding as FragmentPreviewBinding).rootPlayerFragment
                )
                // Closing the popup resets its state in the view model through TrimLambda 26.
                claimPopup.onClosed = TrimLambda(this.editor, 26)
                return claimPopup
            }
            28 -> {
                viewModelStore()
            }
            else -> { runAction() }
        }
    }
}
