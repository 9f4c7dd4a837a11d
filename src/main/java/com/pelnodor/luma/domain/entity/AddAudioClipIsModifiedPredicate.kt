package com.pelnodor.luma.domain.entity

private class AddAudioClipIsModifiedPredicate(
    private val clip: MediaAsset
) : (MediaAsset) -> Boolean {

    // True for another asset whose start and end both lie within the clip's range.
    override fun invoke(it: MediaAsset): Boolean {
        // Both ends use inclusive ranges, so an asset touching the clip's boundaries counts; the
        // clip itself is excluded by id.
        return it.id != clip.id && it.startPosition in clip.startPosition..clip.endPosition && it.endPosition in clip.startPosition..clip.endPosition
    }
}
