/*
 * Flags for which kinds of clip settings a copy-and-paste action carries along.
 */
package com.pelnodor.luma.domain.entity

data class CopyPasteCategories(
    val isVeldaDexSelected: Boolean,
    val isBlendingSelected: Boolean,
    val isAudioSelected: Boolean,
    val isColorEffectsSelected: Boolean,
    val isVideoEffectsSelected: Boolean
)
