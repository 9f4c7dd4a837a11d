/*
 * Bundles four boolean search toggles; each one defaults to false when omitted.
 */
package com.pelnodor.luma.domain.entity.storyblocks

data class StoryblocksFilter(
    val isTalentReleased: Boolean = false,
    val is4kOnly: Boolean = false,
    val isPropertyReleased: Boolean = false,
    val isEditorial: Boolean = false
)
