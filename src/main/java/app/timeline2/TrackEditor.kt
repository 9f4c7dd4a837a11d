/*
 * Declares the clip-editing contract of the timeline, and every member takes the Project it works
 * on. Only insertAssets suspends and returns a Project; of the rest, getInsertCorrectData returns
 * a list and the others return nothing. getInsertCorrectData returns the same list of
 * AddedAssetInfo and MediaAsset pairs that insertClips, addAssetList, insertDraggedAssets and
 * replaceDraggedAssets take, so its result can be passed straight to them.
 */
package app.timeline2

import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.MultiSelectInsertCorrectData
import com.pelnodor.luma.domain.entity.Project

/**
 * Inserts, drops, replaces and removes clips on the project's tracks (app.timeline2.TrackAssetEditor).
 */
interface TrackEditor {
    suspend fun insertAssets(
        project: Project,
        mediaAssetList: List<MediaAsset>,
        targetTrackLevel: Int,
        canLink: Boolean,
        onProjectTimelinePositionChanged: (Long) -> Unit
    ): Project

    fun insertClips(correctDataList: List<Pair<AddedAssetInfo, MediaAsset>>, project: Project)

    /**
     * firstReceptionAsset and isRegularInsertMode default to null and false, but updateSelected
     * has no default. A Kotlin caller that leaves out either defaulted argument must therefore
     * pass updateSelected by name.
     */
    fun addAssetList(
        project: Project,
        mediaAssets: List<Pair<AddedAssetInfo, MediaAsset>>,
        firstReceptionAsset: MediaAsset? = null,
        isRegularInsertMode: Boolean = false,
        updateSelected: Boolean
    )

    /**
     * Takes plain MediaAsset values, not the pairs that the insert members use.
     */
    fun removeAssets(removedAssetList: List<MediaAsset>, project: Project)

    fun insertDraggedAssets(
        project: Project,
        draggedAssetTo: MediaAsset,
        newTrackLevel: Int,
        draggedAsset: MediaAsset,
        updatedAsset: List<Pair<AddedAssetInfo, MediaAsset>>,
        droppedBeforeLinkedAsset: Boolean,
        updateSelected: Boolean,
    )

    fun replaceDraggedAssets(
        project: Project,
        replacedAsset: MediaAsset,
        newTrackLevel: Int,
        draggedAsset: MediaAsset,
        updatedAsset: List<Pair<AddedAssetInfo, MediaAsset>>,
        droppedBeforeLinkedAsset: Boolean,
        updateSelected: Boolean
    )

    /** The clips of a drop with the level each one goes to (the list insertClips takes). */
    fun getInsertCorrectData(
        project: Project,
        draggedAsset: MediaAsset,
        startPositionMs: Long,
        trackLevel: Int,
        targetTrackLevel: Int,
        mediaList: List<Pair<Int, MediaAsset>>,
        multiSelectData: MultiSelectInsertCorrectData?,
        isSameStartAsDraggedAsset: Boolean,
        isRegularInsertLocal: Boolean,
        updateSelected: Boolean,
    ): List<Pair<AddedAssetInfo, MediaAsset>>
}
