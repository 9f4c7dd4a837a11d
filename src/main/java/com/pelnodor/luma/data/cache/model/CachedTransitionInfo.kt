/*
 * Holds cached transition data; only transitionId is required, with other fields defaulting to 0,
 * empty strings or Media.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.CachedTransitionType

data class CachedTransitionInfo(
    val id: Int = 0,
    val transitionId: Int,
    val name: String = "",
    val notes: String = "",
    val transitionType: CachedTransitionType = CachedTransitionType.Media,
)
