/*
 * Tracks whether the title color picker is idle or open, and when open, which part (face, edge or
 * shadow) it edits and its color.
 */
package com.pelnodor.luma.domain.entity.title

sealed class TitleColorSelectionState {
    object Idle : TitleColorSelectionState()
    sealed class Open : TitleColorSelectionState() {
        abstract val color: Int
        data class ForFace(override val color: Int) : Open()
        data class ForEdge(override val color: Int) : Open()
        data class ForShadow(override val color: Int) : Open()
    }
}
