package com.pelnodor.luma.domain.entity

import java.io.Serializable

/**
 * The side of a transition that lies on one clip: the clip's id and how long the transition runs
 * over it (ms). The duration changes in place when the transition is resized.
 */
data class ClipAttrs(
    var clipId: Int,
    var transitionDuration: Long,
) : Serializable
