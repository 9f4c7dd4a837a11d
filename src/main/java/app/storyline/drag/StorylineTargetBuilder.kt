/*
 * Builds the list of DragHint drop zones shown while something is dragged over the storyline's
 * track views. buildTargets reads the laid-out track ViewGroups in rvTrackList and their
 * StorylineAssetView children. It turns their pixel bounds into Rects tagged with a track level,
 * an EditMode and timeline start and end positions. It then removes the hints the current
 * selection and source cannot use. buildGroupTargets does the same for a sequential group on the
 * top-level track. The snapPoints map is shared state that each buildTargets call clears and
 * refills, so every result reflects the view layout at the moment of the call.
 */
package app.storyline.drag

import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.view.children
import app.export.files.getEditMode
import app.export.files.getTrackLevel
import app.export.files.isTopLevelTrack
import app.project.ProjectSortComparator
import com.bumptech.glide.d_2
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.ClipAttrs
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer
import app.export.files.assetStates
import app.di2.AppContainer
import app.export.files.findAsset
import storyline.StorylineFit as ImportSourceContinuation

/**
 * pixelScale and pixelOffset are only passed on to d_2.x together with a duration, and the result
 * is used as a pixel width in the hint Rects. rvTrackList is the container whose children are
 * track ViewGroups, each holding StorylineAssetView children.
 */
internal class StorylineTargetBuilder(
    private val pixelScale: Float, private val pixelOffset: Float, private val rvTrackList: StoryLineAssetContainer
) {
    /**
     * Both values come from dimension resources, rounded to whole pixels by getDimensionPixelSize.
     * hintThreshold is the half-width of the touch zone around a clip edge or snap point.
     * hintShift is the half-width of the highlight Rect drawn at an insertion point.
     */
    private val hintShift: Int = rvTrackList.resources.getDimensionPixelSize(R.dimen.hint_shift)
    private val hintThreshold: Int = rvTrackList.resources.getDimensionPixelSize(R.dimen.hint_threshold)

    init {
        assetStates
        LumaApp.isChromeOs
    }

    /**
     * Pixel x at which timeline position 0 sits. The start-of-track BOTTOM hints, which carry
     * start 0L, put their highlight at this x. Everything left of it is treated as the track's
     * lead-in.
     */
    private val edgeLimit: Int = 3000
    /**
     * Read once from the AppContainer singleton when the builder is created.
     */
    private val config = AppContainer.getInstance().storylineStyle

    /**
     * Captured at construction. The track drop-zone code reads config.dragHintExtraHeight again on
     * each call, so the two spellings match only while the config value stays the same.
     */
    private val verticalMargin: Int = config.dragHintExtraHeight

    // The values the drag listener sizes its hint with: the extra height above and below a track,
    // the left end of the clips (their 3000 px lead-in), and the frame rate and zoom of d_2.x.
    val verticalPadding: Int get() = verticalMargin
    val minX: Int get() = edgeLimit
    val scale: Float get() = pixelScale
    val zoom: Float get() = pixelOffset

    /**
     * Picks one of three paths. A transition dragged as a transition gets only transition hints. A
     * sequential drag aimed at the main track, and not as a clip, is delegated to
     * buildGroupTargets. Anything else gets track and clip drop zones, which are then filtered by
     * selection and source and sorted so that catch-all hints come last.
     */
    fun buildTargets(
        asset: MediaAsset,
        useMainTrack: Boolean,
        selection: List<Pair<Int, MediaAsset>>,
        source: ImportSourceContinuation,
        isMultiSelect: Boolean,
        asClip: Boolean,
        isSequential: Boolean
    ): ArrayList<DragHint> {
        // Transition path: it adds TOP hints over existing transitions and AddTransition hints at
        // clip edges, and returns before any snap points or filtering are applied.
        if (asset is MediaAsset.Transition && !asClip) {
            val list = ArrayList<DragHint>()
            // Width used for the edge zones between clips, taken from d_2.x for the transition's
            // own duration; it shadows the constructor field of the same name inside this branch.
            val pixelScale = d_2.x(asset.actualDuration, pixelScale, pixelOffset)
            rvTrackList.children.forEach { view ->
                val viewGroup = view as ViewGroup
                // Children are sorted with ProjectSortComparator(13) before indexing, so index + 1
                // refers to the neighbour in that order rather than in child-view order.
                val list2 = viewGroup.children.sortedWith(ProjectSortComparator(13)).toList()
                list2.forEachIndexed { index, v ->
                    val assetView = v as StorylineAssetView
                    val clip = assetView.asset
                    // An existing transition gets a TOP hint covering exactly its own view bounds,
                    // with the highlight padded by verticalMargin above and below.
                    if (clip is MediaAsset.Transition) {
                        list.add(
                            DragHint(
                                viewGroup.getTrackLevel(),
                                Rect(assetView.left, viewGroup.top, assetView.right, viewGroup.bottom),
                                Rect(
                                    assetView.left,
                                    viewGroup.top - verticalMargin,
                                    assetView.right,
                                    viewGroup.bottom + verticalMargin
                                ),
                                EditMode.TOP,
                                clip.startPosition,
                                clip.endPosition
                            )
                        )
                    } else {
                        // A joint between two clips exists only when the next view holds a
                        // non-transition asset that starts exactly where this clip ends. A gap of
                        // even one unit means no shared transition hint is added for that pair.
                        val comClipBase = list2.getOrNull(index + 1)?.findAsset()
                        if (comClipBase != null && comClipBase !is MediaAsset.Transition && comClipBase.startPosition == clip.endPosition) {
                            // First ClipAttrs is the outgoing clip with endPosition minus
                            // trimPosition; second is the incoming clip with its offset. These are
                            // the two sides the transition would join.
                            val commitTransition =
                                AddTransition(ClipAttrs(clip.id, clip.endPosition - clip.trimPosition), ClipAttrs(comClipBase.id, comClipBase.offset))
                            // The zone is centred on the shared edge and is pixelScale wide. For
                            // example, with right = 5000 and pixelScale = 120 it spans x 4940 to
                            // 5060.
                            list.add(
                                DragHint(
                                    viewGroup.getTrackLevel(),
                                    Rect(
                                        assetView.right - pixelScale / 2,
                                        viewGroup.top,
                                        assetView.right + pixelScale / 2,
                                        viewGroup.bottom
                                    ),
                                    Rect(
                                        assetView.right - pixelScale / 2,
                                        viewGroup.top - verticalMargin,
                                        assetView.right + pixelScale / 2,
                                        viewGroup.bottom + verticalMargin
                                    ),
                                    commitTransition,
                                    clip.endPosition
                                )
                            )
                        }
                        // Only a clip with no startTransition gets a one-sided AddTransition at
                        // its start. The touch zone covers the clip's left half, but the highlight
                        // is only pixelScale wide from the left edge.
                        if (clip.startTransition == null) {
                            val commitTransition2 = AddTransition(null, ClipAttrs(clip.id, clip.offset))
                            list.add(
                                DragHint(
                                    viewGroup.getTrackLevel(),
                                    Rect(
                                        assetView.left,
                                        viewGroup.top,
                                        assetView.left + assetView.width / 2,
                                        viewGroup.bottom
                                    ),
                                    Rect(
                                        assetView.left,
                                        viewGroup.top - verticalMargin,
                                        assetView.left + pixelScale,
                                        viewGroup.bottom + verticalMargin
                                    ),
                                    commitTransition2,
                                    clip.startPosition
                                )
                            )
                        }
                        // Mirror of the start case. With no endTransition, the touch zone is the
                        // right half of the clip and the highlight is the last pixelScale pixels
                        // before its right edge.
                        if (clip.endTransition == null) {
                            val commitTransition3 = AddTransition(ClipAttrs(clip.id, clip.endPosition - clip.trimPosition), null)
                            list.add(
                                DragHint(
                                    viewGroup.getTrackLevel(),
                                    Rect(
                                        assetView.left + assetView.width / 2,
                                        viewGroup.top,
                                        assetView.right,
                                        viewGroup.bottom
                                    ),
                                    Rect(
                                        assetView.right - pixelScale,
                                        viewGroup.top - verticalMargin,
                                        assetView.right,
                                        viewGroup.bottom + verticalMargin
                                    ),
                                    commitTransition3,
                                    clip.endPosition
                                )
                            )
                        }
                    }
                }
            }
            // Only transition hints are returned here, unsorted and unfiltered.
            return list
        }
        // Group drops onto the main track use their own layout of hints.
        if (useMainTrack && isSequential && !asClip) {
            return buildGroupTargets(selection, asset, isSequential)
        }
        val list2 = ArrayList<DragHint>()
        val width: Int = rvTrackList.width
        // True only for a plain selection of two or more items that is neither multi-select nor
        // sequential and comes from level 0. In that case the filter below keeps only level-0
        // hints.
        val itemSelected = selection.size > 1 && !isMultiSelect && source.sourceLevel == 0 && !isSequential
        // Parsed as isMultiSelect || (isSequential && selection.size > 1). For example, a
        // sequential drag of one clip is still a single clip, so isSingleClip is true.
        val isClipSelected = isMultiSelect || isSequential && selection.size > 1
        val isSingleClip = !isClipSelected

        // Length of the dropped content. It uses the pairs that share the first value with the
        // pair holding asset, and falls back to asset.actualDuration when selection is empty or
        // asset is not in it. Sequential groups add durations; for example, 30 + 50 gives 80.
        // Otherwise it takes the overall span: asset 10..40 with related items 20..70 gives
        // max(40, 70) - min(10, 20) = 60.
        val clipDuration = when {
            selection.isNotEmpty() -> {
                val primaryPair = selection.find { it.second.id == asset.id }
                if (primaryPair != null) {
                    val related = selection.filter { it.first == primaryPair.first }
                    if (isSequential) related.sumOf { it.second.actualDuration }
                    else {
                        val first = minOf(asset.startPosition, related.minOf { it.second.startPosition })
                        val last = maxOf(asset.endPosition, related.maxOf { it.second.endPosition })
                        last - first
                    }
                } else asset.actualDuration
            }
            else -> asset.actualDuration
        }
        // Highlight width for the dropped content, taken from d_2.x for clipDuration. It is used
        // as the right edge offset in every BOTTOM highlight below.
        val pixelScale = d_2.x(clipDuration, pixelScale, pixelOffset)
        // The dragged asset and every selected asset are excluded so a clip never offers snap
        // points or replace targets against itself.
        val listOfExcludedIds = HashSet<Int>()
        listOfExcludedIds.add(asset.id)
        selection.forEach {
            listOfExcludedIds.add(it.second.id)
        }

        // Edges of the clips that are not being dragged, keyed by pixel position
        val snapPoints = snapPoints
        // The map is a field reused across calls, so it must be emptied before refilling or edges
        // from an earlier layout would turn into snap hints.
        snapPoints.clear()
        rvTrackList.children.map { it as ViewGroup }
            .flatMap { it.children }
            .map { it as StorylineAssetView }
            .filter { it.asset.id !in listOfExcludedIds }
            .forEach {
                // Keys are pixel x values, so two clips sharing an edge pixel leave one entry, the
                // later one written. HashMap iteration order also decides the order of the snap
                // hints added below.
                snapPoints[it.left] = it.asset.viewStartPosition
                snapPoints[it.right] = it.asset.viewEndPosition
            }

        // True when there is no level-0 track or that track is in INSERT mode. Only the
        // itemSelected filter reads it.
        val travels = rvTrackList.children.firstOrNull { it.getTrackLevel() == 0 }
        val travels2 = travels == null || travels.getEditMode() == LumaTrack.EditMode.INSERT

        // TRACK drop zones
        rvTrackList.children.filter { it is ViewGroup }.forEach { trackView ->
            val trackObja = trackView as ViewGroup
            // Parsed as level >= 0 || (selection not empty && asset is neither Image nor Title).
            // Tracks with a negative level are therefore included only for a non-empty selection
            // of other asset types.
            if (trackObja.getTrackLevel() >= 0 || selection.isNotEmpty() && !(asset is MediaAsset.Image || asset is MediaAsset.Title)) {
                val trackTop = trackObja.top
                val trackBottom = trackObja.bottom
                val pixelLevel = trackObja.getTrackLevel()
                // Touch zone from x = 0 up to just past the lead-in. With hintThreshold = 40, it
                // covers 0 to 3040, and the highlight starts at 3000.
                val rect = Rect(0, trackTop, edgeLimit + hintThreshold, trackBottom)
                val rect2 = Rect(
                    edgeLimit,
                    trackTop - config.dragHintExtraHeight,
                    edgeLimit + pixelScale,
                    trackBottom + config.dragHintExtraHeight
                )
                // Start-of-track BOTTOM hint: it places the content at 0L and ends at
                // clipDuration.
                list2.add(DragHint(pixelLevel, rect, rect2, EditMode.BOTTOM, 0L, clipDuration))
                // One BOTTOM hint per snap point on this track. The touch zone is hintThreshold
                // either side of the edge pixel, and the content would run from that edge's time
                // to time + clipDuration.
                snapPoints.forEach { (pixels, time) ->
                    val centerRect = Rect(
                        pixels - hintThreshold,
                        trackTop,
                        pixels + hintThreshold,
                        trackBottom
                    )
                    val expandedRect = Rect(
                        pixels,
                        trackTop - config.dragHintExtraHeight,
                        pixels + pixelScale,
                        trackBottom + config.dragHintExtraHeight
                    )
                    list2.add(DragHint(pixelLevel, centerRect, expandedRect, EditMode.BOTTOM, time, time + clipDuration))
                }
                // Track-wide LEFT hint from the end of the lead-in zone to the container width. It
                // has no highlight, and the final sort moves it to the end.
                list2.add(DragHint(pixelLevel, Rect(edgeLimit + hintThreshold, trackTop, width, trackBottom), null, EditMode.LEFT))
            }
        }

        // CLIP drop zones
        rvTrackList.children.filter { it is ViewGroup }.forEach { trackView2 ->
            val trackObj2 = trackView2 as ViewGroup
            val trackLevel2 = trackView2.getTrackLevel()
            if (trackLevel2 >= 0 || selection.isNotEmpty() && !(asset is MediaAsset.Image || asset is MediaAsset.Title)) {
                // Clips are ordered with ProjectSortComparator(12). The sorted list holds every
                // child, so index and childCount refer to the same positions.
                trackObj2.children.sortedWith(ProjectSortComparator(12)).forEachIndexed { index, clipView ->
                    val assetView2 = clipView as StorylineAssetView
                    val clip2 = assetView2.asset
                    val isFirst = index == 0
                    val isLast = index == trackObj2.childCount - 1
                    // Uses the track's LumaTrack.EditMode, not the hint EditMode. INSERT tracks
                    // get NONE insertion points at clip edges; other tracks get replace and start
                    // zones instead.
                    if (trackView2.getEditMode() == LumaTrack.EditMode.INSERT) {
                        if (isFirst) {
                            list2.add(
                                DragHint(
                                    trackLevel2,
                                    Rect(0, trackObj2.top, assetView2.left + hintThreshold, trackObj2.bottom),
                                    Rect(
                                        assetView2.left - hintShift,
                                        trackObj2.top - verticalMargin,
                                        assetView2.left + hintShift,
                                        trackObj2.bottom + verticalMargin
                                    ),
                                    EditMode.NONE,
                                    assetView2.asset.startPosition
                                )
                            )
                        }
                        // Every clip after the first gets a NONE insertion zone centred on its
                        // left edge. The first clip's zone instead stretches from x = 0, so drops
                        // anywhere before it insert at its start.
                        if (!isFirst) {
                            list2.add(
                                DragHint(
                                    trackLevel2,
                                    Rect(
                                        assetView2.left - hintThreshold,
                                        trackObj2.top,
                                        assetView2.left + hintThreshold,
                                        trackObj2.bottom
                                    ),
                                    Rect(
                                        assetView2.left - hintShift,
                                        trackObj2.top - verticalMargin,
                                        assetView2.left + hintShift,
                                        trackObj2.bottom + verticalMargin
                                    ),
                                    EditMode.NONE,
                                    assetView2.asset.startPosition
                                )
                            )
                        }
                        // The last clip's end zone runs to the container width, so a drop anywhere
                        // after it inserts at that clip's endPosition.
                        if (isLast) {
                            list2.add(
                                DragHint(
                                    trackLevel2,
                                    Rect(
                                        assetView2.right - hintThreshold,
                                        trackObj2.top,
                                        width,
                                        trackObj2.bottom
                                    ),
                                    Rect(
                                        assetView2.right - hintShift,
                                        trackObj2.top - verticalMargin,
                                        assetView2.right + hintShift,
                                        trackObj2.bottom + verticalMargin
                                    ),
                                    EditMode.NONE,
                                    clip2.endPosition
                                )
                            )
                        }
                        // RIGHT hints cover a clip's middle, between the two edge zones. They are
                        // added only when one clip is dragged, the target is not a transition and
                        // the target is not itself being dragged.
                        if (clip2 !is MediaAsset.Transition && isSingleClip && clip2.id !in listOfExcludedIds) {
                            list2.add(
                                DragHint(
                                    trackLevel2,
                                    Rect(
                                        assetView2.left + hintThreshold,
                                        trackObj2.top,
                                        assetView2.right - hintThreshold,
                                        trackObj2.bottom
                                    ),
                                    Rect(assetView2.left, trackObj2.top - verticalMargin, assetView2.right, trackObj2.bottom + verticalMargin),
                                    EditMode.RIGHT,
                                    assetView2.asset.startPosition,
                                    assetView2.asset.endPosition
                                )
                            )
                        }
                    } else {
                        if (isFirst) {
                            // On a non-INSERT track, a first clip starting at or before the
                            // lead-in offers a RIGHT hint over the empty area to its left. When
                            // the clip starts later, the track gets a BOTTOM hint at position 0
                            // instead.
                            if (assetView2.left <= edgeLimit && assetView2.asset.id != 0) {
                                if (clip2 !is MediaAsset.Transition && isSingleClip && clip2.id !in listOfExcludedIds) {
                                    list2.add(
                                        DragHint(
                                            trackLevel2,
                                            Rect(0, trackObj2.top, assetView2.left, trackObj2.bottom),
                                            Rect(assetView2.left, trackObj2.top - verticalMargin, assetView2.right, trackObj2.bottom + verticalMargin),
                                            EditMode.RIGHT,
                                            assetView2.asset.startPosition,
                                            assetView2.asset.endPosition
                                        )
                                    )
                                }
                            } else {
                                // For example, with pixelScale = 200 the highlight spans x 3000 to
                                // 3200, and the hint runs from 0L to clipDuration.
                                list2.add(
                                    DragHint(
                                        trackLevel2,
                                        Rect(
                                            0,
                                            trackObj2.top,
                                            edgeLimit + hintThreshold,
                                            trackObj2.bottom
                                        ),
                                        Rect(
                                            edgeLimit,
                                            trackObj2.top - verticalMargin,
                                            edgeLimit + pixelScale,
                                            trackObj2.bottom + verticalMargin
                                        ),
                                        EditMode.BOTTOM,
                                        0L,
                                        clipDuration
                                    )
                                )
                            }
                        }
                        // On non-INSERT tracks the RIGHT touch zone is only the first
                        // hintThreshold pixels of the clip, while the highlight covers the whole
                        // clip.
                        if (isSingleClip && clip2.id !in listOfExcludedIds && clip2 !is MediaAsset.Transition) {
                            list2.add(
                                DragHint(
                                    trackLevel2,
                                    Rect(
                                        assetView2.left,
                                        trackObj2.top,
                                        assetView2.left + hintThreshold,
                                        trackObj2.bottom
                                    ),
                                    Rect(
                                        assetView2.left,
                                        trackObj2.top - verticalMargin,
                                        assetView2.right,
                                        trackObj2.bottom + verticalMargin
                                    ),
                                    EditMode.RIGHT,
                                    assetView2.asset.startPosition,
                                    assetView2.asset.endPosition
                                )
                            )
                        }
                    }
                }

                // Snap-point hints are added again for every included track here, alongside the
                // ones added in the track loop above.
                snapPoints.forEach { (pixels, time) ->
                    list2.add(
                        DragHint(
                            trackLevel2,
                            Rect(pixels - hintThreshold, trackObj2.top, pixels + hintThreshold, trackObj2.bottom),
                            Rect(pixels, trackObj2.top - verticalMargin, pixels + pixelScale, trackObj2.bottom + verticalMargin),
                            EditMode.BOTTOM,
                            time,
                            clipDuration + time
                        )
                    )
                }

                // A full-width LEFT hint is added for OVERWRITE tracks, or for any track when
                // several clips are selected.
                if (trackView2.getEditMode() == LumaTrack.EditMode.OVERWRITE || isClipSelected) {
                    list2.add(DragHint(trackLevel2, Rect(0, trackObj2.top, width, trackObj2.bottom), null, EditMode.LEFT))
                }
            }
        }

        // Drop the hints that the current selection cannot use
        list2.toList().forEach { hint ->
            if (isClipSelected) {
                // For group selections, a hint below level 0 is dropped in two cases: the source
                // comes from the storyline and is a media clip, or it comes from elsewhere and is
                // not an import.
                val level = hint.level
                val isNotImport = !source.isImport
                val isNotMediaClip = !source.isMediaClip
                if (level < 0 && (source.isFromStoryline && !isNotMediaClip || !source.isFromStoryline && isNotImport)) {
                    list2.remove(hint)
                }
                // A hint at level 0 or above is dropped when the source is neither a media clip
                // nor an import.
                if (hint.level >= 0 && isNotMediaClip && isNotImport) {
                    list2.remove(hint)
                }
                // A sequential group never gets start or snap BOTTOM hints on level 0.
                if (isSequential && hint.level == 0 && hint.type == EditMode.BOTTOM) {
                    list2.remove(hint)
                }
            } else {
                // For a plain multi-item selection, only level-0 hints remain. When travels2
                // holds, only their RIGHT and NONE hints remain.
                if (itemSelected) {
                    if (hint.level != 0) {
                        list2.remove(hint)
                    }
                    if ((hint.type != EditMode.RIGHT && hint.type != EditMode.NONE) && travels2) {
                        list2.remove(hint)
                    }
                }
                // Outside group selections, level-0 BOTTOM hints are always removed, which covers
                // both the start-of-track and the snap hints on the main track.
                if (hint.level == 0 && hint.type == EditMode.BOTTOM) {
                    list2.remove(hint)
                }
            }

            // A source that cannot replace loses every RIGHT hint.
            if (!source.canReplace && hint.type == EditMode.RIGHT) {
                list2.remove(hint)
            }
            // Levels outside the range set by source.appVersion are removed. For example, with
            // limits 5 and -3, hints at levels 6 and -4 go, while 5 and -3 stay.
            if (hint.level > source.appVersion.maxVideoTrackLevel || hint.level < source.appVersion.maxAudioTracLevel) {
                list2.remove(hint)
            }
        }
        // The track-wide LEFT catch-alls go last, so a lookup that takes the first match prefers the clip hints.
        return list2.apply { sortBy { it.type == EditMode.LEFT && it.hintRect == null } }
    }

    /**
     * Pixel x of each visible clip edge mapped to its view position in time. It is owned by
     * buildTargets, which clears it on every call.
     */
    private val snapPoints = hashMapOf<Int, Long>()

    /**
     * Builds hints for a sequential group dropped on the top-level track, plus start and catch-all
     * hints on every included track. It returns the hints unfiltered and unsorted.
     */
    fun buildGroupTargets(
        list: List<Pair<Int, MediaAsset>>, asset: MediaAsset, isSequential: Boolean
    ): ArrayList<DragHint> {
        val list2 = java.util.ArrayList<DragHint>()
        val width: Int = rvTrackList.width
        // Same rule as in buildTargets, but only the start-of-track hints below use it. The
        // end-of-track hint adds asset.actualDuration instead.
        val clipDuration = if (list.isNotEmpty()) {
            val primaryPair = list.find { it.second.id == asset.id }
            if (primaryPair != null) {
                val related = list.filter { it.first == primaryPair.first }
                if (!isSequential) {
                    val first = minOf(asset.startPosition, related.minOf { it.second.startPosition })
                    val last = maxOf(asset.endPosition, related.maxOf { it.second.endPosition })
                    last - first
                } else related.sumOf { it.second.actualDuration }
            } else asset.actualDuration
        } else asset.actualDuration

        // Highlight width here comes from d_2.x for the single asset's duration, not for the
        // group's.
        val pixelScale = d_2.x(asset.actualDuration, pixelScale, pixelOffset)
        // Only the first child that passes isTopLevelTrack gets clip-level hints. If none does,
        // only the per-track hints further down are added.
        rvTrackList.children.firstOrNull { it.isTopLevelTrack() }?.let { trackView ->
            val trackObj = trackView as ViewGroup
            val trackLevel = trackView.getTrackLevel()
            // Transitions stay in the sorted list and are only skipped below. isFirst and isLast
            // therefore count them too, so a transition in the first or last slot means no clip
            // gets that role.
            trackObj.children.sortedWith(ProjectSortComparator(11)).forEachIndexed { index, clipView ->
                val assetView = clipView as StorylineAssetView
                val isFirst = index == 0
                val isLast = index == trackObj.childCount - 1
                if (assetView.asset !is MediaAsset.Transition) {
                    // In INSERT mode every hint is tagged level 0; the non-INSERT branch uses the
                    // track's own level.
                    if (trackView.getEditMode() == LumaTrack.EditMode.INSERT) {
                        if (isFirst) {
                            list2.add(
                                DragHint(
                                    0,
                                    Rect(0, trackObj.top, assetView.left + hintThreshold, trackObj.bottom),
                                    Rect(
                                        assetView.left - hintShift,
                                        trackObj.top - verticalMargin,
                                        assetView.left + hintShift,
                                        trackObj.bottom + verticalMargin
                                    ),
                                    EditMode.NONE,
                                    assetView.asset.startPosition
                                )
                            )
                        }
                        if (!isFirst) {
                            list2.add(
                                DragHint(
                                    0,
                                    Rect(
                                        assetView.left - hintThreshold,
                                        trackObj.top,
                                        assetView.left + hintThreshold,
                                        trackObj.bottom
                                    ),
                                    Rect(
                                        assetView.left - hintShift,
                                        trackObj.top - verticalMargin,
                                        assetView.left + hintShift,
                                        trackObj.bottom + verticalMargin
                                    ),
                                    EditMode.NONE,
                                    assetView.asset.startPosition
                                )
                            )
                        }
                        if (isLast) {
                            list2.add(
                                DragHint(
                                    0,
                                    Rect(
                                        assetView.right - hintThreshold,
                                        trackObj.top,
                                        width,
                                        trackObj.bottom
                                    ),
                                    Rect(
                                        assetView.right - hintShift,
                                        trackObj.top - verticalMargin,
                                        assetView.right + hintShift,
                                        trackObj.bottom + verticalMargin
                                    ),
                                    EditMode.NONE,
                                    assetView.asset.endPosition
                                )
                            )
                        }
                        // Only a clip whose asset id is not 0 gets a RIGHT replace zone over its
                        // middle.
                        if (assetView.asset.id != 0) {
                            list2.add(
                                DragHint(
                                    0,
                                    Rect(
                                        assetView.left + hintThreshold,
                                        trackObj.top,
                                        assetView.right - hintThreshold,
                                        trackObj.bottom
                                    ),
                                    Rect(assetView.left, trackObj.top - verticalMargin, assetView.right, trackObj.bottom + verticalMargin),
                                    EditMode.RIGHT,
                                    assetView.asset.startPosition,
                                    assetView.asset.endPosition
                                )
                            )
                        }
                    } else {
                        if (isFirst) {
                            // Unlike buildTargets, which tests <= edgeLimit, this requires the
                            // first clip to start exactly at the lead-in x.
                            if (assetView.left == edgeLimit) {
                                if (assetView.asset.id != 0) {
                                    list2.add(
                                        DragHint(
                                            trackLevel,
                                            Rect(
                                                0,
                                                trackObj.top,
                                                assetView.left + hintThreshold,
                                                trackObj.bottom
                                            ),
                                            Rect(assetView.left, trackObj.top - verticalMargin, assetView.right, trackObj.bottom + verticalMargin),
                                            EditMode.RIGHT,
                                            assetView.asset.startPosition,
                                            assetView.asset.endPosition
                                        )
                                    )
                                }
                            } else {
                                // A first clip that does not start at the lead-in leaves a LEFT
                                // catch-all from x = 0 up to hintThreshold before its left edge.
                                list2.add(
                                    DragHint(
                                        trackLevel,
                                        Rect(0, trackObj.top, assetView.left - hintThreshold, trackObj.bottom),
                                        null,
                                        EditMode.LEFT
                                    )
                                )
                            }
                        }
                        // Each clip whose asset id is not 0 gets a RIGHT zone centred on its left
                        // edge, with the whole clip highlighted.
                        if (assetView.asset.id != 0) {
                            list2.add(
                                DragHint(
                                    trackLevel,
                                    Rect(
                                        assetView.left - hintThreshold,
                                        trackObj.top,
                                        assetView.left + hintThreshold,
                                        trackObj.bottom
                                    ),
                                    Rect(assetView.left, trackObj.top - verticalMargin, assetView.right, trackObj.bottom + verticalMargin),
                                    EditMode.RIGHT,
                                    assetView.asset.startPosition,
                                    assetView.asset.endPosition
                                )
                            )
                        }
                        // After the last clip, a BOTTOM hint appends the asset at that clip's
                        // viewEndPosition. It lasts asset.actualDuration and is highlighted
                        // pixelScale wide from the clip's right edge.
                        if (isLast) {
                            if (assetView.asset.id != 0) {
                                list2.add(
                                    DragHint(
                                        trackLevel,
                                        Rect(
                                            assetView.right - hintThreshold,
                                            trackObj.top,
                                            assetView.right + hintThreshold,
                                            trackObj.bottom
                                        ),
                                        Rect(
                                            assetView.right,
                                            trackObj.top - verticalMargin,
                                            assetView.right + pixelScale,
                                            trackObj.bottom + verticalMargin
                                        ),
                                        EditMode.BOTTOM,
                                        assetView.asset.viewEndPosition,
                                        assetView.asset.viewEndPosition + asset.actualDuration
                                    )
                                )
                            }
                            list2.add(
                                DragHint(
                                    trackLevel,
                                    Rect(assetView.right + hintThreshold, trackObj.top, width, trackObj.bottom),
                                    null,
                                    EditMode.LEFT
                                )
                            )
                            // The left margin is 0 when the layout params are not
                            // MarginLayoutParams. For example, left = 4000, margin = 300 and
                            // hintThreshold = 40 give a LEFT zone that starts at x 3740.
                            val marginLeft = (assetView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                            list2.add(
                                DragHint(
                                    trackLevel,
                                    Rect(
                                        assetView.left - marginLeft + hintThreshold,
                                        trackObj.top,
                                        assetView.right - hintThreshold,
                                        trackObj.bottom
                                    ),
                                    null,
                                    EditMode.LEFT
                                )
                            )
                        }
                    }
                }
            }
        }

        // Uses the same track rule as buildTargets: any track at level 0 or above, or any track
        // for a non-empty selection that is not an Image or Title.
        rvTrackList.children.filter { it.getTrackLevel() >= 0 || list.isNotEmpty() && !(asset is MediaAsset.Image || asset is MediaAsset.Title) }
            .forEach { trackView2 ->
                val trackObj2 = trackView2 as ViewGroup
                val top = trackObj2.top
                val bottom = trackObj2.bottom
                val trackLevel2 = trackView2.getTrackLevel()
                list2.add(
                    DragHint(
                        trackLevel2,
                        Rect(0, top, edgeLimit + hintThreshold, bottom),
                        Rect(
                            edgeLimit,
                            top - config.dragHintExtraHeight,
                            edgeLimit + pixelScale,
                            bottom + config.dragHintExtraHeight
                        ),
                        EditMode.BOTTOM,
                        0L,
                        clipDuration
                    )
                )
                list2.add(
                    DragHint(
                        trackLevel2,
                        Rect(edgeLimit + hintThreshold, top, width, bottom),
                        null,
                        EditMode.LEFT
                    )
                )
            }
        // The clip-level hints come first, then the per-track start and catch-all hints, in that
        // order.
        return list2
    }
}
