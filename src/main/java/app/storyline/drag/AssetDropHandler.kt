package app.storyline.drag

import android.content.ClipData
import android.content.Context
import android.graphics.Point
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.di2.AppContainer
import app.luma.sorting.StorylineItemStyle
import app.repository.ProjectRepository
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.custom.StorylineAssetView
import kotlinx.coroutines.coroutineScope
import result.ResourceManager

/**
 * The storyline's drag engine ("dndHelper"): it starts the system drag of storyline clips and
 * keeps the drag in progress (currentDrag) that StoryLineDragListener reads on every drag event.
 * Built by the DI provider from (ResourceManager, ProjectRepository); its suspending steps are the
 * ones the Java continuations of this package resume (startClipDrag, startSingleClipDrag,
 * startNewAssetDrag, startTrackDrag, createAssetView, buildPreviewLayout, loadAudioOscillogram).
 */
class AssetDropHandler(
    private val resourceManager: ResourceManager,
    private val projectRepository: ProjectRepository,
) : StorylineDragSourceImpl() {

    /** The storyline item sizes the thumbnails are cut to (ClipThumbnailLoader reads it). */
    @JvmField
    val dimens: StorylineItemStyle = AppContainer.inject().storylineItemStyle

    /** True from the start of a system drag until the next drag resets it. */
    var isDragActive: Boolean = false

    /**
     * Drags a group of clips ([assets]) anchored on [view]: all of them, the anchor too, are the drag's linked assets
     * with the level of their track in [tracks]; [removedTransitionIds] are the transitions cut off by the drag.
     * Behaviour not shown by any caller: the drag shadow is the anchor view itself (no composed
     * preview) (the press point goes with the drag in window coordinates).
     */
    suspend fun startClipDrag(
        context: Context,
        view: StorylineAssetView,
        assets: List<MediaAsset>,
        touchX: Int,
        touchY: Int,
        isMultiSelect: Boolean,
        removedTransitionIds: List<Int>,
        dndContainer: ViewGroup,
        pixelsPerSecond: Float,
        currentPixelsPerSecond: Float,
        timelineZoom: Float,
        clipStyle: ClipStyle,
        tracks: List<LumaTrack>,
        viewPosition: Long,
        pressedAsset: MediaAsset,
    ) {
        val anchor = view.asset
        val linked = assets.map { asset ->
            Pair(tracks.firstOrNull { track -> track.assetList.any { it.id == asset.id } }?.level ?: 0, asset)
        }
        startDrag(view, anchor, linked, touchX, touchY, removedTransitionIds)
    }

    /** Drags the single clip of [view] (with no linked assets). */
    suspend fun startSingleClipDrag(
        view: StorylineAssetView,
        touchX: Int,
        touchY: Int,
        removedTransitionIds: List<Int>,
        dndContainer: ViewGroup,
        pixelsPerSecond: Float,
        currentPixelsPerSecond: Float,
        timelineZoom: Float,
        clipStyle: ClipStyle,
    ) {
        startDrag(view, view.asset, emptyList(), touchX, touchY, removedTransitionIds)
    }

    /**
     * The window point a new asset's drag is measured from (the storyline rows' origin as the drag listener
     * reads a drag: StorylineFragment.startNewAssetDrag sets it); null: [startNewAssetDrag]'s dragParent.
     */
    var newAssetOrigin: Point? = null

    /**
     * Drags a new asset (not yet on the storyline) from [dragParent].
     * Behaviour not shown by any caller: the drag is started from [dragParent] with the asset alone,
     * measured from [newAssetOrigin], and [dropTarget] is run once the system drag has started.
     */
    suspend fun startNewAssetDrag(
        asset: MediaAsset,
        dragParent: ViewGroup,
        pixelsPerSecond: Float,
        currentPixelsPerSecond: Float,
        timelineZoom: Float,
        clipStyle: ClipStyle,
        context: Context,
        dropTarget: () -> Unit,
    ) {
        val at = IntArray(2).also { dragParent.getLocationInWindow(it) }
        val origin = newAssetOrigin ?: Point(at[0], at[1])
        if (startDrag(dragParent, asset, emptyList(), origin.x - at[0], origin.y - at[1], emptyList())) dropTarget()
    }

    /**
     * Drags the assets of [dragData] (pairs of track level and asset, the first one leading).
     * Behaviour not shown by any caller: as [startNewAssetDrag], with the others linked.
     */
    suspend fun startTrackDrag(
        dragData: ArrayList<Pair<Int, MediaAsset>>,
        pixelsPerSecond: Float,
        currentPixelsPerSecond: Float,
        timelineZoom: Float,
        clipStyle: ClipStyle,
        dragParent: ViewGroup,
        dropTarget: () -> Unit,
    ) {
        val lead = dragData.firstOrNull() ?: return
        if (startDrag(dragParent, lead.second, dragData.drop(1), 0, 0, emptyList())) dropTarget()
    }

    /**
     * A clip view for the drag preview of [asset], in [parent]'s context, with its thumbnail
     * ([drawable], else loaded by ClipThumbnailLoader, waiting 300 ms when [waitShort], else 700 ms).
     * Behaviour not shown by any caller: the view is laid out at ([dragX], [dragY]) and scaled by
     * [dragScale]; [index] and [clipStyle] are not used.
     */
    suspend fun createAssetView(
        asset: MediaAsset,
        index: Int,
        parent: ViewGroup,
        context: Context,
        dragX: Float,
        dragY: Float,
        dragScale: Float,
        clipStyle: ClipStyle,
        drawable: Drawable?,
        waitShort: Boolean,
    ): StorylineAssetView {
        // Glide takes its requests on the main thread: the loader runs in the caller's context.
        // The loader gives the bitmap Glide loaded (or the error drawable, or null after its wait).
        val thumbnail = drawable ?: coroutineScope {
            when (val loaded = ClipThumbnailLoader(this@AssetDropHandler, asset, context, waitShort, null).invoke(this, null)) {
                is Bitmap -> BitmapDrawable(context.resources, loaded)
                else -> loaded as Drawable?
            }
        }
        return StorylineAssetView(context).apply {
            background = thumbnail
            x = dragX
            y = dragY
            scaleX = dragScale
            scaleY = dragScale
        }
    }

    /**
     * Behaviour not shown by any caller (the continuation keeps tracks, clips, indices and
     * coordinates but no file computes a layout from them): the dragged views are laid out at
     * ([startX], [startY]) in [parent] and the parent is returned.
     */
    suspend fun buildPreviewLayout(
        tracks: List<LumaTrack>,
        assets: List<MediaAsset>,
        context: Context,
        parent: ViewGroup,
        isMultiSelect: Boolean,
        clipStyle: ClipStyle,
        startScale: Float,
        startX: Float,
        startY: Float,
        views: List<View>,
        removedTransitionIds: List<Int>,
        dropIndex: Int,
        pressedAsset: MediaAsset?,
    ): ViewGroup {
        for (v in views) {
            v.x = startX
            v.y = startY
            if (v.parent == null) parent.addView(v)
        }
        return parent
    }

    /**
     * Behaviour not shown by any caller: the asset is returned as it is (its oscillogram, if any,
     * was loaded with the project).
     */
    suspend fun loadAudioOscillogram(asset: MediaAsset): MediaAsset = asset

    /** Records the drag in progress and starts the system drag of [view]; false when it could not start. */
    private fun startDrag(
        view: View,
        asset: MediaAsset,
        linked: List<Pair<Int, MediaAsset>>,
        touchX: Int,
        touchY: Int,
        removedTransitionIds: List<Int>,
    ): Boolean {
        // The press in window coordinates (the drag events' own), as the listener takes the finger's move from it.
        val window = IntArray(2).also { view.getLocationInWindow(it) }
        currentDrag = StorylineAssetDrop(
            view as? StorylineAssetView, asset, -1, linked, Point(window[0] + touchX, window[1] + touchY),
            0L, linked.any { it.second.id != asset.id }, removedTransitionIds, 0, 0,
        )
        isDragActive = view.startDragAndDrop(
            ClipData.newPlainText("", ""), View.DragShadowBuilder(view), currentDrag, 0
        )
        return isDragActive
    }
}
