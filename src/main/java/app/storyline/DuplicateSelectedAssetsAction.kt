/*
 * Duplicates each selected asset of the project and moves the selection from the original to its
 * copy. For every selected (level, asset) pair, it asks the project for a free level that covers
 * the asset's start and end. The copy then goes to one of four places: the end of the source track
 * when no level is free, a new track above or below the unlocked range, or the existing track at
 * that level. The same project instance is changed in place and returned.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import app.storyline.StoryLineViewModel as StorylineViewModel

class DuplicateSelectedAssetsAction(private val viewModel: StorylineViewModel) : suspend (Project) -> Project {

    override suspend fun invoke(project: Project): Project {
        val trackEditor = viewModel.trackEditor
        project.getSelectedTrackAndAssetList().forEach { pair ->
            val level = pair.first
            val asset = pair.second
            // This is recomputed for every pair, and minOf and maxOf below throw
            // NoSuchElementException when every track is locked, because the filtered list is then
            // empty.
            val nonLocked = project.trackList.filter { !it.isLocked }
            val abstractLevel = nonLocked.minOf { it.level }
            val maxLevel = nonLocked.maxOf { it.level }
            val mediaAsset = asset
            val firstFreeLevel = project.getFreeTrackLevelForDuplicate(level, mediaAsset.startPosition, mediaAsset.endPosition)
            asset.isSelected = false
            // The copy gets a fresh id and loses its link and both transitions, so the selection
            // passes from each original to its copy.
            val duplicate = asset.sealedCopy(MediaAsset.generateId())
            duplicate.linkToAssetId = null
            duplicate.isSelected = true
            duplicate.startTransition = null
            duplicate.endTransition = null
            // No free level: append the copy to the end of the source track
            if (firstFreeLevel == null) {
                project.trackList.forEach { abstractTrack ->
                    if (abstractTrack.level == level) {
                        // This sets the copy to start where the track's last asset ends, or at 0
                        // for an empty track. For example, if the last asset ends at 5000,
                        // origStartPosition becomes 5000.
                        duplicate.origStartPosition = abstractTrack.assetList.lastOrNull()?.endPosition ?: 0L
                        val mutableList = abstractTrack.assetList.toMutableList()
                        mutableList.add(duplicate)
                        abstractTrack.assetList = mutableList
                    }
                }
            } else if (firstFreeLevel > maxLevel) {
                // Free level lies above all unlocked tracks: create a new track at the front
                val mutableList2 = project.trackList.toMutableList()
                mutableList2.add(0, LumaTrack(level = firstFreeLevel, assetList = listOf(duplicate)))
                project.trackList = mutableList2
            } else if (firstFreeLevel < abstractLevel) {
                // Free level lies below all unlocked tracks: create a new track at the end
                val mutableList3 = project.trackList.toMutableList()
                mutableList3.add(LumaTrack(level = firstFreeLevel, assetList = listOf(duplicate)))
                project.trackList = mutableList3
            } else {
                project.trackList.forEach { abstractTrack2 ->
                    if (abstractTrack2.level == firstFreeLevel) {
                        val mutableList4 = abstractTrack2.assetList.toMutableList()
                        mutableList4.add(duplicate)
                        abstractTrack2.assetList = mutableList4
                    }
                }
            }
        }
        // This runs once, after every pair is placed, on the same project that is returned.
        trackEditor.normalizeTrackLevels(project)
        return project
    }
}
