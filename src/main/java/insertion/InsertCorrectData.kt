package insertion

import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.MultiSelectInsertCorrectData
import com.pelnodor.luma.domain.entity.Project

/**
 * The insert engine of TrackEditor.getInsertCorrectData / insertAssets: places [mediaList] (each
 * asset with its track level) at a drop of [draggedAsset] at [startPositionMs] on
 * [targetTrackLevel], giving each asset the level it goes to (AddedAssetInfo) and its timeline
 * start (origStartPosition), the list insertClips / addAssetList take.
 *
 * Behaviour not shown by any caller (the original engine is lost): the group moves as one block —
 * every asset keeps its offset to the dragged asset in time (less the multi-select correction,
 * never before 0) and in level to the dragged asset's own entry, which lands on [targetTrackLevel]
 * (an insert lists all at 0; levels below 0 mark new levels and are kept); the remaining flags
 * (isSameStartAsDraggedAsset, isRegularInsertLocal, updateSelected, appVersion) are not used.
 */
fun calculateInsertCorrectData(
    project: Project,
    draggedAsset: MediaAsset,
    startPositionMs: Long,
    trackLevel: Int,
    targetTrackLevel: Int,
    mediaList: List<Pair<Int, MediaAsset>>,
    multiSelectData: MultiSelectInsertCorrectData?,
    isSameStartAsDraggedAsset: Boolean,
    isRegularInsertLocal: Boolean,
    updateSelected: Boolean?,
    appVersion: AppVersion,
): List<Pair<AddedAssetInfo, MediaAsset>> {
    val timeShift = startPositionMs - draggedAsset.origStartPosition - (multiSelectData?.correction ?: 0L)
    val levelShift = targetTrackLevel - (mediaList.firstOrNull { it.second.id == draggedAsset.id }?.first ?: trackLevel)
    return mediaList.map { (level, asset) ->
        asset.origStartPosition = (asset.origStartPosition + timeShift).coerceAtLeast(0L)
        val insertLevel = if (level < 0) level else level + levelShift
        AddedAssetInfo(trackLevelInsert = insertLevel, fromTrackLevel = level) to asset
    }
}
