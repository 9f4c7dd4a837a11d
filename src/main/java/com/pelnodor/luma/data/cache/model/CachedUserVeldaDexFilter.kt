/*
 * Groups a named user VeldaDex filter with its VeldaDex list and keyframe schemes; as a plain
 * class, instances compare by identity.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexKeyframesScheme

class CachedUserVeldaDexFilter(
    val id: Int,
    val name: String,
    val veldaDexFilterList: List<VeldaDex>,
    val veldaDexKeyframesScheme: List<VeldaDexKeyframesScheme>,
)
