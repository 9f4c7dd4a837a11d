package app.storyline.drag

import app.timeline2.TrackAssetEditor
import app.timeline2.TrackEditor
import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.MultiSelectInsertCorrectData
import com.pelnodor.luma.domain.entity.Project

/*
 * The names AssetInsertCoroutine (the drop on a replace hint) calls: the replace steps are the Java
 * frames of this package, started with the drag listener as their host; the placed clips are
 * TrackEditor.getInsertCorrectData's.
 */

private typealias Longer = ReplaceLongerDialogCoroutine
private typealias Shorter = ReplaceShorterDialogCoroutine
private typealias Duration = ReplaceDurationDialogCoroutine
private typealias SameDuration = ReplaceSameDurationDialogCoroutine
private typealias Replace = ClipAssetReplaceCoroutine
private typealias Remove = ClipAssetRemoveCoroutine

private typealias Placed = Pair<AddedAssetInfo, MediaAsset>

/** The two flags as AssetInsertCoroutine asks them. */
fun MultiSelectInsertCorrectData.isOnlyAudioTacks(): Boolean = isOnlyAudioTacks
fun MultiSelectInsertCorrectData.isOneLevelTrack(): Boolean = isOneLevelTrack

/** The drop position and the clips placed there, as getInsertCorrectData gives them. */
fun TrackAssetEditor.createAssetPair(
    project: Project, asset: MediaAsset, startPositionMs: Long, sourceLevel: Int, targetLevel: Int,
    assets: List<Pair<Int, MediaAsset>>, correctData: MultiSelectInsertCorrectData, isMultiSelect: Boolean,
    isRegularInsert: Boolean, updateSelected: Boolean,
): Pair<Long, List<Placed>> = startPositionMs to getInsertCorrectData(
    project, asset, startPositionMs, sourceLevel, targetLevel, assets, correctData, isMultiSelect, isRegularInsert, updateSelected
)

/** A drop that replaces nothing: the placed clips go into [project], which then is the stored project. */
@Suppress("UNUSED_PARAMETER")
fun TrackEditor.updateProject(project: Project, placed: List<Placed>, selected: MediaAsset?, isUndoed: Long) =
    insertClips(placed, project)

internal fun StoryLineDragListener.ReplaceLongerDialogCoroutine(
    track: Int, replaced: MediaAsset, project: Project, placed: Placed?, pair: Pair<Long, List<Placed>>,
) = Longer(track, replaced, project, this, placed, pair, null).invokeSuspend(Unit)

internal fun StoryLineDragListener.ReplaceShorterDialogCoroutine(
    track: Int, replaced: MediaAsset, project: Project, placed: Placed?, pair: Pair<Long, List<Placed>>,
) = Shorter(track, replaced, project, this, placed, pair, null).invokeSuspend(Unit)

internal fun StoryLineDragListener.ReplaceDurationDialogCoroutine(
    track: Int, replaced: MediaAsset, project: Project, placed: Placed?, pair: Pair<Long, List<Placed>>,
) = Duration(track, replaced, project, this, placed, pair, null).invokeSuspend(Unit)

internal fun StoryLineDragListener.ReplaceSameDurationDialogCoroutine(
    track: Int, replaced: MediaAsset, project: Project, placed: Placed?, pair: Pair<Long, List<Placed>>,
) = SameDuration(track, replaced, project, this, placed, pair, null).invokeSuspend(Unit)

internal fun StoryLineDragListener.ClipAssetReplaceCoroutine(
    track: LumaTrack, newAsset: MediaAsset, asset: MediaAsset, assets: List<Pair<Int, MediaAsset>>, position: Long,
    replaced: MediaAsset,
) = Replace(track, newAsset, this, asset, assets, position, replaced, null).invokeSuspend(Unit)

internal fun StoryLineDragListener.ClipAssetRemoveCoroutine(
    track: LumaTrack, newAsset: MediaAsset, asset: MediaAsset, assets: List<Pair<Int, MediaAsset>>, position: Long,
    replaced: MediaAsset,
) = Remove(track, newAsset, this, asset, assets, position, replaced, null).invokeSuspend(Unit)
