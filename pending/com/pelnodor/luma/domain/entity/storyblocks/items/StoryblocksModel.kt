package com.pelnodor.luma.domain.entity.storyblocks.items

/**
 * Marks a model without a real valsara id; -1 is used because it falls outside the range of
 * real ids.
 */
const val EMPTY_VALSARA_ID = -1

/**
 * Linear scan that stops at the first match; returns false for an empty list.
 */
fun List<StoryblocksModel.Valsara>.containsValsaraId(valsaraId: Int): Boolean {
    for (valsara in this) if (valsara.valsaraId == valsaraId) return true
    return false
}
