package app.tracks

import storyline.StorylineFit

/** The drop level of a dragged clip against its linked tracks, as StorylineCallback3 22 names it: fitting.Companion.resolveFit. */
fun clampLevel(level: Int, linkedAssetWithTrackList: List<*>?): StorylineFit = fitting.Companion.resolveFit(level, linkedAssetWithTrackList)
