/*
 * Drives a rectangle selection over storyline clips from the touches the storyline hands over. A
 * press records the anchor and launches a coroutine that arms the lasso after 250 ms; moving past
 * the dead zone first cancels it and leaves the touch to scrolling. Once armed, each move rebuilds
 * the rectangle, selects clips whose hit boxes overlap it, adds the clips beside selected
 * transitions, and asks the listener to scroll near view edges. On release it reports clips whose
 * selection differs from the dispatcher's copies. The flags and pendingJob are shared by onTouch,
 * flushAfterDelay and reset.
 */
package app.lasso

import android.view.MotionEvent
import app.storyline.StoryLineViewModel
import app.storyline2.StoryLineTouchHelper
import app.storyline2.StorylineTouchDispatcher
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.ClipAttrs
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.screens.storyline.lasso.LassoView
import app.storyline.lasso.LassoEventListener
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LassoController(
    val viewModel: StoryLineViewModel,
    @JvmField val view: LassoView,
    val storyLineTouchHelper: StoryLineTouchHelper,
    val listener: LassoEventListener
) : CoroutineScope {
    /**
     * SupervisorJob keeps a failing child from cancelling the scope, so later presses can still
     * launch arming jobs.
     */
    private val scope: CoroutineContext = Dispatchers.IO + SupervisorJob()
    override val coroutineContext: CoroutineContext get() = scope

    /**
     * These sizes are read once at construction, so they stay fixed for the controller's life.
     */
    private val density get() = view.context.resources
    val deadZone = density.getDimensionPixelSize(R.dimen.lasso_dead_zone)
    val scrollZone = density.getDimensionPixelSize(R.dimen.lasso_scroll_zone)
    val hitWidth = density.getDimensionPixelSize(R.dimen.lasso_view_width_hit)
    /**
     * Registers with the view, which reads the lasso rectangle from this controller.
     */
    init { view.lassoController = this }

    /**
     * X positions for anchor and touch include scrollX, while startX and startY stay raw for the
     * dead-zone test.
     */
    var anchorX = 0f
    var anchorY = 0f
    var startX = 0f
    var startY = 0f
    var touchX = 0f
    var touchY = 0f
    var offsetX = 0
    var offsetY = 0
    @JvmField var viewWidth = 0
    @JvmField var viewHeight = 0
    /**
     * Set only by normalizeBounds, so min never exceeds max on either axis.
     */
    var minX = 0f
    var maxX = 0f
    var minY = 0f
    var maxY = 0f

    /** The lasso rectangle, as the lasso view draws it. */
    val lassoLeft: Float get() = minX
    val lassoTop: Float get() = minY
    val lassoRight: Float get() = maxX
    val lassoBottom: Float get() = maxY
    /**
     * tracking means a press is being followed, pending means waiting out the delay, and armed
     * means the lasso owns the touch.
     */
    var tracking = false
    var armed = false
    var pending = false
    var pendingJob: Job? = null

    /** True once the lasso has armed; the storyline then leaves the touch to it. */
    val active: Boolean get() = armed

    /** A move (or any touch) of the storyline handed to the lasso, as the touch dispatcher calls it. */
    fun onTouchMove(tx: Float, ty: Float, action: Int, scrollX: Int, scrollY: Int) = onTouch(tx, ty, action, scrollX, scrollY)

    /**
     * A pending model update or a cancel drops the lasso before anything else is looked at.
     */
    fun onTouch(tx: Float, ty: Float, action: Int, scrollX: Int, scrollY: Int) {
        if (viewModel.hasPendingUpdate) {
            reset()
            return
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            reset()
            return
        }
        // A press starts a lasso: the clips on screen are gathered and it arms when held for 250 ms (flushAfterDelay);
        // a drift past the dead zone before that leaves the touch to the storyline's scroll.
        if (action == MotionEvent.ACTION_DOWN) {
            reset()
            tracking = true
            pending = true
            startX = tx
            startY = ty
            anchorX = scrollX + tx
            anchorY = ty
            offsetX = scrollX
            offsetY = scrollY
            listener.collectVisibleAssets()
            // The job is kept so reset can cancel it if the finger drifts or lifts before arming.
            pendingJob = launch { flushAfterDelay() }
            return
        }
        // Moves and releases after a reset are ignored until the next press.
        if (!tracking) return
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                if (!armed) {
                    offsetX = scrollX
                    offsetY = scrollY
                    touchX = scrollX + tx
                    touchY = scrollY + ty
                    val dx = tx - startX
                    val dy = ty - startY
                    // Distance from the press, for example dx 6 and dy 8 give 10; above deadZone
                    // the press is abandoned and the view hidden.
                    if (sqrt((dx * dx + dy * dy).toDouble()) > deadZone) {
                        reset()
                        view.apply {
                            visible = false
                            invalidate()
                        }
                    }
                } else {
                    offsetX = scrollX
                    offsetY = scrollY
                    touchX = scrollX + tx
                    touchY = ty
                    // The rectangle is normalized before the view redraws and before hit testing
                    // reads minX to maxY.
                    normalizeBounds()
                    view.apply {
                        visible = true
                        invalidate()
                    }
                    updateSelection()
                    // Passing false lets the listener be asked to scroll when the touch is near an
                    // edge.
                    scrollIfNearEdge(false)
                    return
                }
            }

            MotionEvent.ACTION_UP -> {
                if (armed) {
                    anchorX = 0f
                    anchorY = 0f
                    startX = 0f
                    startY = 0f
                    touchX = 0f
                    touchY = 0f
                    offsetX = 0
                    offsetY = 0

                    // Reports only clips whose view selection differs from the dispatcher's copy
                    // with the same asset id; null views, null assets and missing copies are
                    // skipped.
                    val changed = mutableListOf<MediaAsset>()
                    val dispatcher = storyLineTouchHelper as StorylineTouchDispatcher
                    val copies = dispatcher.assetCopies
                    // Iterates a snapshot of the dispatcher's pending list.
                    val pairs = ArrayList(dispatcher.pendingAssets)
                    for (pair in pairs) {
                        val assetView = pair.first ?: continue
                        val asset = assetView.assetCanNull ?: continue
                        val copy = copies[asset.id]
                        if (copy != null && assetView.isSelected != copy.isSelected) {
                            changed += asset
                        }
                    }
                    listener.onAssetsChanged(changed)
                }

                // Runs on every release, armed or not, and hides the lasso view.
                reset()
                view.apply {
                    visible = false
                    invalidate()
                }
            }
        }
    }

    /**
     * If reset cancels the job during the delay, delay throws cancellation and the flags stay
     * unset.
     */
    suspend fun flushAfterDelay() {
        delay(250)
        // Armed on the main thread, where the touches read and reset these flags.
        withContext(Dispatchers.Main) {
            // Re-checks cancellation after switching to the main dispatcher.
            if (isActive) {
                armed = true
                listener.onLassoActivated()
                pending = false
            }
        }
    }

    /**
     * Orders anchor and touch per axis, for example anchor 300 and touch 120 give minX 120 and
     * maxX 300.
     */
    fun normalizeBounds() {
        if (anchorX < touchX) {
            minX = anchorX
            maxX = touchX
        } else {
            minX = touchX
            maxX = anchorX
        }

        if (anchorY < touchY) {
            minY = anchorY
            maxY = touchY
        } else {
            minY = touchY
            maxY = anchorY
        }
    }

    /**
     * Recomputes every pending clip's selection from the current rectangle and reports only the
     * clips whose state flipped.
     */
    fun updateSelection() {
        val changed = mutableListOf<MediaAsset>()
        val selected = mutableListOf<MediaAsset>()
        val positions = ArrayList((storyLineTouchHelper as StorylineTouchDispatcher).pendingAssets)
        for (pair in positions) {
            val assetView = pair.first ?: continue
            val asset = assetView.assetCanNull ?: continue
            val y = pair.second
            val startX = assetView.x
            // The hit box uses hitWidth, not the view's own width.
            val endX = assetView.x + hitWidth
            val startY = y
            val endY = y + assetView.height
            // Spans overlap when an end of one lies strictly inside the other, for example clip
            // 100..140 and lasso 120..300 match because 140 lies inside; spans that only touch at
            // an edge do not.
            val inside = (startX > minX && startX < maxX) ||
                    (endX > minX && endX < maxX) ||
                    (minX > startX && minX < endX) ||
                    (maxX > startX && maxX < endX)
            val verticalMatch =
                (startY > minY && startY < maxY) || (endY > minY && endY < maxY) ||
                        (minY > startY && minY < endY) || (maxY > startY && maxY < endY)
            // Clips flagged lassoExcluded are never picked by the rectangle, though
            // selectAttrAsset can still select them beside a transition.
            val newSelected = inside && verticalMatch && !assetView.lassoExcluded

            if (newSelected) selected += asset
            // Asset and view are updated together so their selection stays in step.
            if (newSelected != asset.isSelected) {
                asset.isSelected = newSelected
                changed.add(asset)
                assetView.isSelected = newSelected
            }
        }

        // select the clips on both sides of each selected transition
        val assetsMap = positions
            .filter { it.first?.asset != null }
            .associateBy { it.first?.asset?.id ?: -1000 }

        // Iterates a copy because selectAttrAsset appends to selected.
        for (asset in selected.toList()) {
            if (asset.isTransition) {
                val transition = asset as MediaAsset.Transition
                if (transition.isSelected) {
                    selectAttrAsset(transition.clipAAttrs, assetsMap, selected, changed)
                    selectAttrAsset(transition.clipBAttrs, assetsMap, selected, changed)
                }
            }
        }

        // No callback when nothing flipped.
        if (changed.size > 0) {
            listener.onAssetsSelected(changed, selected)
        }
    }

    fun selectAttrAsset(
        attrs: ClipAttrs?,
        map: Map<Int, Pair<StorylineAssetView?, Float>>,
        selected: MutableList<MediaAsset>,
        changed: MutableList<MediaAsset>
    ) {
        // Only ever selects, never clears, and only clips present among the pending views.
        if (attrs == null) return
        val v = map[attrs.clipId]?.first ?: return
        val asset = v.assetCanNull ?: return
        if (!asset.isSelected) {
            asset.isSelected = true
            changed += asset
            selected += asset
            v.isSelected = true
        }
    }

    /**
     * Checks left, top, right, then bottom, so one direction is reported per call; for example
     * with offsetX 0 and scrollZone 40, touchX 30 means left. Passing true skips the listener call
     * but still returns whether an edge was hit.
     */
    fun scrollIfNearEdge(armed: Boolean): Boolean {
        when {
            touchX < offsetX + scrollZone -> {
                if (!armed) listener.onScrollLeft()
                return true
            }
            touchY < offsetY + scrollZone -> {
                if (!armed) listener.onScrollUp()
                return true
            }
            touchX > offsetX + viewWidth - scrollZone -> {
                if (!armed) listener.onScrollRight()
                return true
            }
            touchY > offsetY + viewHeight - scrollZone -> {
                if (!armed) listener.onScrollDown()
                return true
            }
        }
        return false
    }

    /**
     * Cancels any pending arming job and clears the flags; positions and bounds are left as they
     * are.
     */
    fun reset() {
        tracking = false
        armed = false
        pending = false
        pendingJob?.cancel(null)
        pendingJob = null
    }

    // Names the Java scroll action (LassoScrollAction) calls after shifting the lasso by the scroll.
    fun update() = normalizeBounds()
    fun refresh() = updateSelection()
    /**
     * Passing true only tests the edge without asking the listener to scroll.
     */
    fun commit(armed: Boolean): Boolean = scrollIfNearEdge(armed)
}
