package app.storyline4

import app.luma.sorting.StorylineTrackView
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer

/** The container's track views by level (TrimWarningPainter reads it as a property): [StoryLineAssetContainer.getCachedTrackViewView]. */
val StoryLineAssetContainer.cachedTrackViewView: HashMap<Int, StorylineTrackView> get() = getCachedTrackViewView()

/** A clip of any track by id: [com.pelnodor.luma.domain.entity.Project.foundAssetById] on all tracks. */
fun com.pelnodor.luma.domain.entity.Project.foundAssetById(assetId: Int) = foundAssetById(assetId, null)

/** [duration] (ms) aligned to this frame rate's frames. */
fun Float.adjustForFrameRate(duration: Long): Long = framerate.adjustForFrameRate(this, duration)
