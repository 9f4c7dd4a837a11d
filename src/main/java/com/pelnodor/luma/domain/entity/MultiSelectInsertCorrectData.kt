package com.pelnodor.luma.domain.entity

/**
 * The start correction (ms) of a multi-selected drag, with whether the linked assets all go to
 * new (audio) levels and whether they all stay on the source level.
 */
data class MultiSelectInsertCorrectData(
    val correction: Long,
    val isOnlyAudioTacks: Boolean,
    val isOneLevelTrack: Boolean,
)

/** [normalizeEffectList] of the dragged (level, clip) pairs, called with the list as its argument. */
fun normalizeEffectList(assets: List<Pair<Int, MediaAsset>>) = assets.normalizeEffectList()
