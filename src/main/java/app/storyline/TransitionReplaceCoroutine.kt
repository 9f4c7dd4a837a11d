/*
 * Replaces one transition on a track with a copy of a new transition that keeps the old one's
 * timing, trim and clip links. The track is found by level and the old transition by exact start
 * and end positions; if either is not found, the project comes back unchanged. The copy is marked
 * selected, swapped into a fresh asset list, and the same project object is returned.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project

suspend fun transitionReplaceCoroutine(
    project: Project,
    levelId: Int,
    viewPosition: Long,
    viewEndPosition: Long,
    transition: MediaAsset.Transition
): Project {
    val track = project.trackList.firstOrNull {
        it.level == levelId
    } ?: return project

    val assetList = track.assetList ?: return project

    val transitions = assetList.filterIsInstance(MediaAsset.Transition::class.java)
    val target = transitions.firstOrNull {
        it.startPosition == viewPosition && it.endPosition == viewEndPosition
    } ?: return project

    val targetCopy = transition.sealedCopy(
        frameRate = project.frameRateType
    ).apply {
        origStartPosition = target.origStartPosition
        duration = target.duration
        origDuration = target.origDuration
        origOffset = target.origOffset
        origTrimPosition = target.origTrimPosition
        isSelected = true
    } as MediaAsset.Transition
    targetCopy.clipAAttrs = target.clipAAttrs
    targetCopy.clipBAttrs = target.clipBAttrs

    val trackCheck = project.trackList.firstOrNull {
        it.level == levelId
    } ?: return project

    val transList = trackCheck.assetList.toMutableList()
    val index = transList.indexOfFirst { it.id == target.id }
    transList[index] = targetCopy

    // Only the first clip whose startTransition points at the old id, and the first whose
    // endTransition does, are re-linked to the copy.
    transList.firstOrNull { it.startTransition?.id == target.id }
        ?.startTransition = targetCopy

    transList.firstOrNull { it.endTransition?.id == target.id }
        ?.endTransition = targetCopy

    trackCheck.assetList = transList
    return project
}
