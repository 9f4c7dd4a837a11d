/*
 * Stacks one TrackMixerView per track in a vertical column and pushes header and mixer visibility,
 * the processing flag and per-track audio levels into those views. updateAudioLevels rebuilds the
 * children on the main thread from a project's track list, reusing views by position and trimming
 * extras, then applies the given levels. The setters and apply methods reach the children through
 * a LinkedList cache, which is rebuilt from the children when its size differs from the track
 * count and emptied once its views are detached. The cache and the coroutine scope are usable only
 * between onAttachedToWindow and onDetachedFromWindow.
 */
package com.pelnodor.luma.ui.custom

import app.analytics.AnalyticsRepository
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.volume.TrackHeaderMixerState
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.scene.HeadersMixersVisibility
import app.luma.sorting.TrackCoroutineHandler
import app.luma.sorting.TrackMixerView

class TrackHeadersMixersContainer(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    init {
        orientation = VERTICAL
    }

    /**
     * Receives exceptions not caught inside coroutines of the scope created on attach.
     */
    private val exceptionHandler = TrackCoroutineHandler(this)
    private var appVersion: AppVersion = AppVersion.getAppVersionByCategory(AppCategory.Normal)
    /**
     * Non-null only while attached; when it is null, updateAudioLevels launches nothing.
     */
    private var scope: CoroutineScope? = null
    internal var items: List<LumaTrack> = emptyList()
    private val itemCount: Int
        get() = items.size
    /**
     * Holds the children in layout order. getCashedView refreshes it only when its size differs
     * from itemCount, so replacing views while the count stays the same does not trigger a
     * rebuild.
     */
    internal var cachedView: LinkedList<TrackMixerView> = LinkedList()
    internal var cachedViewValid: Boolean = false

    /** The track count of the last header sync (TrackHeaderSyncCoroutine); 0 before the first. */
    internal var lastIndex: Int = 0
    var analyticsRepo: AnalyticsRepository? = null

    var headersMixersVisibility = HeadersMixersVisibility(
        headersVisible = false,
        mixersVisible = false,
    )
        set(value) {
            // Cached views are touched only when readyToUpdate holds, and a view whose flags
            // already match is skipped, so updateExpandables(true) runs only on views that change.
            val triggerAdapter = readyToUpdate
            if (triggerAdapter) {
                getCashedView().forEach { holder ->
                    if (holder.headersMixersVisibility.headersVisible != value.headersVisible ||
                        holder.headersMixersVisibility.mixersVisible != value.mixersVisible
                    ) {
                        holder.headersMixersVisibility = value
                        holder.updateExpandables(true)
                    }
                }
            }
            // Levels and processing are pushed only while mixers are visible, so showing mixers
            // replays the stored values. The field is assigned last, so headersMixersVisibility
            // still holds the old value during these calls.
            if (field.mixersVisible != value.mixersVisible) {
                if (value.mixersVisible) {
                    applyAudioLevels(audioLevelMap)
                    applyProcessingActive(processingActive)
                } else {
                    applyProcessingActive(false)
                    // do not reset audioLevelMap, it will be applied on demand when mixers become visible
                }
            }
            field = value
        }

    var onIsLinkedChangedListener: ((TrackHeaderMixerState) -> Unit)? = null

    var onHeaderStateChangedListener: ((TrackHeaderMixerState) -> Unit)? = null

    var onMixerStateChangedListener: ((com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState) -> Unit)? = null

    var onMixerStateChangingListener: ((com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState) -> Unit)? = null

    /**
     * Both handlers return false, so the container never consumes or intercepts touches and leaves
     * them to the child views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false

    var processingActive: Boolean = false
        set(value) {
            field = value
            // The value is always stored, and the headersMixersVisibility setter replays it when
            // mixers become visible.
            if (headersMixersVisibility.mixersVisible) {
                applyProcessingActive(value)
            }
        }

    var audioLevelMap: Map<Int, Pair<Float, Float>> = emptyMap()
        set(value) {
            field = value
            if (headersMixersVisibility.mixersVisible) {
                applyAudioLevels(value)
            }
        }

    /**
     * For example, processingActive true with mixers hidden gives false, so newly bound views do
     * not start the processing animation.
     */
    private fun needStartAnimationProcessingActive() =
        processingActive && headersMixersVisibility.mixersVisible

    companion object {

        @JvmStatic
        fun bindTrack(self: TrackHeadersMixersContainer, view: TrackMixerView, track: LumaTrack) {
            view.bindTrack(track, self.needStartAnimationProcessingActive(), self.audioLevelMap, self.headersMixersVisibility)
        }

        @JvmStatic
        fun createHeaderView(self: TrackHeadersMixersContainer, parent: TrackHeadersMixersContainer): TrackMixerView {
            // Listeners and appVersion are copied at creation, so a listener assigned to the
            // container later does not reach views that already exist.
            return TrackMixerView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                onIsLinkedChangedListener = self.onIsLinkedChangedListener
                onHeaderStateChangedListener = self.onHeaderStateChangedListener
                onMixerStateChangedListener = self.onMixerStateChangedListener
                onMixerStateChangingListener = self.onMixerStateChangingListener
                appVersion = self.appVersion
            }
        }

        @JvmField val EMPTY_AUDIO_LEVELS = 0f to 0f

        /** needStartAnimationProcessingActive for the Java refresh coroutines (RefreshMixersState/Alt). */
        @JvmStatic
        fun isNeedStartAnimationProcessingActive(self: TrackHeadersMixersContainer): Boolean = self.needStartAnimationProcessingActive()
    }

    fun allTracksLinkable(project: Project?): Boolean {
        if (project != null) {
            // Every track must be linkable, unlocked and visible; an empty track list yields true.
            return project.trackList.all { it.canLink && !it.isLocked && !it.isHidden }
        }

        // Without a project the answer comes from the cached views, and before the cache is usable
        // it reports true.
        if (!readyToUpdate) return true

        // views without a header state do not block linking
        return cachedView.none {
            it.headerState != null &&
                (!it.headerState!!.isLinked || it.headerState!!.isLocked || it.headerState!!.isHidden)
        }
    }

    fun allTracksAudible(project: Project?): Boolean {
        if (project != null) {
            // A track passes only if it is unmuted and its volume is exactly 0f.
            return project.trackList.all { !it.isMuted && it.volume == 0f }
        }

        if (!readyToUpdate) return true

        // Uses the same test as the project branch, applied to each cached view's muted flag and
        // volumeDb.
        return cachedView.all { it.trackVolumeState.isMuted == false && it.trackVolumeState.volumeDb == 0f }
    }

    suspend fun updateAudioLevels(project: Project, audioLevels: Map<Int, Pair<Float, Float>>) {
        // Waits for the previous update to finish so that rebuilds run one at a time. The new job
        // is only launched, not awaited, so this function returns before the views change.
        if (updateJob?.isActive == true) updateJob?.join()

        updateJob = scope?.launch {
            // The scope runs on the IO dispatcher, so view changes are switched to the main
            // thread.
            withContext(Dispatchers.Main) {
                val container = this@TrackHeadersMixersContainer
                val tracks = project.trackList
                items = tracks
                tracks.forEachIndexed { index, track ->
                    val view = getChildAt(index) as? TrackMixerView
                        ?: createHeaderView(container, container).also { addView(it) }
                    bindTrack(container, view, track)
                }
                // For example, 5 children and 3 tracks removes 2 views starting at index 3.
                if (childCount > tracks.size) {
                    removeViews(tracks.size, childCount - tracks.size)
                }
                // The audioLevels argument is applied here but is not stored in audioLevelMap.
                applyAudioLevels(audioLevels)
            }
        }
    }

    fun applyAudioLevels(audioLevels: Map<Int, Pair<Float, Float>>) {
        if (!readyToUpdate) return

        getCashedView().forEach { view ->
            val levels = audioLevels[view.trackLevel]
            if (levels != null) {
                view.audioLevels = levels
            } else {
                // tracks without levels fall back to silence
                view.audioLevels = EMPTY_AUDIO_LEVELS
            }
        }
    }

    fun applyProcessingActive(processingActive: Boolean) {
        if (!readyToUpdate) return

        getCashedView().forEach { view ->
            view.processingActive = processingActive
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // SupervisorJob keeps one failed coroutine from cancelling the rest of the scope.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)
        cachedViewValid = true
    }

    override fun onDetachedFromWindow() {
        // The cache is marked unusable before the scope is cancelled, so apply calls made after
        // this point return early.
        cachedViewValid = false
        scope?.cancel()
        scope = null
        // Cleared so that a later updateAudioLevels does not join a job from the cancelled scope.
        updateJob = null
        super.onDetachedFromWindow()
    }

    private var updateJob: Job? = null

    private fun getCashedView(): LinkedList<TrackMixerView> {
        // For example, with 4 items and 3 cached views the cache is rebuilt from all children, and
        // each child is cast to TrackMixerView. cachedViewValid stays false while the rebuild
        // runs.
        if (readyToUpdate && cachedView.size != itemCount) {
            cachedViewValid = false
            cachedView = LinkedList<TrackMixerView>().apply {
                children.forEach {
                    add(it as TrackMixerView)
                }
            }
            cachedViewValid = true
        }

        return cachedView
    }

    // drops the cache once its views have been detached
    private val readyToUpdate: Boolean
        get() {
            val firstView = cachedView.lastOrNull()
            // If the last cached view is detached, the cache is emptied before getCashedView runs,
            // so the nested readyToUpdate sees an empty cache and does not recurse again. A
            // rebuild happens only while cachedViewValid is true and itemCount is nonzero.
            if (firstView != null && firstView.isAttachedToWindow.not()) {
                cachedView = LinkedList()
                getCashedView()
            }

            return cachedViewValid
        }
}

/** The header view of one track under the name TrackHeaderSyncCoroutine uses. */
typealias TrackHeaderMixerView = app.luma.sorting.TrackMixerView
