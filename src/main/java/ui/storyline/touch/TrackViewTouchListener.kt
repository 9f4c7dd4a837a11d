/*
 * Handles touch gestures on storyline track rows that trim the left or right edge of a selected
 * clip or transition, previews each step live, and commits the result when the finger lifts.
 * ACTION_DOWN deep-copies the view model's project into newProject and originalProject, seeds the
 * running offset, trim and transition totals, and builds snap windows. ACTION_MOVE turns finger
 * travel into frame-rounded millisecond steps, applies magnet snapping, and hands each step to the
 * right-edge code in onTouch, to trimLeft or to trimTransition; these edit newProject and move the
 * affected views directly. ACTION_UP or ACTION_CANCEL calls finishTouch, which runs
 * normalizeTracks to resolve overlaps and re-segment effects, then passes newProject to the view
 * model. All gesture state lives in mutable fields shared across events, so a MOVE only acts after
 * a DOWN that found selectedView.
 */
package ui.storyline.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.children
import app.analytics.AnalyticsRepository
import app.async.AsyncUtils
import app.audio.filters2.AudioFilterHelper
import app.export.files.findAsset
import app.export.files.getEditMode
import app.export.files.getTrackLevel
import app.export.files.setSizeWithFlags
import app.export.files.topMargin
import app.obvidor.VeldaDexEffects
import app.storyline.StoryLineViewModel as StorylineViewModel
import app.timeline.ProjectTimeUtils
import app.flow.TrimAction
import app.videofilter.VideoFilterUtils
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TrimSide
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.pelnodor.luma.domain.entity.getConnectedAssetList
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView
import com.pelnodor.luma.ui.screens.storyline.touch.StoryLineVerticalScrollView
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.math.sqrt
import app.storyline.project
import app.timeline.effect.buildEffectPointSegments
import app.storyline.pixelsPerSecond
import app.storyline.timelineZoom

/**
 * The constructor takes the container of track rows, the view model that receives trim moves and
 * stops, the horizontal scroller that auto-scrolls and has its translating flag cleared, and a
 * vertical scroll view that this class uses only for resource lookups and exposes as a field.
 * errorReporter logs track or clip lookups that fail.
 */
class TrackViewTouchListener(
    @JvmField val assetContainer: StoryLineAssetContainer,
    @JvmField val viewModel: StorylineViewModel,
    @JvmField val horizontalScroll: LockableScrollHorizontalScrollView,
    verticalScroll: StoryLineVerticalScrollView,
    private val errorReporter: AnalyticsRepository
) : View.OnTouchListener {
    // StorylineEventHandler (Java) reads these as fields.
    @JvmField val verticalScroll: ScrollView = verticalScroll
    /**
     * The clip or transition view being trimmed. This class only ever clears it, in finishTouch,
     * so it must be set before ACTION_DOWN arrives. While it is null, DOWN does nothing and
     * returns false, and MOVE does nothing and returns true.
     */
    @JvmField
    var selectedView: StorylineAssetView? = null
    /**
     * X of the last MOVE that passed the dead zone. It is used only to measure the next move
     * against trimDeadZonePx.
     */
    var lastTouchX = 0f
    /**
     * X at ACTION_DOWN. Every MOVE converts the whole distance from this point into a time, not
     * just the distance since the previous event.
     */
    var touchDownX = 0f
    /**
     * The pixel sizes below are read once, at construction, from dimension resources through the
     * vertical scroll view's resources.
     */
    @JvmField
    val arrowThresholdPx =
        verticalScroll.resources.getDimensionPixelSize(R.dimen.arrow_threshold_px)
    /**
     * Horizontal travel since lastTouchX, in pixels, that a MOVE must exceed before it is
     * processed. Smaller moves return true and leave lastTouchX where it was, so a slow drag still
     * adds up across events.
     */
    val trimDeadZonePx =
        verticalScroll.resources.getDimensionPixelSize(R.dimen.trim_delta_dead_zone)
    /**
     * Snap radius in pixels when the timeline zoom is below 1. ACTION_DOWN converts it to
     * snapThresholdMs.
     */
    val trimStickBigPx =
        verticalScroll.resources.getDimensionPixelSize(R.dimen.trim_stick_px_entered_big)
    /**
     * Snap radius in pixels when the timeline zoom is 1 or above.
     */
    val trimStickNormalPx =
        verticalScroll.resources.getDimensionPixelSize(R.dimen.trim_stick_px_entered_normal)
    /**
     * Width in pixels of the band at each edge of the horizontal scroller where a trim drag starts
     * auto-scrolling by 25 px per processed MOVE.
     */
    val autoscrollThresholdPx =
        verticalScroll.resources.getDimensionPixelSize(R.dimen.autoscroll_threshold)

    /**
     * Level and id that locate the touched clip inside newProject. This class reads them but never
     * assigns them, so whatever sets selectedView has to set them too. If no track or clip matches
     * at ACTION_DOWN, the gesture is rejected and logged.
     */
    @JvmField
    var touchedTrackLevel = 0
    @JvmField
    var touchedAssetId = 0
    /**
     * The total dMs, measured from touchDownX, that was last applied to the model. Each MOVE
     * applies only the difference currentAccumulatedDeltaMs - dMs. This field is updated only when
     * a step was actually applied, so steps shorter than a frame keep growing until they reach
     * one. Example: with a 33 ms frame, a finger total of -20 ms gives a 20 ms step, which is
     * skipped; at -40 ms the step is 40 ms, it is applied, and the field becomes -40.
     */
    var currentAccumulatedDeltaMs: Long = 0L

    /**
     * One project frame in ms, captured at ACTION_DOWN. Steps whose absolute size is below it are
     * not applied.
     */
    var frameDurationMs: Long = 0
    /**
     * Working copy of the project that is edited during the drag. It is created at ACTION_DOWN and
     * handed to the view model in finishTouch. Because it is lateinit, reaching finishTouch before
     * any ACTION_DOWN throws UninitializedPropertyAccessException.
     */
    lateinit var newProject: Project
    /**
     * Copy taken at the same moment and never edited. normalizeTracks compares infinite clips
     * against it to find how far their start moved.
     */
    var originalProject: Project? = null
    /**
     * View start and end of the touched asset at ACTION_DOWN. The magnet code uses them as the
     * fixed pivot from which the finger's total travel is measured.
     */
    var initialViewStart = 0L
    var initialViewEnd = 0L
    /**
     * Set once a trim step has run. finishTouch then snaps, commits newProject and rebinds the
     * view, instead of only normalizing.
     */
    var hasPendingEdit = false
    /**
     * Maps other clips to the time window around their view start that the trimmed edge snaps to.
     * It is rebuilt on every ACTION_DOWN that has selectedView set.
     */
    lateinit var stickyAssetRanges: HashMap<MediaAsset, LongRange>
    /**
     * Half-width of each snap window in ms. It is 0 when the converted pixel radius is under one
     * frame, and then each window is a single instant.
     */
    var snapThresholdMs: Long = 0

    /**
     * Refreshed from viewModel.pixelsPerSecond at the start of every onTouch call, and passed as
     * the rate to the AsyncUtils.adjustForFrameRate calls in the trim methods.
     */
    var frameRate = 0f
    /**
     * Running values seeded from the touched asset at ACTION_DOWN and moved by each applied step.
     * runningOffset moves with left-edge trims, runningTrimPosition with right-edge trims, and
     * runningTransitionDuration with transition trims. When a limit is hit, they are reset to the
     * limit, so reversing direction moves the edge at once.
     */
    var runningOffset = 0L
    var runningTrimPosition = 0L
    var runningTransitionDuration = 0L
    /**
     * Whether the touched asset's track was in INSERT mode at ACTION_DOWN. finishTouch passes it
     * to normalizeTracks and assigns it to assetContainer.isCacheCleared.
     */
    var isInsertMode = false
    /**
     * True from an accepted single-pointer ACTION_DOWN until finishTouch. A new ACTION_DOWN that
     * arrives while it is still true ends the old gesture instead of starting a new one.
     */
    @JvmField
    var isDragActive = false

    /**
     * Searches the container's rows, then each row's children, for the asset view whose asset id
     * matches, and returns null if none does. Both casts are unchecked: every container child must
     * be a ViewGroup and every row child a StorylineAssetView, otherwise the search throws
     * ClassCastException. The sequence is lazy, so the search stops at the first match.
     */
    private fun findViewByAssetId(id: Int): StorylineAssetView? {
        return assetContainer.children
            .map { it as ViewGroup }
            .flatMap { it.children }
            .map { it as StorylineAssetView }
            .firstOrNull { it.asset.id == id }
    }

    /**
     * Ends a gesture; it is called from ACTION_UP, ACTION_CANCEL, or a DOWN that finds a drag
     * still active. With a selected view it normalizes the tracks; if an edit is pending it first
     * snaps the edited clip to frames, then reports the stop with newProject and rebinds the view.
     * Without a selected view it only reports a stop with a null asset.
     */
    private fun finishTouch() {
        val view = selectedView
        val finished = if (view != null) {
            // The edited clip is looked up in newProject by the view's asset id, and its offset
            // and trim are rounded to the project frame rate so the committed values land on
            // frames.
            if (hasPendingEdit) {
                (newProject.allClips.firstOrNull { it.id == view.findAsset()?.id })?.let { clipFinal ->
                    clipFinal.origOffset =
                        AsyncUtils.adjustForFrameRate(newProject.frameRateType.frameRate, clipFinal.offset)
                    clipFinal.origTrimPosition =
                        AsyncUtils.adjustForFrameRate(
                            newProject.frameRateType.frameRate,
                            clipFinal.origTrimPosition
                        )
                }

                // Overlap resolution runs before onTrimStop, so the view model receives the
                // normalized project. In insert mode normalizeTracks also runs
                // moveAssetByTrackOrOverwrite first.
                normalizeTracks(view, isInsertMode)
                hasPendingEdit = false
                horizontalScroll.isTranslating = false
                assetContainer.isCacheCleared = isInsertMode
                viewModel.onTrimStop(view.findAsset(), newProject)
                // Rebinds the view from its boundAsset, keeping its current selection and view
                // state, after the drag changed its layout directly.
                view.boundAsset?.let { view.bind(it, view.isSelectedAsset, view.viewState, null, null, true) }
            } else {
                // Without a pending edit the tracks are still normalized, but never with the
                // insert-mode move, and onTrimStop is not called.
                normalizeTracks(view, false)
            }

            // Only an activated view is changed here: it is deactivated and its trimSide cleared,
            // and only then is the container snapped to the nearest frame.
            if (view.isActivated) {
                view.isActivated = false
                view.trimSide = null
                assetContainer.snapToNearestFrame()
            }
            true
        } else false

        // With no selected view there is nothing to normalize, but the view model still gets a
        // stop with a null asset and the current newProject, which must already exist.
        if (!finished) {
            hasPendingEdit = false
            viewModel.onTrimStop(null, newProject)
            assetContainer.snapToNearestFrame()
        }

        // This reset runs whether or not a view was selected, so a later MOVE does nothing until
        // selectedView is set again.
        selectedView = null
        viewModel.stopTranslation()
        isDragActive = false
    }

    /**
     * Rebuilds an asset's effect list for a clip whose content start moved by clipTrim ms. Video
     * filters, audio filters and each of five transformation kinds go separately through
     * buildEffectPointSegments on the matching view-model helper, and each result is cast back.
     * The five transformation lists are merged in the order flip/rotate, fit mode, cropping,
     * size/position, blending. Existing Video, Audio and Transformation effects are dropped, other
     * effects keep their order, and one new effect of each of those three kinds is appended at the
     * end.
     */
    private fun buildEffectList(clipTrim: Long, asset: MediaAsset): MutableList<Effect> {
        val clipVideoFilters = buildList {
            viewModel.videoAssetHelper
                .buildEffectPointSegments(
                    clipTrim = clipTrim,
                    clip = asset,
                    list = VideoFilterUtils.getVideoEffectAssets(asset)
                )
                .forEach { asset ->
                    add(VideoFilterAsset.cast(asset))
                }
        }

        val clipAudioFilters = buildList {
            viewModel.audioAssetHelper
                .buildEffectPointSegments(
                    clipTrim = clipTrim,
                    clip = asset,
                    list = AudioFilterHelper.getAudioAssets(asset)
                )
                .forEach { asset ->
                    add(AudioFilterAsset.cast(asset))
                }
        }

        // Transformation assets are fetched once and filtered by kind below. An asset whose
        // startEffect is none of the five kinds is not carried into the rebuilt Transformation.
        val veldaDexAssets = VeldaDexEffects.getTransformationAssets(asset)

        val clipFlip = buildList {
            viewModel.veldaDexAssetHelper
                .buildEffectPointSegments(
                    clipTrim = clipTrim,
                    clip = asset,
                    list = veldaDexAssets.filter { it.startEffect is VeldaDex.FlipRotate }
                )
                .forEach { asset ->
                    add(VeldaDexAsset.cast(asset))
                }
        }

        val clipFitMode = buildList {
            viewModel.veldaDexAssetHelper
                .buildEffectPointSegments(
                    clipTrim = clipTrim,
                    clip = asset,
                    list = veldaDexAssets
                        .filter { it.startEffect is VeldaDex.FitMode }
                )
                .forEach { asset ->
                    add(VeldaDexAsset.cast(asset))
                }
        }

        val clipCropping = buildList {
            viewModel.veldaDexAssetHelper
                .buildEffectPointSegments(
                    clipTrim = clipTrim,
                    clip = asset,
                    list = veldaDexAssets
                        .filter { it.startEffect is VeldaDex.Cropping }
                )
                .forEach { asset ->
                    add(VeldaDexAsset.cast(asset))
                }
        }

        val clipSizePosition = buildList {
            viewModel.veldaDexAssetHelper
                .buildEffectPointSegments(
                    clipTrim = clipTrim,
                    clip = asset,
                    list = veldaDexAssets
                        .filter { it.startEffect is VeldaDex.SizePosition }
                )
                .forEach { asset ->
                    add(VeldaDexAsset.cast(asset))
                }
        }

        val clipBlending = buildList {
            viewModel.veldaDexAssetHelper
                .buildEffectPointSegments(
                    clipTrim = clipTrim,
                    clip = asset,
                    list = veldaDexAssets
                        .filter { it.startEffect is VeldaDex.Blending }
                )
                .forEach { asset ->
                    add(VeldaDexAsset.cast(asset))
                }
        }

        val mergedFrameFits = listOf(
            clipFlip,
            clipFitMode,
            clipCropping,
            clipSizePosition,
            clipBlending
        )
            .flatten()

        // Only the first existing Transformation's globalTransformation is kept. If there is none,
        // a default Effect.Transformation supplies it.
        val transform = asset.effectList
            .filterIsInstance<Effect.Transformation>()
            .firstOrNull()
            ?: Effect.Transformation()

        val filteredEffects = asset.effectList
            .filterNot { it is Effect.Video || it is Effect.Audio || it is Effect.Transformation }
            .toMutableList()

        filteredEffects += listOf(
            Effect.Video(clipVideoFilters),
            Effect.Audio(clipAudioFilters),
            Effect.Transformation(transform.globalTransformation, mergedFrameFits)
        )

        return filteredEffects
    }

    /**
     * Applies one left-edge step to the touched asset in newProject and moves the views. deltaMs
     * is the step; a positive value moves the edge right and shortens the clip. totalDeltaMs is
     * the finger total, stored into currentAccumulatedDeltaMs when the step is applied. A
     * transition is passed to trimTransition with the sign flipped, because moving its left edge
     * left lengthens it. Otherwise the step is clamped, the view is shifted and narrowed,
     * onTrimMove reports the new in-point, and neighbouring clips move.
     */
    private fun trimLeft(view: StorylineAssetView, deltaMs: Long, totalDeltaMs: Long) {
        hasPendingEdit = true

        if (view.findAsset() is MediaAsset.Transition) {
            val shouldApply = trimTransition(view, -deltaMs)
            if (shouldApply) currentAccumulatedDeltaMs = totalDeltaMs
            return
        }

        var targetTrack: LumaTrack? = null
        var asset: MediaAsset? = null
        var insideCheck: Boolean

        // Selections in the copy are cleared so that only the touched clip ends up marked
        // selected, and its view is raised above the others while it moves.
        this.newProject.clearSelections()
        view.z = 1.0f

        targetTrack = this.newProject.trackList.firstOrNull { it.level == this.touchedTrackLevel }
        asset = targetTrack?.foundClipById(this.touchedAssetId)?.apply { isSelected = true }
        // insideTrack decides whether the edge may grow leftward (deltaMs < 0). A finite clip
        // needs unused media before its offset (origOffset > 0) and either a positive start or a
        // place on the basis track. An infinite clip needs only a positive start or the basis
        // track. Shortening steps (deltaMs >= 0) skip this check.
        insideCheck = targetTrack?.let { track ->
            asset?.let { asset ->
                var insideTrack = (!asset.isInfinite && asset.origOffset > 0 && (asset.origStartPosition > 0 || asset.origStartPosition <= 0 && track.isBasisTrack)) || (asset.isInfinite && (asset.origStartPosition <= 0 && track.isBasisTrack || asset.origStartPosition > 0))

                if (deltaMs >= 0 || insideTrack) {
                    val origOffset = asset.offset

                    // Steps under one frame return false and leave currentAccumulatedDeltaMs
                    // unchanged, so the next MOVE retries with a larger step.
                    if (abs(deltaMs) >= frameDurationMs) {
                        val startTransitionDuration = asset.startTransitionDuration
                        val endTransitionDuration = asset.endTransitionDuration
                        var dMs = deltaMs
                        // An infinite clip has no media offset. Its left edge moves by changing
                        // duration and start together, and the trim position follows the duration.
                        if (asset.isInfinite) {
                            // The full step is applied only if more than one frame would remain
                            // between the start and end transitions. Example: trim 1000, no
                            // transitions, 33 ms frame and a 900 ms step leave 100 > 33, so the
                            // duration drops by 900 and the start moves 900 right.
                            if ((asset.origTrimPosition - startTransitionDuration - endTransitionDuration - dMs) > newProject.oneFrameDurationMs) {
                                asset.duration = (asset.duration - dMs)
                                    .run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }
                                asset.origDuration = asset.duration
                                asset.origTrimPosition = asset.duration
                                asset.origStartPosition = (asset.startPosition + dMs)
                                    .run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }
                            } else {
                                // Otherwise, if more than one frame is still visible, the
                                // expression below reduces to exactly one frame duration, so the
                                // clip shrinks by one frame. With nothing to spare, the step
                                // becomes 0, but the layout and onTrimMove still run and the call
                                // counts as applied.
                                if(asset.origTrimPosition - startTransitionDuration - endTransitionDuration - newProject.oneFrameDurationMs > 0) {
                                    dMs =
                                        asset.origTrimPosition - startTransitionDuration - endTransitionDuration - (asset.origTrimPosition - startTransitionDuration - endTransitionDuration - newProject.oneFrameDurationMs)
                                    asset.duration = (asset.duration - dMs).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }
                                    asset.origDuration = asset.duration
                                    asset.origTrimPosition = asset.duration
                                    asset.origStartPosition = (asset.startPosition + dMs)
                                        .run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        }
                                } else {
                                    dMs = 0
                                }
                            }
                        } else {
                            // For a finite clip, runningOffset takes the step and is written to
                            // origOffset. It is then clamped so that at least one frame stays
                            // between the offset and the trim position, excluding transitions.
                            // Hitting that limit also resets runningOffset. A negative offset is
                            // raised to 0.
                            this.runningOffset += dMs
                            this.runningOffset = this.runningOffset.run {
                                AsyncUtils.adjustForFrameRate(
                                    frameRate,
                                    this
                                )
                            }
                            asset.origOffset = this.runningOffset

                            if (asset.origOffset > (asset.origTrimPosition - endTransitionDuration - startTransitionDuration - newProject.oneFrameDurationMs)) {
                                asset.origOffset =
                                    (asset.origTrimPosition - endTransitionDuration - startTransitionDuration - newProject.oneFrameDurationMs).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }
                                this.runningOffset = asset.origOffset
                            } else if (asset.offset < 0 && !asset.isInfinite) {
                                asset.origOffset = 0
                            }

                            // dMs is recomputed as the change of asset.offset from the value read
                            // before this step, rounded to frames, so the start, the view and the
                            // neighbours move by what was applied after clamping. Example: offset
                            // 200 and a step of -300 give runningOffset -100, which is raised to
                            // 0; if asset.offset then reads 0, dMs becomes -200.
                            dMs = (asset.offset - origOffset).run {
                                AsyncUtils.adjustForFrameRate(
                                    frameRate,
                                    this
                                )
                            }

                            // Off the basis track a clip cannot start before time 0, so a leftward
                            // step is cut to -startPosition and the new start is floored at 0.
                            if (!track.isBasisTrack && (asset.startPosition + dMs < 0)) dMs =
                                -asset.startPosition

                            asset.origStartPosition = (asset.startPosition + dMs).run {
                                AsyncUtils.adjustForFrameRate(
                                    frameRate,
                                    this
                                )
                            }
                            if (!track.isBasisTrack) asset.origStartPosition =
                                max(0L, asset.origStartPosition)
                        }

                        // The view is shifted by the step in pixels and narrowed by the same
                        // amount, so its right edge stays in place on screen.
                        val dPx = view.timeToPx(dMs)
                        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams

                        view.topMargin = (lp?.leftMargin ?: 0) + dPx

                        view.setSizeWithFlags(view.width - dPx)
                        view.updateLayout(asset)

                        // The reported in-point is the offset plus the start transition, floored
                        // at 0.
                        val newTrimTimeInMediaMs = max(0L, asset.offset + asset.startTransitionDuration)
                        viewModel.onTrimMove(newTrimTimeInMediaMs, TrimAction(TrimSide.LEFT, true))

                        // In INSERT mode, every other clip on the track that ends before this
                        // clip's end gets the same start shift, in the model and in its view, and
                        // clips connected to it follow through shiftConnectedViews. The touched
                        // clip is excluded because its end is not less than itself.
                        if (track.editMode == LumaTrack.EditMode.INSERT) {
                            track.assetList.forEach {
                                if (it.endPosition < asset.endPosition) {
                                    it.origStartPosition = (it.startPosition + dMs).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }

                                    val v = findViewByAssetId(it.id)

                                    v?.let { storyView ->
                                        val lp = storyView.layoutParams as? ViewGroup.MarginLayoutParams
                                        storyView.topMargin = (lp?.leftMargin ?: 0) + dPx
                                        storyView.asset.origStartPosition =
                                            (storyView.asset.startPosition + dMs).run {
                                                AsyncUtils.adjustForFrameRate(
                                                    frameRate,
                                                    this
                                                )
                                            }
                                        storyView.updateLayout(storyView.asset)

                                        shiftConnectedViews(storyView, dMs, dPx)
                                    }
                                }
                            }
                        } else {
                            // Outside INSERT mode, only clips joined to this one through
                            // transitions on its left move, in the model and in the view, and they
                            // are raised above other views. Connected clips on other tracks are
                            // not shifted here.
                            val linked = track.getLinkedViaTransitionClipListOnLeft(asset)
                            val linkedAssetIds = linked.map { asset -> asset.id }
                            if (linkedAssetIds.isNotEmpty()) {
                                track.assetList.filter {
                                    linkedAssetIds.contains(it.id)
                                }.forEach {
                                    it.origStartPosition = (it.startPosition + dMs).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }

                                    val v = findViewByAssetId(it.id)

                                    v?.let { storyView ->
                                        storyView.z = 1.0f
                                        val lp =
                                            storyView.layoutParams as? ViewGroup.MarginLayoutParams
                                        storyView.topMargin = (lp?.leftMargin ?: 0) + dPx
                                        storyView.asset.origStartPosition =
                                            (storyView.asset.startPosition + dMs).run {
                                                AsyncUtils.adjustForFrameRate(
                                                    frameRate,
                                                    this
                                                )
                                            }
                                        storyView.updateLayout(storyView.asset)
                                    }
                                }
                            }

                        }
                        true
                    } else false
                } else false
            }
        }?:false

        // The finger total is recorded only when a step of at least one frame was processed.
        if(insideCheck)currentAccumulatedDeltaMs = totalDeltaMs
    }

    /**
     * Settles newProject after a gesture, track by track, against the asset views in
     * assetContainer. For each view's clip it drops the clips that clip fully covers and cuts
     * those it partly overlaps. It then re-segments effects of infinite clips whose start moved,
     * sorts by start, and in OVERWRITE mode lets overwriteView's clip grow back under its
     * transitions. If the basis track is in INSERT mode and its first clip no longer starts at 0,
     * every clip on every track is shifted so that it does. When assetDownInMainTrack is set, the
     * project's overwrite move runs first.
     */
    private fun normalizeTracks(overwriteView: StorylineAssetView, assetDownInMainTrack: Boolean) {
        if (assetDownInMainTrack) {
            newProject.moveAssetByTrackOrOverwrite(isOverwrite = true)
        }

        // Tracks are matched by level. A row with no model track is logged, with the levels on
        // both sides, and skipped, which leaves that track unchanged.
        assetContainer.children
            .map { it as ViewGroup }
            .forEach { viewTrack ->
                val track = newProject.trackList.firstOrNull { track ->
                    track.level == viewTrack.getTrackLevel()
                }

                if (track == null) {
                    val info = hashMapOf(
                        "isMainTrackInsertMode" to assetDownInMainTrack.toString(),
                        "newProject.trackList" to newProject.trackList.map {
                            it.level
                        }.toString(),
                        "viewTrack.tracks" to assetContainer.children
                            .map { it as ViewGroup }
                            .toString()
                    )

                    errorReporter.logError(
                        eventName = "TrackViewTouchListener.normalize",
                        exception = Exception("TrackViewTouchListener.normalize not found track"),
                        additionalParams = info
                    )

                    return@forEach
                }

                // All changes go to a copy of the list, which replaces track.assetList at the end,
                // so removals here do not touch the list being searched by id.
                var modifiedList = track.assetList.toMutableList()

                viewTrack.children
                    .filter { it is StorylineAssetView }
                    .forEach { modifiedView ->
                        val clip = track.assetList.find { p -> p.id == modifiedView.findAsset()?.id }
                        clip?.let {
                            // Clips the edited clip now covers whole leave the track (a transition lies within its clips by design); the loop below cuts the partly covered ones.
                            modifiedList.removeIf { it.id != clip.id && it !is MediaAsset.Transition && it.startPosition >= clip.startPosition && it.endPosition <= clip.endPosition }
                            // Partial overlaps are tested with the inner bounds of both clips,
                            // that is, excluding the length of their start and end transitions.
                            // The test is skipped entirely when the edited clip is a transition.
                            modifiedList.forEach { each ->
                                if (clip is MediaAsset.Transition || each.id == clip.id) return@forEach

                                val eachStartPositionWithTransition =
                                    each.startPosition + (each.startTransition?.actualDuration ?: 0L)
                                val eachEndPositionWithTransition =
                                    each.endPosition - (each.endTransition?.actualDuration ?: 0L)

                                val clipStartPositionWithTransition =
                                    clip.startPosition + (clip.startTransition?.actualDuration ?: 0L)
                                val clipEndPositionWithTransition =
                                    clip.endPosition - (clip.endTransition?.actualDuration ?: 0L)

                                // If the edited clip's inner start falls strictly after the other
                                // clip's inner start and before its inner end, the other clip's
                                // trim is cut by the overlap so it ends where the edited clip
                                // starts. This does not apply when the other clip is the edited
                                // clip's own start transition. Example: other clip 0..5000, edited
                                // clip 3000..8000, no transitions: 1 <= 3000 < 5000, so its trim
                                // drops by 2000.
                                if (eachStartPositionWithTransition + 1 <= clipStartPositionWithTransition && clipStartPositionWithTransition < eachEndPositionWithTransition && each.id != clip.startTransition?.id) {
                                    val dTrimPosition = each.endPosition - clip.startPosition
                                    if (each !is MediaAsset.Transition) each.origTrimPosition =
                                        each.origTrimPosition - dTrimPosition
                                }
                                // If the edited clip's inner end falls inside the other clip, that
                                // clip loses its head: its offset grows by the overlap and it now
                                // starts where the edited clip ends. Example: other clip
                                // 6000..9000, edited clip ending at 8000: the offset grows by 2000
                                // and the start becomes 8000.
                                if (eachStartPositionWithTransition + 1 <= clipEndPositionWithTransition && clipEndPositionWithTransition < eachEndPositionWithTransition && each.id != clip.endTransition?.id) {
                                    if (each !is MediaAsset.Transition) {
                                        each.origOffset =
                                            (each.origOffset + (clip.endPosition - each.startPosition))
                                        each.origStartPosition =
                                            clip.endPosition
                                    }
                                }
                            }
                        }

                        // Each processed view drops back to z 0, undoing the raise to 1 applied by
                        // the trim methods during the drag.
                        modifiedView.z = 0f
                    }

                // Re-segment effects of infinite clips whose start moved relative to the original project
                selectedView?.findAsset()?.let { selectedAsset ->
                    if (selectedAsset.isTransition) {
                        (selectedAsset as MediaAsset.Transition).clipAAttrs
                            ?.let { transitionClip ->
                                modifiedList.firstOrNull { transitionClip.clipId == it.id }
                                    ?.takeIf { it.isInfinite }?.let { clipFromList ->
                                        originalProject?.trackList
                                            ?.firstOrNull { track.level == it.level }
                                            ?.foundClipById(clipFromList.id)
                                            ?.takeIf { origClip ->
                                                (clipFromList.startPosition - origClip.startPosition).run {
                                                    // For a transition's neighbours, the rebuild runs
                                                    // only when the frame-rounded start differs from the
                                                    // original project's, and clipTrim is that
                                                    // difference.
                                                    AsyncUtils.adjustForFrameRate(
                                                        frameRate,
                                                        this
                                                    )
                                                } != 0L
                                            }
                                            ?.let { origClip ->
                                                clipFromList.effectList = buildEffectList(
                                                    clipTrim = (clipFromList.startPosition - origClip.startPosition).run {
                                                        AsyncUtils.adjustForFrameRate(
                                                            frameRate,
                                                            this
                                                        )
                                                    },
                                                    asset = clipFromList
                                                )
                                            }
                                    }
                            }

                        (selectedAsset).clipBAttrs
                            ?.let { transitionClip ->
                                modifiedList.firstOrNull { transitionClip.clipId == it.id }
                                    ?.takeIf { it.isInfinite }?.let { clipFromList ->
                                        originalProject?.trackList
                                            ?.firstOrNull { track.level == it.level }
                                            ?.foundClipById(clipFromList.id)
                                            ?.takeIf { origClip ->
                                                (clipFromList.startPosition - origClip.startPosition).run {
                                                    AsyncUtils.adjustForFrameRate(
                                                        frameRate,
                                                        this
                                                    )
                                                } != 0L
                                            }
                                            ?.let { origClip ->
                                                clipFromList.effectList = buildEffectList(
                                                    clipTrim = (clipFromList.startPosition - origClip.startPosition).run {
                                                        AsyncUtils.adjustForFrameRate(
                                                            frameRate,
                                                            this
                                                        )
                                                    },
                                                    asset = clipFromList
                                                )
                                            }
                                    }
                            }
                    }

                    // The selected clip itself, if infinite, is rebuilt whenever its original is
                    // found, with no moved-start check, so a clip that did not move is rebuilt
                    // with clipTrim 0.
                    modifiedList.firstOrNull { selectedAsset.id == it.id }
                        ?.takeIf { it.isInfinite }
                        ?.let { clipFromList ->
                            originalProject?.trackList
                                ?.firstOrNull { track.level == it.level }
                                ?.foundClipById(clipFromList.id)
                                ?.let { origClip ->
                                    clipFromList.effectList = buildEffectList(
                                        clipTrim = (clipFromList.startPosition - origClip.startPosition).run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        },
                                        asset = clipFromList
                                    )
                                }
                        }
                }

                // Lists are reordered by start, so the lookups below and the first-clip check on
                // the basis track see clips in timeline order.
                if (modifiedList.size > 1) {
                    modifiedList.sortBy { it.origStartPosition }
                }

                // In OVERWRITE mode, a finite overwriteView clip whose transition records both
                // neighbours grows back under that transition by the part not yet covered on its
                // side. The growth is limited by the unused media on that side.
                if (track.editMode == LumaTrack.EditMode.OVERWRITE) {
                    overwriteView.findAsset()?.let { asset ->
                        if (modifiedList.any { asset.id == it.id }) {
                            if(asset.startTransition != null) {
                                modifiedList.firstOrNull { asset.startTransition?.id == it.id }?.let {
                                    if (it is MediaAsset.Transition && it.clipAAttrs != null && it.clipBAttrs != null && !asset.isInfinite) {
                                        // diff is the transition length not yet covered by this
                                        // clip; it is 0 when clipB records no duration. Example:
                                        // transition 1000, clipB duration 600, origOffset 300 give
                                        // diff 400 and deltaAtStart 300. The offset becomes 0, the
                                        // start moves 300 earlier, and clipB's duration becomes
                                        // 900.
                                        val diff =
                                            it.actualDuration - (it.clipBAttrs?.transitionDuration
                                                ?: it.actualDuration)
                                        val deltaAtStart = minOf(diff, asset.origOffset)
                                        asset.origOffset = (asset.origOffset - deltaAtStart).coerceAtLeast(0)
                                        asset.origStartPosition =
                                            (asset.origStartPosition - deltaAtStart).run {
                                                AsyncUtils.adjustForFrameRate(
                                                    asset.harmonizeFrameRate,
                                                    this
                                                )
                                            }
                                                .coerceAtLeast(0)
                                        asset.duration =
                                            min(asset.duration + deltaAtStart, asset.origDuration)
                                        it.clipBAttrs?.let {
                                            it.transitionDuration += deltaAtStart
                                        }
                                        asset.startTransition = it
                                    }
                                }
                            }
                            if(asset.endTransition != null) {
                                modifiedList.firstOrNull { asset.endTransition?.id == it.id }?.let {
                                    if (it is MediaAsset.Transition && it.clipAAttrs != null && it.clipBAttrs != null && !asset.isInfinite) {
                                        // Mirror of the start case: growth is limited by the media
                                        // left after the trim point, origDuration -
                                        // origTrimPosition, and it is added both to the trim
                                        // position and to clipA's covered duration.
                                        val diff =
                                            it.actualDuration - (it.clipAAttrs?.transitionDuration
                                                ?: it.actualDuration)
                                        val deltaAtEnd =
                                            minOf(diff, asset.origDuration - asset.origTrimPosition)
                                        asset.origTrimPosition =
                                            asset.origTrimPosition + deltaAtEnd
                                        asset.duration =
                                            min(asset.duration + deltaAtEnd, asset.origDuration)
                                        it.clipAAttrs?.let {
                                            it.transitionDuration += deltaAtEnd
                                        }
                                        asset.endTransition = it
                                    }
                                }
                            }
                        }
                    }
                }

                track.assetList = modifiedList
            }

        // After all tracks: when the basis track is in INSERT mode and its first clip starts at,
        // say, 500, every clip on every track has 500 subtracted. The basis track then starts at 0
        // and relative positions are kept.
        val firstTimeline: LumaTrack? = newProject.trackList.firstOrNull { track -> track.isBasisTrack }
        if(firstTimeline != null && firstTimeline.editMode == LumaTrack.EditMode.INSERT) {
            val firstClipStartPosition = firstTimeline.assetList.firstOrNull()?.startPosition ?: 0L
            if(firstClipStartPosition != 0L) {
                newProject.trackList.forEach { track ->
                    track.assetList.forEach { clip ->
                        clip.origStartPosition = (clip.origStartPosition - firstClipStartPosition)
                            .run { AsyncUtils.adjustForFrameRate(clip.harmonizeFrameRate, this) }
                    }
                }
            }
        }
    }

    /**
     * Moves the clips connected to view's asset by dMs in newProject and by dPx on screen; it is
     * used when an INSERT-mode trim shifts a clip. Connections are looked up in viewModel.project,
     * and only non-basis tracks of newProject are searched, so connected clips on the basis track
     * stay put. Connected views are raised only when the source asset is selected.
     */
    private fun shiftConnectedViews(view: StorylineAssetView, dMs: Long, dPx: Int) {
        val connectedModels = getConnectedAssetList(
            viewModel.project.trackList,
            view.asset
        )

        val filteredIds = connectedModels.filter { it.id != view.assetId }.map { it.id }
        if (view.asset.isSelected) filteredIds.forEach { v ->
            val asset = findViewByAssetId(v)
            asset?.z = 1.0f
        }

        if (filteredIds.isNotEmpty()) {
            newProject.trackList
                .filter { !it.isBasisTrack }
                .forEach { track ->
                    track.assetList.forEach { clip ->
                        if (filteredIds.contains(clip.id)) {
                            // Both the newProject clip and the view's own asset get the new start,
                            // each computed from its own current start.
                            clip.origStartPosition = (clip.startPosition + dMs).run {
                                AsyncUtils.adjustForFrameRate(
                                    frameRate,
                                    this
                                )
                            }

                            val v = findViewByAssetId(clip.id)

                            v?.let { storyView ->
                                val lp =
                                    storyView.layoutParams as? ViewGroup.MarginLayoutParams
                                storyView.topMargin = (lp?.leftMargin ?: 0) + dPx
                                storyView.asset.origStartPosition =
                                    (storyView.asset.startPosition + dMs).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }
                                storyView.updateLayout(storyView.asset)
                            }
                        }
                    }
                }

        }
    }

    /**
     * Applies one step to a transition's length and reports whether anything changed; a positive
     * deltaMs lengthens it. With clips on both sides (a bridge) each side moves by deltaMs, so the
     * running total changes by twice the step and a clamped step is halved. The total is clamped
     * between getMinTransitionDuration and the maxDuration set at ACTION_DOWN. Neighbouring clips
     * are trimmed or given back media, their covered durations are recomputed, and all three views
     * are resized.
     */
    private fun trimTransition(view: StorylineAssetView, deltaMs: Long): Boolean {
        var deltaMs = deltaMs
        var targetTrack: LumaTrack? = null
        var leftAsset: MediaAsset? = null
        var rightAsset: MediaAsset? = null
        var asset: MediaAsset? = null

        this.newProject.clearSelections()
        view.z = 1.0f

        targetTrack = this.newProject.trackList.firstOrNull { it.level == this.touchedTrackLevel }
        asset = targetTrack?.foundClipById(this.touchedAssetId)?.apply { isSelected = true }
        val transition = asset as? MediaAsset.Transition

        return targetTrack?.let { track ->
            transition?.let { transition ->
                leftAsset = track.assetList.firstOrNull { it.id == transition.clipAAttrs?.clipId }
                rightAsset = track.assetList.firstOrNull { it.id == transition.clipBAttrs?.clipId }
                // Steps under one frame return false, so they accumulate into later steps.
                if (abs(deltaMs) >= frameDurationMs) {
                    // Example for a bridge: a running total of 600 and a step of 50 give 700.
                    runningTransitionDuration += if (leftAsset != null && rightAsset != null) 2 * deltaMs else deltaMs
                    val minDuration =
                        MediaAsset.getMinTransitionDuration(
                            this.newProject,
                            isBridgeTransition = leftAsset != null && rightAsset != null
                        )
                    // At or below the minimum, the step becomes what brings origActualDuration to
                    // the minimum, halved for a bridge. Example: minimum 200, origActualDuration
                    // 300 and a bridge give a step of -100, halved to -50.
                    if (runningTransitionDuration <= minDuration) {
                        deltaMs = minDuration - transition.origActualDuration
                        runningTransitionDuration = minDuration
                        deltaMs =
                            if (leftAsset != null && rightAsset != null) deltaMs / 2 else deltaMs
                    }

                    // The same clamp applies at the maximum, where the step is also rounded to
                    // frames.
                    if (runningTransitionDuration >= transition.maxDuration) {
                        deltaMs = transition.maxDuration - transition.origActualDuration
                        runningTransitionDuration = transition.maxDuration
                        deltaMs =
                            if (leftAsset != null && rightAsset != null) deltaMs / 2 else deltaMs
                        deltaMs = deltaMs.run {
                            AsyncUtils.adjustForFrameRate(
                                frameRate,
                                this
                            )
                        }
                    }

                    // A zero step, such as a clamp at a bound already reached, returns false. A
                    // non-zero step resizes the views below even when the range check skips the
                    // model change.
                    if (deltaMs != 0L) {
                        // The model changes only if actualDuration plus the step stays within the
                        // minimum and maxDuration, both inclusive.
                        if ((transition.actualDuration + deltaMs) in minDuration..transition.maxDuration) {

                            if (leftAsset != null && rightAsset != null) {
                                // Bridge: the transition extends by deltaMs on both sides, with
                                // its start and offset moving back and its trim moving forward.
                                transition.origStartPosition =
                                    (transition.startPosition - deltaMs).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }
                                transition.origOffset =
                                    (transition.offset - deltaMs).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }

                                transition.origTrimPosition =
                                    (transition.trimPosition + deltaMs).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }

                                // aTrimDelta is how far the left clip's trim position moves back.
                                // When shrinking, the clip gets back the part that extends past
                                // the transition's end, or 0 if none. When growing, up to deltaMs
                                // of media after its trim point is taken, as a negative value.
                                // Example: growing by 100 with 50 ms of media left gives -50, so
                                // the trim grows by 50.
                                val aTrimDelta = if (deltaMs < 0) {
                                    max(
                                        0L,  (leftAsset!!.endPosition - transition.endPosition).run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        }
                                    )
                                } else {
                                    -min(
                                        (leftAsset!!.duration - leftAsset!!.trimPosition).run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        }, deltaMs
                                    )
                                }
                                leftAsset!!.origTrimPosition = (leftAsset!!.trimPosition - aTrimDelta).run {
                                    AsyncUtils.adjustForFrameRate(
                                        frameRate,
                                        this
                                    )
                                }

                                if (leftAsset!!.isInfinite) {
                                    leftAsset!!.duration = (leftAsset!!.duration - aTrimDelta).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }
                                }

                                // bTrimDelta does the same for the right clip's start. When
                                // shrinking, the start moves by how far the transition's start
                                // lies past the clip's start. When growing, it moves back by
                                // deltaMs for an infinite clip, or by at most the offset
                                // otherwise. A finite right clip shifts its offset; an infinite
                                // one shifts its duration and trim.
                                val bTrimDelta = if (deltaMs < 0) {
                                    max(
                                        0L,  (transition.startPosition - rightAsset!!.startPosition).run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        }
                                    )
                                } else {
                                    if (rightAsset!!.isInfinite) {
                                        -deltaMs
                                    } else {
                                        -min(rightAsset!!.offset, deltaMs)
                                    }
                                }

                                if (rightAsset!!.isInfinite) {
                                    rightAsset!!.duration =
                                        (rightAsset!!.duration - bTrimDelta).run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        }
                                    rightAsset!!.origTrimPosition =
                                        (rightAsset!!.trimPosition - bTrimDelta).run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        }
                                } else {
                                    rightAsset!!.origOffset =
                                        (rightAsset!!.offset + bTrimDelta).run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        }
                                }
                                rightAsset!!.origStartPosition =
                                    (rightAsset!!.startPosition + bTrimDelta).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }

                                // Each side's covered duration is recomputed from that clip's
                                // overlap with the transition, and both clips point at the
                                // transition again.
                                transition.clipAAttrs?.transitionDuration =
                                    (leftAsset!!.endPosition - transition.startPosition).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }
                                transition.clipBAttrs?.transitionDuration =
                                    (transition.endPosition - rightAsset!!.startPosition).run {
                                        AsyncUtils.adjustForFrameRate(
                                            frameRate,
                                            this
                                        )
                                    }

                                leftAsset!!.endTransition = transition
                                rightAsset!!.startTransition = transition
                            } else if(leftAsset != null && rightAsset == null) {
                                // Only a left clip: the transition grows at its start, and its
                                // whole length counts against clipA.
                                transition.origStartPosition = (transition.startPosition - deltaMs).run {
                                    AsyncUtils.adjustForFrameRate(
                                        frameRate,
                                        this
                                    )
                                }
                                transition.origOffset = (transition.offset - deltaMs).run {
                                    AsyncUtils.adjustForFrameRate(
                                        frameRate,
                                        this
                                    )
                                }
                                transition.clipAAttrs?.transitionDuration = transition.actualDuration
                                leftAsset!!.endTransition = transition
                            } else if(leftAsset == null && rightAsset != null) {
                                // Only a right clip: the transition grows at its end, and its
                                // whole length counts against clipB.
                                transition.origTrimPosition = (transition.trimPosition + deltaMs).run {
                                    AsyncUtils.adjustForFrameRate(
                                        frameRate,
                                        this
                                    )
                                }
                                transition.clipBAttrs?.transitionDuration = transition.actualDuration
                                rightAsset!!.startTransition = transition
                            }
                        }

                        // Views are sized from the model's view durations and placed at a fixed
                        // 3000 plus their start in pixels; the same placement is used for both
                        // neighbours.
                        view.setSizeWithFlags(view.timeToPx(transition.actualDuration))
                        view.topMargin = 3000 + view.timeToPx(transition.viewStartPosition)
                        view.updateLayout(transition)

                        leftAsset?.let { leftAsset ->
                            findViewByAssetId(leftAsset.id)?.let {
                                it.setSizeWithFlags(view.timeToPx(leftAsset.viewDuration))
                                it.topMargin = 3000 + view.timeToPx(leftAsset.viewStartPosition)
                                it.updateLayout(leftAsset)
                            }
                        }

                        rightAsset?.let { rightAsset ->
                            findViewByAssetId(rightAsset.id)?.let {
                                it.setSizeWithFlags(view.timeToPx(rightAsset.viewDuration))
                                it.topMargin = 3000 +  view.timeToPx(rightAsset.viewStartPosition)
                                it.updateLayout(rightAsset)
                            }
                        }
                        true
                    } else false
                } else false
            }
        }?:false
    }

    /**
     * Routes one motion event. Multi-pointer events are consumed and ignored, and a DOWN that
     * arrives while a drag is still active ends that drag and goes no further. DOWN returns true
     * only when selectedView exists and the touched clip is found in the fresh newProject. MOVE
     * applies trim steps and auto-scrolls, and UP or CANCEL finishes the gesture; any other action
     * returns false.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val project = viewModel.project
        frameRate = viewModel.pixelsPerSecond

        val parentView = v as ViewGroup
        val x = event.x
        if (event.pointerCount > 1) return true

        if (event.actionMasked == MotionEvent.ACTION_DOWN && event.pointerCount == 1 && isDragActive) {
            finishTouch()
            return false
        }

        when (event.actionMasked) {
            // ---------------------------------------------------------
            // DOWN
            // ---------------------------------------------------------
                MotionEvent.ACTION_DOWN -> {
                // Each gesture resets the accumulated delta and both touch positions, and records
                // where the edge starts: the trim position for the right side, the offset
                // otherwise.
                selectedView?.let { view ->
                    currentAccumulatedDeltaMs = 0L
                    lastTouchX = x
                    touchDownX = x
                    if (selectedView!!.trimSide == TrimSide.RIGHT) {
                        selectedView!!.startTrimPosition = selectedView!!.asset.trimPosition
                        selectedView!!.right
                    } else {
                        selectedView!!.startTrimPosition = selectedView!!.asset.offset
                        selectedView!!.left
                    }
                    var transitionAsset: MediaAsset.Transition? = null
                    selectedView?.apply {
                        // Frame length, insert mode and the running totals are taken from the
                        // view's asset and viewModel.project as they are when the gesture starts.
                        frameDurationMs = viewModel.project.oneFrameDurationMs
                        val asset = this.asset
                        val track = viewModel.project.foundTrackByAsset(asset)
                        isInsertMode =
                            track?.run { editMode == LumaTrack.EditMode.INSERT } ?: false
                        runningTrimPosition = this.asset.trimPosition
                        runningOffset = asset.offset
                        runningTransitionDuration = asset.actualDuration

                        (asset as? MediaAsset.Transition)?.apply {
                            // For a transition, the available maximum length is computed now and
                            // stored both on the view's asset and on the transition with the same
                            // id in the project's tracks, before the deep copies below are taken.
                            val p = project
                            maxDuration = p.calculateTransitionAvailableDuration(this)
                            transitionAsset =
                                p.trackList.flatMap {
                                    it.assetList
                                }.firstOrNull { it.id == this.id } as? MediaAsset.Transition

                            transitionAsset?.maxDuration = maxDuration
                        }

                        initialViewStart = asset.viewStartPosition
                        initialViewEnd = asset.viewEndPosition

                        assetContainer.snapToNearestFrame()

                        // The snap radius in pixels is converted to ms with the same formula MOVE
                        // uses for finger travel, rounded to frames, and set to 0 if under one
                        // frame. Example: 21 px, pixelScale 1 and a view frameRate of 30 give 21 /
                        // 1 / 7 / 30 = 0.1 s, so 100 ms before rounding.
                        val pxThreshold =
                            if (viewModel.timelineZoom < 1f) trimStickBigPx else trimStickNormalPx
                        val dpThresholdMs =
                            ((pxThreshold / this.pixelScale / 7.0f / this.frameRate) * 1000.0).roundToLong()
                                .run {
                                    AsyncUtils.adjustForFrameRate(this@apply.frameRate, this)
                                }
                        snapThresholdMs =
                            dpThresholdMs.run {
                                AsyncUtils.adjustForFrameRate(
                                    viewModel.pixelsPerSecond,
                                    this
                                )
                            }
                                .takeIf { it >= viewModel.project.oneFrameDurationMs } ?: 0L

                        val stickyAsset = this.asset
                        val threshold = snapThresholdMs
                        // Time ranges around other clips' starts that the trimmed edge snaps to
                        stickyAssetRanges = hashMapOf<MediaAsset, LongRange>().apply {
                            // For a clip, candidates are clips on any track whose view start falls
                            // within the span its full media could reach: start minus offset to
                            // end, widened by the threshold. When the trimmed clip is infinite,
                            // every clip is a candidate. Clips related to it are left out, and
                            // each candidate gets a window of plus or minus the threshold around
                            // its view start.
                            if (!stickyAsset.isTransition) {
                                val timelineRange = LongRange(
                                    stickyAsset.origStartPosition - stickyAsset.origOffset - threshold,
                                    stickyAsset.origStartPosition + stickyAsset.duration + threshold
                                )

                                viewModel.project.trackList.forEach { p ->
                                    val clips = p.assetList
                                    clips.forEach { clip ->
                                        if (clip.id != stickyAsset.id) {
                                            val inSameContainer =
                                                stickyAsset.isInfinite ||
                                                    (stickyAsset.isInfinite || timelineRange.contains(clip.viewStartPosition))

                                            if (inSameContainer && !stickyAsset.isHaveRelationShipsWithAsset(
                                                    clip
                                                )
                                            ) {
                                                put(
                                                    clip,
                                                    LongRange(
                                                        clip.viewStartPosition - threshold,
                                                        clip.viewStartPosition + threshold
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                // For a transition, the span runs from clipA's start to clipB's
                                // end, or covers the one clip it joins. Missing clips count as 0,
                                // and an empty span, where start equals end, adds no candidates.
                                viewModel.project.foundTrackByAsset(stickyAsset)?.let { track ->
                                    val transition = stickyAsset as MediaAsset.Transition
                                    val transitionTimelineStart: Long
                                    val transitionTimelineEnd: Long
                                    if (transition.clipBAttrs != null && transition.clipAAttrs != null) {
                                        transitionTimelineEnd =
                                            track.foundClipById(transition.clipBAttrs!!.clipId)?.endPosition ?: 0L
                                        transitionTimelineStart =
                                            track.foundClipById(transition.clipAAttrs!!.clipId)?.startPosition ?: 0L
                                    } else {
                                        val clip = track.foundClipById(
                                            if (transition.clipBAttrs != null) transition.clipBAttrs?.clipId ?: -1
                                            else transition.clipAAttrs?.clipId ?: -1
                                        )
                                        transitionTimelineStart = clip?.startPosition ?: 0L
                                        transitionTimelineEnd = clip?.endPosition ?: 0L
                                    }

                                    if (transitionTimelineStart != transitionTimelineEnd) {
                                        val timelineRange = LongRange(
                                            transitionTimelineStart,
                                            transitionTimelineEnd
                                        )

                                        viewModel.project.trackList.forEach { p ->
                                            val clips = p.assetList
                                            clips.forEach { clip ->
                                                if (clip.id != stickyAsset.id) {
                                                    val inSameContainer =
                                                        stickyAsset.isInfinite ||
                                                            (stickyAsset.isInfinite || timelineRange.contains(
                                                                clip.viewStartPosition
                                                            ))

                                                    if (inSameContainer && !stickyAsset.isHaveRelationShipsWithAsset(
                                                            clip
                                                        )
                                                    ) {
                                                        put(
                                                            clip,
                                                            LongRange(
                                                                clip.viewStartPosition - threshold,
                                                                clip.viewStartPosition + threshold
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Fresh copies are taken for every gesture, and all edits during the drag go
                    // to newProject.
                    this.originalProject = project.deepCopy()
                    this.newProject = project.deepCopy()
                    this.hasPendingEdit = false

                    // The touched clip must exist in the copy. Otherwise the error is logged with
                    // lookup details, and DOWN returns false with isDragActive still false.
                    val track = newProject.trackList.firstOrNull { it.level == this.touchedTrackLevel }
                    val asset =
                        track?.foundClipById(this.touchedAssetId)

                    if (track != null && asset != null) {
                        // pointerCount is always 1 here, because multi-pointer events returned
                        // earlier. The drag becomes active and the view model's translation is
                        // cleared.
                        if(event.pointerCount == 1) {
                            isDragActive = true
                            viewModel.clearTranslation()
                            viewModel.launchAfterReset()
                        }
                        return true
                    } else {
                        val info = hashMapOf(
                            "isMainTrackInsertMode" to isInsertMode.toString(),
                            "trackFound" to (track != null).toString(),
                            "newProject.trackList" to newProject.trackList.map { it.level }
                                .toString(),
                            "assetFound" to (asset != null).toString(),
                            "touchedAssetId" to touchedAssetId.toString(),
                            "touchedLevelTrack" to touchedTrackLevel.toString()
                        )

                        errorReporter.logError(
                            eventName = "TrackViewTouchListener. MotionEvent.ACTION_DOWN",
                            exception = Exception("TrackViewTouchListener.ACTION_DOWN not found track or asset"),
                            additionalParams = info
                        )
                        return false
                    }
                }
            }

            // ---------------------------------------------------------
            // UP
            // ---------------------------------------------------------
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Both UP and CANCEL commit through finishTouch.
                finishTouch()
                return true
            }
            // ---------------------------------------------------------
            // MOVE
            // ---------------------------------------------------------
            MotionEvent.ACTION_MOVE -> {
                selectedView?.let { view ->
                    val deltaTouchX = x - lastTouchX

                    // The square root of a square is the absolute value, so this compares the
                    // horizontal travel since lastTouchX with the dead zone.
                    if (sqrt(deltaTouchX * deltaTouchX) > trimDeadZonePx) {
                        lastTouchX = x
                    } else return true

                    // dMs is the total finger travel since DOWN, expressed as time; it is negative
                    // when the finger moves right. Example: 30 px right, pixelScale 1 and a view
                    // frameRate of 30 give -30 / 7 / 30 s, about -143 ms, then fitted to project
                    // frames.
                    val dpsFromTouch = (touchDownX - x) / view.pixelScale / 7.0f / view.frameRate
                    val dMs = (dpsFromTouch * 1000.0).roundToLong().run { ProjectTimeUtils.adjustToProjectFrames(newProject, this) }

                    // MAGNET LOGIC
                    var dFramesMs = currentAccumulatedDeltaMs - dMs
                    // dFramesMs starts as the step not yet applied, positive toward the right. The
                    // pivot edge plus the finger travel gives the time the edge would reach. If
                    // that time lies in a snap window, the step instead brings the edge exactly to
                    // that clip's view start. Otherwise the step becomes the gap between the
                    // edge's current position and the finger target, rounded to frames, so the
                    // edge tracks the finger without drift. Example: edge at 5000 and target 5100
                    // give a step of 100.
                    if (view.trimSide != null) {
                        val asset = view.asset

                        val trimSide = view.trimSide
                        val pivot = if(trimSide == TrimSide.RIGHT) initialViewEnd else initialViewStart
                        val closeMagneticTimeStart = (pivot - dMs)
                        val linkedRange = stickyAssetRanges.entries.lastOrNull { it.value.contains(closeMagneticTimeStart) }?.key
                        dFramesMs = linkedRange?.run { viewStartPosition - (if(trimSide == TrimSide.RIGHT) asset.viewEndPosition else asset.viewStartPosition) } ?: run {
                            dFramesMs - (if(trimSide == TrimSide.RIGHT) {
                                (asset.viewEndPosition + dFramesMs - (initialViewEnd - dMs)).run { AsyncUtils.adjustForFrameRate(frameRate, this) }
                            } else {
                                (asset.viewStartPosition + dFramesMs - (initialViewStart - dMs)).run { AsyncUtils.adjustForFrameRate(frameRate, this) }
                            })
                        }
                    }

                    // Right edge: a transition goes to trimTransition with the step unchanged,
                    // since dragging right lengthens it.
                    if (view.trimSide != null) {
                        if (view.trimSide == TrimSide.RIGHT) {
                            hasPendingEdit = true
                            if (view.findAsset() is MediaAsset.Transition) {
                                if(trimTransition(view, dFramesMs))currentAccumulatedDeltaMs = dMs
                            } else {
                                // Right edge of a clip: runningTrimPosition takes the step and
                                // becomes the new trim position, and an infinite clip's duration
                                // follows it.
                                var targetTrack: LumaTrack? = null
                                var asset: MediaAsset? = null

                                this.newProject.clearSelections()
                                view.z = 1.0f

                                targetTrack = this.newProject.trackList.firstOrNull { it.level == this.touchedTrackLevel }
                                asset = targetTrack?.foundClipById(this.touchedAssetId)?.apply { isSelected = true }
                                val insideCheck = targetTrack?.let { track ->
                                    asset?.let { asset ->
                                        val actualDuration = asset.actualDuration
                                        if(abs(dFramesMs) >= frameDurationMs) {
                                        // TRIMMING
                                        this.runningTrimPosition += dFramesMs
                                        this.runningTrimPosition = this.runningTrimPosition.run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        }

                                        val wDelta = dFramesMs
                                        val startWidth = view.timeToPx(asset.viewDuration)
                                        val startTransitionDuration = asset.startTransitionDuration
                                        val endTransitionDuration = asset.endTransitionDuration

                                        asset.origTrimPosition = this.runningTrimPosition

                                        if (asset.isInfinite) {
                                            asset.duration = (asset.duration + wDelta).run {
                                                AsyncUtils.adjustForFrameRate(
                                                    frameRate,
                                                    this
                                                )
                                            }
                                            asset.origDuration = asset.duration
                                            asset.origTrimPosition = asset.duration
                                        }

                                        // At least one frame must remain between the offset and
                                        // the trim position, excluding transitions. Past that
                                        // point the trim is pinned there and runningTrimPosition
                                        // is reset. A finite clip's trim also cannot exceed its
                                        // duration. Example: offset 500, no transitions and a 33
                                        // ms frame mean the trim cannot drop below 533.
                                        if ((asset.origTrimPosition - startTransitionDuration - endTransitionDuration) < (asset.origOffset + newProject.oneFrameDurationMs)) {
                                            asset.origTrimPosition =
                                                (asset.origOffset + startTransitionDuration + endTransitionDuration + newProject.oneFrameDurationMs).run {
                                                    AsyncUtils.adjustForFrameRate(
                                                        frameRate,
                                                        this
                                                    )
                                                }
                                            this.runningTrimPosition = asset.origTrimPosition

                                            if (asset.isInfinite) {
                                                asset.duration = asset.origTrimPosition
                                                asset.origDuration = asset.origTrimPosition
                                            }
                                        } else if (asset.origTrimPosition > asset.duration && !asset.isInfinite) {
                                            asset.origTrimPosition =
                                                asset.duration.run {
                                                    AsyncUtils.adjustForFrameRate(
                                                        frameRate,
                                                        this
                                                    )
                                                }
                                        }

                                        // dSize is the change in actual duration that this step
                                        // produced, and dWidth is the matching change in view
                                        // width. Later clips move by these values, not by the raw
                                        // step.
                                        val dSize = (asset.actualDuration - actualDuration).run {
                                            AsyncUtils.adjustForFrameRate(
                                                frameRate,
                                                this
                                            )
                                        }
                                        val assetWidth = view.timeToPx(asset.viewDuration)
                                        val dWidth = assetWidth - startWidth

                                        view.setSizeWithFlags(assetWidth)
                                        view.updateLayout(asset)

                                        // The reported out-point is the trim position minus the
                                        // end transition, rounded at the asset's own rate.
                                        val newTrimTimeInMediaMs = (asset.trimPosition - asset.endTransitionDuration).run {
                                            AsyncUtils.adjustForFrameRate(
                                                asset.harmonizeFrameRate,
                                                this
                                            )
                                        }
                                        viewModel.onTrimMove(
                                            newTrimTimelineMs = newTrimTimeInMediaMs,
                                            action = TrimAction(TrimSide.RIGHT, true)
                                        )

                                        // INSERT mode: every other clip starting after this one
                                        // moves by dSize and its view by dWidth, and clips
                                        // connected to it follow. Each view is laid out from the
                                        // newProject clip.
                                        if (track.editMode == LumaTrack.EditMode.INSERT) {
                                            track.assetList.forEach {
                                                if (it.id != asset.id && it.startPosition > asset.startPosition) {
                                                    it.origStartPosition = (it.startPosition + dSize).run {
                                                        AsyncUtils.adjustForFrameRate(
                                                            frameRate,
                                                            this
                                                        )
                                                    }

                                                    val v = findViewByAssetId(it.id)

                                                    v?.let { storyView ->
                                                        val lp = storyView.layoutParams as? ViewGroup.MarginLayoutParams
                                                        storyView.topMargin = (lp?.leftMargin ?: 0) + dWidth
                                                        storyView.updateLayout(it)

                                                        shiftConnectedViews(storyView, dSize, dWidth)
                                                    }
                                                }
                                            }
                                        } else {
                                            // Otherwise, only clips linked through transitions on
                                            // the right move, and they are raised above other
                                            // views.
                                            val linked = track.getLinkedViaTransitionClipListOnRight(asset)
                                            val linkedAssetIds = linked.map { asset -> asset.id }
                                            if (linkedAssetIds.isNotEmpty()) {
                                                track.assetList.filter {
                                                    linkedAssetIds.contains(it.id)
                                                }.forEach {
                                                    it.origStartPosition = (it.startPosition + dSize).run {
                                                        AsyncUtils.adjustForFrameRate(
                                                            frameRate,
                                                            this
                                                        )
                                                    }

                                                    val v = findViewByAssetId(it.id)

                                                    v?.let { storyView ->
                                                        storyView.z = 1.0f
                                                        val lp =
                                                            storyView.layoutParams as? ViewGroup.MarginLayoutParams
                                                        storyView.topMargin = (lp?.leftMargin ?: 0) + dWidth
                                                        storyView.asset.origStartPosition =
                                                            (storyView.asset.startPosition + dSize).run {
                                                                AsyncUtils.adjustForFrameRate(
                                                                    frameRate,
                                                                    this
                                                                )
                                                            }
                                                        storyView.updateLayout(storyView.asset)
                                                    }
                                                }
                                            }
                                        }
                                        true
                                    } else false} }?:false
                                // As on the left side, the finger total is stored only after a
                                // step of at least one frame.
                                if (insideCheck) currentAccumulatedDeltaMs = dMs
                            }
                        } else {
                            // Left edge: both branches call trimLeft with the step and the finger
                            // total.
                            if (view.trimSide == TrimSide.LEFT && parentView.getEditMode() == LumaTrack.EditMode.INSERT) {
                                trimLeft(view, dFramesMs, dMs)
                            } else if (view.trimSide == TrimSide.LEFT) {
                                trimLeft(view, dFramesMs, dMs)
                            }
                        }

                        // AUTO-SCROLL
                        val parentLoc = IntArray(2).also { parentView.getLocationInWindow(it) }
                        // Auto-scroll runs only while trimming. The scroll edges come from window
                        // positions, and a finger within autoscrollThresholdPx of either edge
                        // scrolls 25 px toward that edge on each processed MOVE.
                        val scrollLoc = IntArray(2).also { horizontalScroll.getLocationInWindow(it) }
                        val scrollLeftEdge = scrollLoc[0] + parentLoc[0].absoluteValue
                        val scrollRightEdge = scrollLoc[0] + parentLoc[0].absoluteValue + horizontalScroll.width - autoscrollThresholdPx
                        when {
                            x < scrollLeftEdge + autoscrollThresholdPx -> horizontalScroll.smoothScrollBy(-25, 0)
                            x > scrollRightEdge -> horizontalScroll.smoothScrollBy(25, 0)
                        }
                    }
                }

                // MOVE is always consumed, even when there is no selected view.
                return true
            }
        }
        // Reached by a DOWN without selectedView and by actions not handled above.
        return false
    }
}
