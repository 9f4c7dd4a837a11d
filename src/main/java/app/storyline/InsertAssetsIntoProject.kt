/*
 * Inserts assets at the playhead inside the project interactor's transform, optionally selecting
 * the last scene in single mode, and then reports the inserted media once that transform call
 * returns.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.MediaAsset
import app.scene.SelectionMode
import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Inserts multiple [MediaAsset]s into the project through the project interactor
 * and then reports the inserted media to it.
 */
suspend fun StorylineViewModel.insertAssetsIntoProject(
    insertMode: Int,
    focused: Int,
    playheadMs: Long,
    target: MediaAsset?,
    anchorAsset: MediaAsset?,
    assets: List<Pair<Int, MediaAsset>>,
    success: (() -> Unit)?,
    selectAfterInsert: Boolean,
    isAudioMuted: Boolean,
    isTargeting: Boolean,
) {
    // The target is looked up again by id in workingProject so the editor gets the working copy's
    // clip. It is null when isTargeting is false or no clip matches. The selection reads
    // sceneList.lastIndex after the insert, and success runs inside the block before the media is
    // reported.
    projectInteractor.transformProjectWithDefaults(
        tag = "StorylineViewModel::insertAssetsIntoProject",
        block = { workingProject ->
            val potentiallyUpdatedTarget = target?.takeIf { isTargeting }?.let { targetAsset ->
                workingProject.allClips.find { it.id == targetAsset.id }
            }

            storylineEditor.insertAssetsAtPlayhead(
                assets = assets,
                project = workingProject,
                target = potentiallyUpdatedTarget,
                anchor = anchorAsset,
                playheadMs = playheadMs,
                insertMode = insertMode,
                isAudioMuted = isAudioMuted,
                firstClipFocusedId = focused,
            )
            if (selectAfterInsert) {
                (state as ViewState).add(
                    ViewStateChanges.UpdateSelectedSceneIndex(workingProject.sceneList.lastIndex),
                    ViewStateChanges.ImmediatelyUpdateSelectionMode(SelectionMode.SINGLE),
                )
            }
            success?.invoke()
        },
    )
    // Only the MediaAsset half of each pair is passed on, in the list's order, and the Int halves
    // are dropped.
    projectInteractor.onMediaAddedToTimeline(assets.map { it.second })
}
