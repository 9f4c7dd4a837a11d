/*
 * Immutable internal value for one player asset: Long positions, nullable start and end
 * transitions, and empty defaults for sources, paths, toggle state and effects.
 */
package com.pelnodor.luma.domain.entity

internal data class InnerPlayerAsset(
    val level: Int,
    val id: Int,
    val offset: Long,
    val startPosition: Long,
    val trimPosition: Long,
    val startTransition: MediaAsset.Transition?,
    val endTransition: MediaAsset.Transition?,
    val src: String = "",
    val filePath: String = "",
    val isReversedToggleState: Boolean = false,
    val toggledSrc: String = "",
    val toggledFilePath: String = "",
    val effectList: List<Effect> = emptyList()
)
